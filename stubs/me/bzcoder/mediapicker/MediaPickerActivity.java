// Stand-in for BzCoder's MediaPicker (not served): the "picker" screen; it returns the files set through
// SmartMediaPicker.setPickedFiles, keeping at most the allowed pictures and videos, or RESULT_CANCELED when none.
package me.bzcoder.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Locale;

public class MediaPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int images = getIntent().getIntExtra(SmartMediaPicker.EXTRA_MAX_IMAGE, 0);
        int videos = getIntent().getIntExtra(SmartMediaPicker.EXTRA_MAX_VIDEO, 0);
        ArrayList<String> paths = new ArrayList<>();
        for (String path : SmartMediaPicker.pickedFiles) {
            String lower = path.toLowerCase(Locale.ROOT);
            boolean video = lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov")
                    || lower.endsWith(".avi") || lower.endsWith(".mkv");
            if (video ? videos-- > 0 : images-- > 0) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(SmartMediaPicker.EXTRA_PATHS, paths));
        }
        finish();
    }
}

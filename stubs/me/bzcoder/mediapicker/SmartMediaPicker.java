// Stand-in for BzCoder's MediaPicker (not served): shows no camera or gallery. show() opens MediaPickerActivity,
// which returns the files set through setPickedFiles (as if the user picked them; at most the builder's counts of
// pictures and videos) as an Activity result; getResultData reads them back. The size, length, engine and mirror
// settings are for the real camera and gallery and go unused.
package me.bzcoder.mediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import me.bzcoder.mediapicker.config.MediaPickerEnum;

public class SmartMediaPicker {

    static final int REQUEST_CODE = 0x5350;
    static final String EXTRA_PATHS = "smart_media_picker_paths";
    static final String EXTRA_MAX_IMAGE = "max_image";
    static final String EXTRA_MAX_VIDEO = "max_video";
    static final List<String> pickedFiles = new ArrayList<>();

    private final Activity activity;
    private final int maxImageSelectable;
    private final int maxVideoSelectable;

    private SmartMediaPicker(Builder builder) {
        activity = builder.activity;
        maxImageSelectable = builder.maxImageSelectable;
        maxVideoSelectable = builder.maxVideoSelectable;
    }

    public static void setPickedFiles(List<String> paths) {
        pickedFiles.clear();
        if (paths != null) {
            pickedFiles.addAll(paths);
        }
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public void show() {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class)
                .putExtra(EXTRA_MAX_IMAGE, maxImageSelectable)
                .putExtra(EXTRA_MAX_VIDEO, maxVideoSelectable), REQUEST_CODE);
    }

    public static List<String> getResultData(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getStringArrayListExtra(EXTRA_PATHS);
    }

    public static class Builder {
        private final Activity activity;
        private int maxImageSelectable = 9;
        private int maxVideoSelectable = 1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withMaxImageSelectable(int max) {
            maxImageSelectable = max;
            return this;
        }

        public Builder withMaxVideoSelectable(int max) {
            maxVideoSelectable = max;
            return this;
        }

        /**
         * The countable flag is ignored, and so is the picker type (withMediaPickerType); the real
         * picker uses them to shape its camera and gallery screens.
         */
        public Builder withCountable(boolean countable) {
            return this;
        }

        public Builder withMaxVideoLength(int millis) {
            return this;
        }

        public Builder withMaxVideoSize(int megabytes) {
            return this;
        }

        public Builder withMaxHeight(int pixels) {
            return this;
        }

        public Builder withMaxWidth(int pixels) {
            return this;
        }

        public Builder withMaxImageSize(int megabytes) {
            return this;
        }

        public Builder withImageEngine(com.zhihu.matisse.engine.ImageEngine engine) {
            return this;
        }

        public Builder withIsMirror(boolean mirror) {
            return this;
        }

        public Builder withMediaPickerType(MediaPickerEnum type) {
            return this;
        }

        public SmartMediaPicker build() {
            return new SmartMediaPicker(this);
        }
    }
}

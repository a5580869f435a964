// Stand-in for the zxing scanner library (not served): has no camera; it "scans" the text set through
// setScannedText and returns it as the real one does, RESULT_OK with the "codedContent" extra, or RESULT_CANCELED
// while no text is set.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static String scannedText;

    public static void setScannedText(String text) {
        scannedText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = scannedText;
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        }
        finish();
    }
}

// Stand-in for RxGalleryFinal (not served): the camera is the device's own (ACTION_IMAGE_CAPTURE for request
// 19001, the picture going to fileImagePath); the scan of the taken picture answers at once.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.FileUriExposedException;
import android.provider.MediaStore;

import cn.finalteam.rxgalleryfinal.utils.MediaScanner;

import java.io.File;

public class RxGalleryFinalApi {

    public static File fileImagePath;

    public static void openZKCamera(Activity activity) {
        fileImagePath = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileImagePath)), 19001);
        } catch (ActivityNotFoundException | FileUriExposedException e) {
            e.printStackTrace();
        }
    }

    public static void openZKCameraForResult(Activity activity, MediaScanner.ScanCallback callback) {
        if (fileImagePath != null && fileImagePath.exists()) {
            callback.onScanCompleted(new String[]{fileImagePath.getPath()});
        }
    }
}

// Stand-in for RxGalleryFinal (not served): told when a taken picture has been scanned.
package cn.finalteam.rxgalleryfinal.utils;

public class MediaScanner {

    public interface ScanCallback {
        void onScanCompleted(String[] images);
    }
}

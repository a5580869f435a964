// Stand-in for RxGalleryFinal (not served): shows no gallery; openGallery hands the files set through
// setPickedFiles (as if the user picked them, at most maxSize in multiple mode) to the subscriber on the main
// thread, and nothing while none are set (the user backed out).
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.util.ArrayList;
import java.util.List;

public class RxGalleryFinal {

    private static final List<String> pickedFiles = new ArrayList<>();

    private boolean multiple;
    private int maxSize = 1;
    private RxBusResultDisposable subscriber;

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal();
    }

    public static void setPickedFiles(List<String> paths) {
        pickedFiles.clear();
        if (paths != null) {
            pickedFiles.addAll(paths);
        }
    }

    /**
     * In this stub image() and video() select nothing, unlike RxGalleryFinal, where they set
     * whether the gallery lists pictures or videos. The type passed to imageLoader is ignored as
     * well.
     */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal video() {
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void openGallery() {
        final List<MediaBean> picked = new ArrayList<>();
        for (String path : pickedFiles) {
            if (picked.size() >= (multiple ? maxSize : 1)) {
                break;
            }
            MediaBean bean = new MediaBean();
            bean.setOriginalPath(path);
            picked.add(bean);
        }
        final RxBusResultDisposable target = subscriber;
        if (picked.isEmpty() || target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onNext(multiple ? new ImageMultipleResultEvent(picked) : new ImageRadioResultEvent(picked.get(0)));
            }
        });
    }
}

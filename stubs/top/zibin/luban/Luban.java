// Stand-in for Luban (top.zibin, not served): compresses image files into smaller JPEGs (quality 60) in
// the app's cache, downsampled with BitmapFactory to at most 1280 px on the long side. Files that the
// filter refuses or that are no bigger than ignoreBy KB (default 100) are handed back as they are.
// get() works on the calling thread; launch() works on its own thread and reports on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private CompressionPredicate filter;
    private int ignoreBy = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(File file) {
        return load(file.getAbsolutePath());
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        filter = predicate;
        return this;
    }

    public Luban ignoreBy(int size) {
        ignoreBy = size;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(compress(path));
        }
        return files;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            for (String path : paths) {
                try {
                    File file = compress(path);
                    main.post(() -> listener.onSuccess(file));
                } catch (Exception e) {
                    main.post(() -> listener.onError(e));
                }
            }
        }).start();
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (filter != null && !filter.apply(path)) return source;
        if (!source.isFile()) throw new IOException("文件不存在: " + path);
        if (source.length() <= ignoreBy * 1024L) return source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longest / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("不是图片: " + path);
        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        File target = new File(dir, System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return target;
    }
}

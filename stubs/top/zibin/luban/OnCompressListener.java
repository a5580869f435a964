// Stand-in for Luban (top.zibin, not served): hears when a launch() starts and each file's result.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

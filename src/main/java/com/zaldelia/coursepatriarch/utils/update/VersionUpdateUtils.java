/*
 * Holds a context and a DownloadFinishInterface callback, both stored as given through the
 * constructor and the setter.
 */
package com.zaldelia.coursepatriarch.utils.update;

import android.content.Context;

/**
 * 版本更新的下载回调持有者；下载本身由 VersionDownloadDialog 通过 FileDownloader 完成
 */
public class VersionUpdateUtils {
    private Context context;
    private DownloadFinishInterface downloadFinishInterface;

    public VersionUpdateUtils(Context context) {
        this.context = context;
    }

    public void setDownloadFinishInterface(DownloadFinishInterface downloadFinishInterface) {
        this.downloadFinishInterface = downloadFinishInterface;
    }

    /**
     * Callback with one int argument; what the int means is set by whichever code invokes it.
     */
    public interface DownloadFinishInterface {
        void downloadFinish(int completed);
    }
}

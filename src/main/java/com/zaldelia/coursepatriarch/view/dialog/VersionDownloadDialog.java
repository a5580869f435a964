/*
 * Shows a dialog that downloads one file from a URL to a local path, shows its progress on a
 * horizontal bar, and reports the outcome to a caller-supplied listener. Callers go through
 * showDialog, which stores the URL, path and listener before showing the fragment, because
 * initData reads those fields to start the download. While the task runs, its progress callback
 * moves the bar. The completed or error callback closes the dialog and then calls the matching
 * listener method.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaldelia.coursepatriarch.R;

public class VersionDownloadDialog extends SimpleDialogFragment {

    @BindView(R.id.horizontal_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.version_download_dialog_content)
    AppCompatTextView dialogTitleText;
    private Handler handler = new Handler();
    private DownloadListener listener;
    private String url;
    private String path;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout container, Bundle savedInstanceState) {
        container.addView(inflater.inflate(R.layout.version_download_dialog_layout, container, false));
    }

    @Override
    public void initView(View view) {
        dialogTitleText.setText(getResources().getString(R.string.downloading));
    }

    @Override
    public void initData() {
        downloadFile(url, path);
    }

    /**
     * The fields must be set before show, because initData reads url and path, and the download
     * callbacks read listener.
     */
    public void showDialog(FragmentManager fragmentManager, String url, String path, DownloadListener listener) {
        this.url = url;
        this.path = path;
        this.listener = listener;
        show(fragmentManager, TAG);
    }

    public void downloadFile(String url, String path) {
        // Each call builds and starts a new task at once. It writes to path and only downloads
        // over Wi-Fi, and its callbacks run against this dialog's fields.
        FileDownloader.getImpl().create(url)
                .setWifiRequired(true)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The percentage comes from a double division and truncates, so 512 of
                        // 2048 bytes gives 0.25 * 100 = 25, and 1023 of 2048 gives 49.
                        int progress = (int) (((double) soFarBytes / (double) totalBytes) * 100);
                        // The binding class nulls progressBar on unbind, so a progress event
                        // arriving after the view is gone is dropped instead of crashing.
                        if (progressBar != null) {
                            progressBar.setProgress(progress);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The dialog closes first, so the listener acts with the dialog already
                        // closing, on both success and error.
                        dismiss();
                        listener.completed();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        dismiss();
                        listener.error();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * The two callbacks split the finished download into success and failure. Neither passes the
     * task or the error itself.
     */
    public interface DownloadListener {
        void completed();

        void error();
    }
}

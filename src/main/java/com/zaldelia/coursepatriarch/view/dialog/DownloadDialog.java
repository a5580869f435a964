/*
 * Downloads a file with FileDownloader while a dialog shows its progress as a percentage ring.
 * showDialog stores the URL, target path and listener, then shows the fragment; initData starts
 * the download. Progress callbacks move the ring, and completion or error dismisses the dialog
 * before notifying the listener. The task id returned by start is kept for onDestroy.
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

import butterknife.BindView;

import com.littlejie.circleprogress.CircleProgress;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaldelia.coursepatriarch.R;

public class DownloadDialog extends SimpleDialogFragment {
    @BindView(R.id.download_dialog_content)
    AppCompatTextView dialogTitleText;
    @BindView(R.id.circle_progress_bar)
    CircleProgress circleProgress;

    private String url;
    private String path;
    private DownloadListener listener;
    private Handler handler = new Handler();
    /**
     * Holds 0 until downloadVideo has run.
     */
    private int downloadId;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout frameLayout, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.download_dialog_layout, frameLayout, false);
        frameLayout.addView(v);
    }

    @Override
    public void initView(View view) {
        dialogTitleText.setText(getResources().getString(R.string.save_to_local));
    }

    @Override
    public void initData() {
        // Starts as soon as the dialog's data step runs, using the values stored by showDialog.
        downloadVideo(url, path);
    }

    public void showDialog(FragmentManager fragmentManager, String url, String path, DownloadListener listener) {
        this.url = url;
        this.path = path;
        this.listener = listener;
        show(fragmentManager, TAG);
    }


    /**
     * filename goes to setPath, so it is the full target path of the file.
     */
    public void downloadVideo(String url, String filename) {
        // With Wi-Fi required, the library will not run the task over other networks.
        downloadId = FileDownloader.getImpl().create(url)
                .setWifiRequired(true)
                .setPath(filename)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The double division avoids integer truncation: 512 of 2048 bytes gives
                        // 0.25 * 100 = 25. With totalBytes 0 the result is NaN or infinity, which
                        // the int cast turns into 0 or Integer.MAX_VALUE.
                        final int p = (int) ((double) soFarBytes / totalBytes * 100);
                        circleProgress.setValue(p);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Sets the ring to full on completion, whatever the last progress value
                        // was.
                        circleProgress.setValue(100.0F);
                        // Dismisses before notifying; listener has no null check here, so it must
                        // have been supplied.
                        dismiss();
                        listener.completed();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Error also closes the dialog first, then calls the listener without a
                        // null check.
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
     * A download still running when the dialog goes is paused, so its callbacks do not outlive
     * the dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FileDownloader.getImpl().pause(downloadId);
    }

    public interface DownloadListener {

        void completed();

        void error();
    }
}

/*
 * Shows a dialog fragment with one line of text and an optional icon, and can close itself after a
 * fixed delay. Each showDialog overload stores its arguments in fields and then calls show, and
 * initView later reads those fields to fill the bound views, so the fields must be set before show
 * is called. In auto-close mode a Runnable is posted on a Handler, and onDismiss removes it so
 * that a pending close cannot run once the dialog is already gone.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;

/**
 * 描述：照片+文字的dialog
 */
public class IvTvSimpleDialog extends SimpleDialogFragment {
    private boolean isSuccess;//是否是成功
    private boolean isAutoClose;//是否是自动关闭
    private boolean isShowIcon;//是否显示图标
    private String title;
    @BindView(R.id.iv_tv_simple_dialog_root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.iv_tv_simple_dialog_content)
    AppCompatTextView dialogTitleText;
    @BindView(R.id.iv_tv_simple_left_icon)
    ImageView alertIcon;

    /**
     * Handler and Runnable used only for auto-close; the Runnable does nothing but call dismiss.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };


    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout dialogView, Bundle savedInstanceState) {
        dialogView.addView(inflater.inflate(R.layout.iv_tv_simple_dialog_layout, dialogView, false));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        dialogTitleText.setText(title);
        if (isShowIcon) {
            alertIcon.setVisibility(View.VISIBLE);
            // Only the success case sets an image here; otherwise the ImageView keeps the image it
            // has from the layout.
            if (isSuccess) {
                alertIcon.setImageResource(R.mipmap.icon_white_success);
            }
        } else {
            alertIcon.setVisibility(View.GONE);
        }

        // In auto-close mode the dismiss is scheduled 1500 milliseconds after the view is set up.
        if (isAutoClose) {
            setAlpha(0);
            handler.postDelayed(runnable, 1500);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Callbacks are removed before the super call, so a manual or outside dismiss also cancels
        // the scheduled close and the Runnable cannot call dismiss a second time.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDismiss(dialog);
    }

    /**
     * Flags not passed keep their current field values; on a fresh instance they are all false,
     * which hides the icon and turns auto-close off.
     */
    public void showDialog(FragmentManager manager, String title) {
        this.title = title;
        show(manager, TAG);
    }

    public void showDialog(FragmentManager manager, String title, boolean isSuccess) {
        this.title = title;
        this.isSuccess = isSuccess;
        show(manager, TAG);
    }

    //是否显示图标
    public void showDialog(FragmentManager manager, String title, boolean isShowIcon, boolean isSuccess) {
        // isSuccess only has an effect when isShowIcon is true, because initView checks it inside
        // the icon branch.
        this.title = title;
        this.isSuccess = isSuccess;
        this.isShowIcon = isShowIcon;
        show(manager, TAG);
    }

    //是否显示图标,是否自动关闭
    public void showDialog(FragmentManager manager, String title, boolean isShowIcon, boolean isAutoClose, boolean isSuccess) {
        // Argument order is showIcon, autoClose, success; with isAutoClose true the dialog closes
        // itself 1.5 seconds after initView.
        this.title = title;
        this.isSuccess = isSuccess;
        this.isShowIcon = isShowIcon;
        this.isAutoClose = isAutoClose;
        show(manager, TAG);
    }
}

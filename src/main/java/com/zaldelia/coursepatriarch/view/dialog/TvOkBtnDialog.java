/*
 * Single-button message dialog built on SimpleDialogFragment. showDialog stores the text and an
 * optional listener before showing. initView then puts the text on the bound view and wires the
 * confirm button to the listener.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;

/**
 *
 * 单独的 TextView 作为描述，作为提示用户的作用
 *
 */

public class TvOkBtnDialog extends SimpleDialogFragment {

    private String content;
    private boolean isSuccess;
    private OnDialogListener listener;

    @BindView(R.id.tv_ok_btn_dialog_content_text)
    AppCompatTextView dialogContentText;
    @BindView(R.id.tv_ok_btn_dialog_confirm_btn)
    AppCompatTextView confirmBtn;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout mContentViewWithFragment, Bundle savedInstanceState) {
        mContentViewWithFragment.addView(inflater.inflate(R.layout.tv_ok_btn_dialog_layout,mContentViewWithFragment,false));
    }

    @Override
    public void initView(View view) {
        // showDialog sets content before show, so it is in place when the base class calls
        // initView.
        dialogContentText.setText(content);
        // The button does not dismiss the dialog. With no listener, as in the first two overloads,
        // tapping it does nothing.
        confirmBtn.setOnClickListener(v -> {
                if(listener != null)listener.confirm();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * @param manager
     * @param content 提示内容
     */
    public void showDialog(FragmentManager manager, String content) {
        this.content = content;
        show(manager,TAG);
    }

    /**
     * @param manager
     * @param content 提示内容
     * @param isSuccess 是否是成功的
     */
    public void showDialog(FragmentManager manager, String content, boolean isSuccess) {
        this.content = content;
        this.isSuccess = isSuccess;
        show(manager,TAG);
    }

    /**
     * @param manager
     * @param content 提示内容
     */
    public void showDialog(FragmentManager manager, String content, OnDialogListener listener) {
        this.content = content;
        this.listener = listener;
        show(manager, TAG);
    }

    public interface OnDialogListener {
        void confirm();
    }
}

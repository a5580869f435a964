/*
 * Confirm-or-cancel dialog built on SimpleDialogFragment. A showDialog overload stores the
 * message, optional hint, button texts and listener, then shows the fragment, and initView copies
 * them onto the bound views. Neither button dismisses the dialog here. It stays open until the
 * listener or other code closes it, or the user cancels it with back or an outside tap while it is
 * cancelable.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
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

public class TvOkAndCancelBtnDialog extends SimpleDialogFragment {

    private String content;
    private String hit;
    private OnDialogListener listener;
    /**
     * A color resource id, not a color value; 0 keeps the layout's color.
     */
    private int titleColorRes;

    @BindView(R.id.tv_ok_and_cancel_btn_dialog_content_text)
    AppCompatTextView dialogContentText;
    @BindView(R.id.tv_ok_and_cancel_btn_dialog_hit_text)
    AppCompatTextView dialogHitText;
    @BindView(R.id.tv_ok_and_cancel_btn_dialog_cancel_btn)
    AppCompatTextView cancelBtn;
    @BindView(R.id.tv_ok_and_cancel_btn_dialog_confirm_btn)
    AppCompatTextView confirmBtn;

    /**
     * Used only when it holds exactly two entries: index 0 labels cancel and index 1 labels
     * confirm. Any other length keeps the layout texts.
     */
    private String[] btnTexts;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout mContentViewWithFragment, Bundle savedInstanceState) {
        // Adding the layout to the shared frame before the base class binds is what lets the
        // @BindView fields resolve.
        mContentViewWithFragment.addView(inflater.inflate(R.layout.tv_ok_and_cancel_btn_dialog_layout,mContentViewWithFragment,false));
    }

    @Override
    public void initView(View view) {
        // TextUtils.isEmpty is true for null as well, so a message left unset hides the content
        // line.
        if (!TextUtils.isEmpty(content)){
            dialogContentText.setText(content);
            dialogContentText.setVisibility(View.VISIBLE);
        }else {
            dialogContentText.setVisibility(View.GONE);
        }

        // Applied even when the content line is hidden.
        if (titleColorRes != 0){
            dialogContentText.setTextColor(ContextCompat.getColor(dialogContentText.getContext(), titleColorRes));
        }

        if (TextUtils.isEmpty(hit)){
            dialogHitText.setVisibility(View.GONE);
        }else {
            dialogHitText.setVisibility(View.VISIBLE);
            dialogHitText.setText(hit);
        }

        if (btnTexts != null && btnTexts.length == 2){
            cancelBtn.setText(btnTexts[0]);
            confirmBtn.setText(btnTexts[1]);
        }
        // A null listener makes both buttons do nothing, as with the two-argument showDialog.
        cancelBtn.setOnClickListener(v ->{
            if(listener != null) listener.cancel();
        });
        confirmBtn.setOnClickListener(v -> {
            if(listener != null)listener.confirm();
        });
    }

    @Override
    public void initData() {

    }


    /**
     * This overload sets no listener, so the buttons do nothing and only back or an outside tap
     * closes the dialog.
     */
    public void showDialog(FragmentManager manager, String content) {
        this.content = content;
        show(manager,TAG);
    }

    public void showDialog(FragmentManager manager, String content,int titleColorRes, OnDialogListener listener) {
        this.content = content;
        this.titleColorRes = titleColorRes;
        this.listener = listener;
        show(manager,TAG);
    }

    public void showDialog(FragmentManager manager, String content, OnDialogListener listener) {
        this.content = content;
        this.listener = listener;
        show(manager, TAG);
    }

    public void showDialog(FragmentManager manager, String content, String[] btnTexts, OnDialogListener listener) {
        this.content = content;
        this.listener = listener;
        this.btnTexts = btnTexts;
        show(manager, TAG);
    }

    public void showDialog(FragmentManager manager, String content, String hit, String[] btnTexts, OnDialogListener listener) {
        this.content = content;
        this.listener = listener;
        this.btnTexts = btnTexts;
        this.hit = hit;
        show(manager, TAG);
    }

    public interface OnDialogListener {
        void confirm();
        void cancel();
    }
}

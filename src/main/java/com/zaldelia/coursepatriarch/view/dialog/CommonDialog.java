/*
 * A two-button confirmation dialog with optional message text. One of the two showDialog overloads
 * stores the texts and listener before showing the fragment; initView then copies the strings into
 * the bound views and hides the message when it is null or empty. Cancel and confirm taps go to
 * the listener; onClick never dismisses the dialog.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;

public class CommonDialog extends SimpleDialogFragment implements View.OnClickListener {
    /**
     * Bound by CommonDialog_ViewBinding; mDialogCertain is the confirm button.
     */
    @BindView(R.id.dialog_content_text)
    AppCompatTextView mDialogContent;
    @BindView(R.id.dialog_cancel_btn)
    AppCompatTextView mDialogCancel;
    @BindView(R.id.dialog_confirm_btn)
    AppCompatTextView mDialogCertain;

    private String textContent;
    private String textCancel;
    private String textConfirm;

    private OnDialogListener mListener;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout frameLayout, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_common_layout, frameLayout, false);
        frameLayout.addView(v);
    }

    @Override
    public void initView(View view) {
        // Relies on showDialog having stored the strings; a null text shows as empty.
        mDialogContent.setText(textContent);
        mDialogCancel.setText(textCancel);
        mDialogCertain.setText(textConfirm);

        // Same views as mDialogCancel and mDialogCertain, looked up again by id.
        view.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.dialog_confirm_btn).setOnClickListener(this);

        // A null or empty message hides the text view, leaving only the buttons.
        mDialogContent.setVisibility(TextUtils.isEmpty(textContent) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    public void showDialog(FragmentManager fragmentManager, String textContent,
                           String textCancel, String textConfirm, OnDialogListener listener) {
        this.textContent = textContent;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.mListener = listener;
        show(fragmentManager, TAG);
    }

    /**
     * Uses fixed labels for the two buttons instead of caller-supplied ones.
     */
    public void showDialog(FragmentManager fragmentManager, String textContent,
                           OnDialogListener listener) {
        this.textContent = textContent;
        this.textCancel = "取消";
        this.textConfirm = "确认";
        this.mListener = listener;
        show(fragmentManager, TAG);
    }

    @Override
    public void onClick(View view) {
        // Ids with no case are ignored, and a null listener makes both taps do nothing.
        switch (view.getId()) {
            case R.id.dialog_cancel_btn:
                if (mListener != null) {
                    mListener.cancel();
                }
                break;

            case R.id.dialog_confirm_btn:
                if (mListener != null) {
                    mListener.confirm();
                }
                break;
        }
    }


    public interface OnDialogListener {

        void cancel();

        void confirm();
    }
}

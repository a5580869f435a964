/*
 * Asks the user about a new app version, with version text, optional body text, and cancel and
 * confirm buttons. Clicks, back presses and dismissal are forwarded to an optional
 * OnDialogListener. showDialog stores the texts, the force flag and the listener, then shows the
 * fragment. initView copies those values into the bound views and wires the click and key
 * handlers. Every listener call is null-checked, so the dialog also works with no listener.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;

public class VersionUpdateDialog extends SimpleDialogFragment implements View.OnClickListener {
    @BindView(R.id.dialog_content_text)
    AppCompatTextView mDialogContent;
    @BindView(R.id.dialog_cancel_btn)
    AppCompatTextView mDialogCancel;
    @BindView(R.id.dialog_confirm_btn)
    AppCompatTextView mDialogCertain;
    @BindView(R.id.dialog_new_version_code_text)
    AppCompatTextView newVersionCodeText;

    private OnDialogListener mListener;
    private String newVersionCode;
    private String textContent;
    private String textCancel;
    private String textConfirm;
    private boolean isForce;
    private boolean isKillApp;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout container, Bundle savedInstanceState) {
        container.addView(inflater.inflate(R.layout.dialog_version_update_layout, container, false));
    }

    @Override
    public void initView(View root) {
        // These values come from the fields that showDialog stored, so calling show directly
        // leaves the views with null text.
        newVersionCodeText.setText(newVersionCode);
        mDialogContent.setText(textContent);
        // A forced update hides cancel, leaving confirm as the only button. The cancel text is
        // still set in case the view is shown again.
        if (isForce) {
            mDialogCancel.setVisibility(View.GONE);
        } else {
            mDialogCancel.setVisibility(View.VISIBLE);
        }
        mDialogCancel.setText(textCancel);
        mDialogCertain.setText(textConfirm);
        // The buttons are looked up again by the same ids as the bound fields, so onClick's switch
        // on the view id matches them.
        root.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        root.findViewById(R.id.dialog_confirm_btn).setOnClickListener(this);

        // Null or empty body text hides the content view completely rather than leaving a blank
        // gap.
        mDialogContent.setVisibility(!TextUtils.isEmpty(textContent) ? View.VISIBLE : View.GONE);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) { //dialog中的OnBack事件响应

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.onBack();
                    }
                }
                // onBack only notifies. Returning false lets the default back handling go on.
                // Only the up event is handled, so onBack runs once per press.
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    public void showDialog(FragmentManager fragmentManager, String newVersionCode, String textContent, String textCancel, String textConfirm, boolean isForce, OnDialogListener mListener) {
        this.newVersionCode = newVersionCode;
        this.textContent = textContent;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.isForce = isForce;
        this.mListener = mListener;
        show(fragmentManager, TAG);
    }

    @Override
    public void onClick(View v) {
        // Neither button dismisses the dialog here, so closing it after confirm or cancel is left
        // to the listener.
        switch (v.getId()) {
            case R.id.dialog_cancel_btn:
                if (this.mListener != null) {
                    mListener.cancel();
                }
                break;
            case R.id.dialog_confirm_btn:
                if (this.mListener != null) mListener.confirm();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener's dismiss fires on every dismissal, whether from a button handler, back
        // press or code, after the fragment's own handling.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.dismiss();
        }
    }

    public void setKillAppOnBack(boolean isKillApp) {
        this.isKillApp = isKillApp;
    }

    /**
     * confirm and cancel come from the buttons, onBack from a released back key, and dismiss from
     * any closing of the dialog.
     */
    public interface OnDialogListener {
        void confirm();

        void cancel();

        void dismiss();

        void onBack();
    }
}

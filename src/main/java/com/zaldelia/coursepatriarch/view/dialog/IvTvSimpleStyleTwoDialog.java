/*
 * Shows a dialog fragment holding a single line of text. showDialog stores the title and calls
 * show, and initView later copies that title into the bound text view, so the title must be set
 * before show.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;

/**
 * 描述：纯文字的 SimpleDialogFragment
 */
public class IvTvSimpleStyleTwoDialog extends SimpleDialogFragment {
    private boolean isSuccess;
    private String title;
    @BindView(R.id.iv_tv_simple_dialog_root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.iv_tv_simple_dialog_content)
    AppCompatTextView dialogTitleText;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout dialogView, Bundle savedInstanceState) {
        dialogView.addView(inflater.inflate(R.layout.iv_tv_simple_style_two_dialog_layout, dialogView, false));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // The title comes from the last showDialog call on this instance.
        dialogTitleText.setText(title);
    }

    /**
     * Both overloads register the fragment under the same inherited TAG.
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
}

/*
 * Shows a small result dialog: an icon chosen by the success flag, above one line of text.
 * showDialog stores the text, and optionally the flag, then shows the fragment under TAG.
 * setContentView inflates the layout, and initView fills the views bound by
 * IvTvDialog_ViewBinding.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;

public class IvTvDialog extends SimpleDialogFragment {


    @BindView(R.id.dialog_top_img)
    ImageView alertIcon;//图标
    @BindView(R.id.dialog_content_text)
    AppCompatTextView dialogTitleText;//标题


    private String title;
    private boolean isSuccess;

    public IvTvDialog() {
    }

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout frameLayout, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.iv_iv_dialog_layout,frameLayout,false);
        frameLayout.addView(root);
    }

    @Override
    public void initView(View rootView) {
        dialogTitleText.setText(title);
        // isSuccess defaults to false, so the fail icon appears unless true was passed.
        if (isSuccess){
            alertIcon.setImageResource(R.mipmap.icon_success);
        }else {
            alertIcon.setImageResource(R.mipmap.icon_fail);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Leaves isSuccess as it was: false on a new instance, or its previous value if this instance
     * was shown before.
     */
    public void showDialog(FragmentManager fm, String title) {
        this.title = title;
        show(fm,TAG);
    }

    public void showDialog(FragmentManager fm, String title,boolean isSuccess) {
        this.title = title;
        this.isSuccess = isSuccess;
        show(fm,TAG);
    }
}

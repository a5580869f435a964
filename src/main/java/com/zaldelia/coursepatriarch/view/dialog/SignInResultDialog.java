/*
 * Dialog fragment showing the number of sign-in days and the points earned. showDialog stores both
 * strings and calls show, and initView then formats them into two string resources, replacing
 * empty or null values with "0".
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

/**
 * 描述：签到完成
 */
public class SignInResultDialog extends SimpleDialogFragment{
    private String signInDay;
    private String score;
    @BindView(R.id.sign_in_result_dialog_sign_in_day_text)
    AppCompatTextView signInDayText;
    @BindView(R.id.sign_in_result_dialog_get_score_text)
    AppCompatTextView getScoreText;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout dialogView, Bundle savedInstanceState) {
        dialogView.addView(inflater.inflate(R.layout.sign_in_result_dialog_layout, dialogView, false));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // TextUtils.isEmpty covers both null and "", and the default is written back into the
        // field.
        if (TextUtils.isEmpty(signInDay)) signInDay = "0";
        if (TextUtils.isEmpty(score)) score = "0";
        // Each resource string must take one string argument; for example score "5" fills that
        // slot with 5.
        getScoreText.setText(String.format(getResources().getString(R.string.sign_in_get_score_hit),score));
        signInDayText.setText(String.format(getResources().getString(R.string.sign_in_day_num_hit),signInDay));
    }
    public void showDialog(FragmentManager manager, String signInDay,String score) {
        this.signInDay = signInDay;
        this.score = score;
        show(manager, TAG);
    }
}

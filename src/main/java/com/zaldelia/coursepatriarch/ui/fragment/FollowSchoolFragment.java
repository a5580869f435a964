/*
 * Shows a fixed follow-school layout whose image button opens followSchoolPhoneActivity.
 * setContentView inflates the layout into the container from the base class, and clicks reach
 * onViewClicked through the view binding; initView, initData and onClick do nothing.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.followSchoolPhoneActivity;

public class FollowSchoolFragment extends BaseFragment {

    @BindView(R.id.iv_follow_school_true)
    ImageView ivFollowSchoolTrue;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public void onClick(View v) {

    }

    @Override
    public void setContentView(FrameLayout container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_follow_school_layout, null);
        container.addView(inflate);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View inflate) {

    }


    /**
     * Bound to iv_follow_school_true by the binding class, which drops rapid repeated taps.
     */
    @OnClick(R.id.iv_follow_school_true)
    public void onViewClicked() {
        showActivity(followSchoolPhoneActivity.class);
    }

}

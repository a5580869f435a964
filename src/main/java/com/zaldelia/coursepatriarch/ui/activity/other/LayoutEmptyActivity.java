/*
 * Shows a blank screen whose only content comes from its layout and a toolbar with an empty title
 * and a black back icon; it loads no data and handles no clicks.
 */
package com.zaldelia.coursepatriarch.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;

/**
 * 根布局为空白的Activity
 */
public class LayoutEmptyActivity extends BaseActivity {


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_layout_empty);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault("", true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

}

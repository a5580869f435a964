/*
 * Shows one school picture with its caption, both read from the launching Bundle under the keys
 * picUrl and picText, which SchoolPictureActivity puts there.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;

/**
 * 园所精彩图片详情
 */
public class SchoolPicDetailActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_text)
    TextView tvText;

    private String picUrl;
    private String picText;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_pic_detail);
    }

    @Override
    public void initView() {
        //沉浸式状态栏
        requestFulScreen(false, true, true);
        //初始化头部
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_picture), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

        // These are read only here, so initData must run after initView; otherwise Glide gets a
        // null URL and the caption is set to null.
        picUrl = getBundleValueString("picUrl");
        picText = getBundleValueString("picText");


    }

    @Override
    public void initData() {

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle,
        // while the caption is set at once.
        Glide.with(this).load(picUrl).into(ivImage);
        tvText.setText(picText);
    }


    @Override
    public void onClick(View v) {

    }

}

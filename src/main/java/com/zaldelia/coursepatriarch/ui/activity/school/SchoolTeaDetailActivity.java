/*
 * Shows a single teacher's detail page using only the values passed in the launch Bundle, without
 * any network request. initView reads the name, sex, message, picture URL and constellation under
 * the keys SchoolProfileActivity writes, then fills the views; the name and taught-classes label
 * are shown in bold, and the sex value picks one of two icons.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;

/**老师详情
* */

public class SchoolTeaDetailActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_teach_classes)
    TextView tvTeachClasses;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_xingzuo)
    TextView tvXingzuo;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_tea_detail);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_group_teacher), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);



        tvName.setTypeface(Typeface.DEFAULT_BOLD);
        tvTeachClasses.setTypeface(Typeface.DEFAULT_BOLD);


        String teacherName = getBundleValueString("teacherName");
        // Defaults to 1 when the key is missing, which selects the boy icon below.
        int sex = getBundleValueInt("sex",1);
        String teacherMessage = getBundleValueString("teacherMessage");
        String simplePicture = getBundleValueString("simplePicture");
       String constellation= getBundleValueString("constellation");
        tvXingzuo.setText(constellation);
        tvName.setText(teacherName);
        // Only 2 selects the girl icon; 1, 0 and any other value show the boy icon.
        if (2==sex){
            ivSex.setImageResource(R.mipmap.school_girl_sex);
        }else{
            ivSex.setImageResource(R.mipmap.school_boy_sex);
        }
        tvText.setText(teacherMessage);
        // Glide loads the picture URL from the Bundle into ivImage.
        Glide.with(this).load(simplePicture).into(ivImage);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

}

/*
 * Fills one class-circle row per item with the school name, area, class name, teacher name and
 * teacher phone, each taken directly from the item's getters.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyBabyDataBean;

import java.util.List;

public class BabyClassInfoAdapter extends BaseQuickAdapter<MyBabyDataBean.ClassCircle, BaseViewHolder> {

    private Context context;

    public BabyClassInfoAdapter(Context context, List<MyBabyDataBean.ClassCircle> data) {
        super(R.layout.baby_detail_info_list_item_layout, data);
        this.context = context;
    }


    /**
     * Every field is set on each bind, so a recycled row never keeps the previous item's text.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyBabyDataBean.ClassCircle item) {
        //学校名
        helper.setText(R.id.baby_detail_info_list_item_school_name_text, item.getMechanismName());
        //地区
        helper.setText(R.id.baby_detail_info_list_item_address_text, item.getAreaStr());
        //班级名
        helper.setText(R.id.baby_detail_info_list_item_class_name_text, item.getClassName());
        //老师名
        helper.setText(R.id.baby_detail_info_list_item_teacher_name_text, item.getTeacherName());
        //老师电话
        helper.setText(R.id.baby_detail_info_list_item_teacher_phone_text, item.getTeacherPhone());
    }
}

/*
 * Lists classes by name in the same adapter_choose_class row layout that ChooseAdapter uses. The
 * text keeps the layout's own gravity, since none is set here.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.ClassInfoBean;

import java.util.List;

/**
 * @describe 选择班级列表
 */
public class ChooseClassAdapter extends BaseQuickAdapter<ClassInfoBean.ClassListBean, BaseViewHolder> {

    public ChooseClassAdapter(@Nullable List<ClassInfoBean.ClassListBean> data) {
        super(R.layout.adapter_choose_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoBean.ClassListBean item) {
        helper.setText(R.id.tvClassName,item.getName());
    }
}

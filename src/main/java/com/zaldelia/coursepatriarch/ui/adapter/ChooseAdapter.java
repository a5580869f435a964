/*
 * Lists menu entries by name in adapter_choose_class rows and aligns the text with a gravity
 * chosen at construction. The gravity is Gravity.LEFT unless the two-argument constructor supplies
 * another value.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MenuListBean;

import java.util.List;

/**
 * 选择器适配器
 */
public class ChooseAdapter extends BaseQuickAdapter<MenuListBean.DataBean, BaseViewHolder> {

    private int menuGravity = Gravity.LEFT;

    public ChooseAdapter(@Nullable List<MenuListBean.DataBean> data) {
        super(R.layout.adapter_choose_class, data);
    }

    public ChooseAdapter(@Nullable List<MenuListBean.DataBean> data, int gravity) {
        super(R.layout.adapter_choose_class, data);
        this.menuGravity = gravity;
    }

    /**
     * The gravity is applied on every bind, so recycled rows always use this adapter's alignment.
     */
    @Override
    protected void convert(BaseViewHolder helper, MenuListBean.DataBean item) {
        ((AppCompatTextView) helper.getView(R.id.tvClassName)).setGravity(menuGravity);
        helper.setText(R.id.tvClassName, item.getName());
    }
}

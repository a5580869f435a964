/*
 * Binds each class from an all-classes list to the same row layout as the my-class list. Each row
 * shows the avatar through LoadPhotoUtils, the class name followed by the institution name in
 * parentheses, the head teacher and the parent count. The overlay is driven by isTeacherAdd equal
 * to 1 rather than by a selection flag. Binding exceptions are caught and logged.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.LoginAllClassListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的班级列表适配器
 */
public class LoginJoinClassListAdapter extends BaseQuickAdapter<LoginAllClassListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public LoginJoinClassListAdapter(Context context, List<LoginAllClassListBean.DataBean.ListBean> data) {
        super(R.layout.item_join_my_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginAllClassListBean.DataBean.ListBean item) {
        try {
            LoadPhotoUtils.loadHeadCircle(context, item.getPhoto(), (CircleImageView) helper.getView(R.id.iv_user_icon));
            // Example: group name Class A and mechanism name North give Class A(North); a null
            // mechanism name is concatenated as the text null.
            helper.setText(R.id.tv_class_name, item.getGroupName() + "(" + item.getMechanismName() + ")")
                    .setText(R.id.tv_my_class_list_teacher, context.getResources().getString(R.string.my_class_list_teacher) + item.getHeadTeacherName())
                    .setText(R.id.tv_my_class_list_people, item.getParentsCount() + context.getResources().getString(R.string.my_class_list_people));
            RelativeLayout cl_item_select = helper.getView(R.id.cl_item_select);
            // Any value other than 1, including 0, hides the overlay.
            if (1 == item.getIsTeacherAdd()) {
                cl_item_select.setVisibility(View.VISIBLE);
            } else {
                cl_item_select.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            FeiLogUtil.i("fei", ex.toString());
        }
    }
}

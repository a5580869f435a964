/*
 * Binds teacher rows: a circular photo, the name, a gender icon chosen from the sex code, and the
 * constellation text. Exceptions are logged and swallowed, so a failure can leave a row partly
 * bound with values from a recycled row.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SchoolTeacherListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

public class SchoolTeacherAdapter extends BaseQuickAdapter<SchoolTeacherListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public SchoolTeacherAdapter(Context context, List<SchoolTeacherListBean.DataBean.ListBean> data) {
        super(R.layout.item_school_teacher_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolTeacherListBean.DataBean.ListBean item) {
        try {

            LoadPhotoUtils.loadPhotoCircle(context, item.getPhoto(), (ImageView) helper.getView(R.id.iv_teacher_head));
            ((TextView) helper.getView(R.id.tv_teacher_name)).setText(item.getTeacherName());
            // Only sex code 2 selects the girl icon. Every other value, such as 1, 0 or an unknown
            // code, falls through to the boy icon.
            if (2 == item.getSex()) {
                ((ImageView) helper.getView(R.id.iv_sex)).setImageResource(R.mipmap.school_girl_sex);
            } else {
                ((ImageView) helper.getView(R.id.iv_sex)).setImageResource(R.mipmap.school_boy_sex);
            }

            ((TextView) helper.getView(R.id.tv_xingzuo)).setText(item.getConstellation());
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}

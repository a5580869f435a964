/*
 * Binds the same teacher records as SchoolTeacherAdapter, but into a different row layout that
 * sets only the circular photo and the name. It fills no gender or constellation fields. Binding
 * errors are logged instead of thrown.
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

public class SchoolTeacherTwoAdapter extends BaseQuickAdapter<SchoolTeacherListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public SchoolTeacherTwoAdapter(Context context, List<SchoolTeacherListBean.DataBean.ListBean> data) {
        // The ids used in convert must exist in item_school_teacher_two_layout. If one is missing,
        // getView yields no view and the failure ends up in the catch below.
        super(R.layout.item_school_teacher_two_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolTeacherListBean.DataBean.ListBean item) {
        try {

            LoadPhotoUtils.loadPhotoCircle(context, item.getPhoto(), (ImageView) helper.getView(R.id.iv_teacher_head));
            ((TextView) helper.getView(R.id.tv_teacher_name)).setText(item.getTeacherName());

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }


}

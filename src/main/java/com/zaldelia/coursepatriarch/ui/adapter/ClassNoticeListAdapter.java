/*
 * Binds class notice entries into item rows. Each row loads the creating teacher's photo into a
 * circular image and sets the teacher name, creation time and notice title as text. An exception
 * thrown while binding a row is caught and logged, so one bad entry leaves only that row partly
 * filled and the rest of the list still binds.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.GetNoticeListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassNoticeListAdapter extends BaseQuickAdapter<GetNoticeListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Held for the photo loader in convert, which needs a context to load the teacher image.
     */
    private Context context;
    private boolean readType;
    public ClassNoticeListAdapter(Context context, List<GetNoticeListBean.DataBean.ListBean> data,boolean readType) {
        super(R.layout.item_class_notice_layout, data);
        this.context = context;
        this.readType = readType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetNoticeListBean.DataBean.ListBean listBean) {
        try{
            CircleImageView teacherIcon = baseViewHolder.getView(R.id.iv_user_icon);
            // The photo is requested before the text is set, so if loading throws, the row keeps
            // text from any earlier binding of this recycled view.
            LoadPhotoUtils.loadPhotoCircle(context, listBean.getCreateTeacherPhoto(), teacherIcon);

            baseViewHolder.setText(R.id.tv_class_name, listBean.getCreateTeacherName())
                    .setText(R.id.tv_tongzhi_time, listBean.getCreateTime())
                    .setText(R.id.tv_title, listBean.getNoticeTitle());

        } catch (Exception e) {
            // Failures are only logged under the tag "fei". The adapter does not rethrow or retry.
            FeiLogUtil.i("fei",e.toString());
        }

    }
}

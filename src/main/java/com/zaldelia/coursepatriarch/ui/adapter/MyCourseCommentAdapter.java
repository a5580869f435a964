/*
 * Lists the current user's course comments in my_course_comment_list_item_layout. convert loads
 * the course cover as a circle, builds the comment line with or without a reply target, and sets
 * the course title and comment time.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.CourseCommentBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

public class MyCourseCommentAdapter extends BaseQuickAdapter<CourseCommentBean.DataBean, BaseViewHolder> {

    private Context context;
    public MyCourseCommentAdapter(Context context, List<CourseCommentBean.DataBean> data) {
        super(R.layout.my_course_comment_list_item_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseCommentBean.DataBean dataBean) {
        // No try block wraps this binding, unlike the other comment adapters, so an exception here
        // propagates to the caller.
        LoadPhotoUtils.loadPhotoCircle(context,dataBean.getCover(),(ImageView)holder.getView(R.id.my_course_comment_list_item_img));
        AppCompatTextView ceView = (AppCompatTextView)holder.getView(R.id.my_course_comment_list_item_comment_text);
        // TextUtils.isEmpty treats a null name and an empty name alike, and both give "我: " plus
        // the content. Otherwise a reply name X and content Y give "我回复X: Y".
        if (TextUtils.isEmpty(dataBean.getReplyName())) {
            ceView.setText("我: " + dataBean.getContent());
        } else {
            ceView.setText("我回复" + dataBean.getReplyName() + ": " + dataBean.getContent());
        }
        holder.setText(R.id.my_course_comment_list_item_course_name_text,dataBean.getTitle())
                .setText(R.id.my_course_comment_list_item_comment_time_text,dataBean.getCreateTime());
    }
}

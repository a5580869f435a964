/*
 * Lists the user's comments on video packages with the same item_comment_class_layout as the
 * article comments. convert loads the photo with Glide, sets the client name and registers
 * iv_delete for child clicks. It turns the comment into a SpannableString through
 * EmojiConversionUtils, then shows the time and the package name.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyVideoCommentListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyCommentClassAdapter extends BaseQuickAdapter<MyVideoCommentListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyCommentClassAdapter(Context context, List<MyVideoCommentListBean.DataBean.ListBean> data) {
        super(R.layout.item_comment_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helperHolder, MyVideoCommentListBean.DataBean.ListBean dataBean) {
        try {
            // The cast needs iv_user_icon to be a CircleImageView in the layout. If it is not, the
            // ClassCastException is caught and logged below, and nothing else in the row is bound.
            Glide.with(context).load(dataBean.getPhoto()).into((CircleImageView) helperHolder.getView(R.id.iv_user_icon));
            TextView tv_user_name = (TextView) helperHolder.getView(R.id.tv_user_name);
            tv_user_name.setText(dataBean.getClientName());
            helperHolder.addOnClickListener(R.id.iv_delete);
            SpannableString spannableString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, dataBean.getContent());
            TextView tv_user_comment = (TextView) helperHolder.getView(R.id.tv_user_comment);
            tv_user_comment.setText(spannableString);
            TextView tv_time = (TextView) helperHolder.getView(R.id.tv_time);
            tv_time.setText(dataBean.getCreateTime());
            TextView tv_article_title = (TextView) helperHolder.getView(R.id.tv_article_title);
            // tv_article_title is shared with the article layout, so here it carries the package
            // name instead of an article title.
            tv_article_title.setText(dataBean.getPackageName());
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}

/*
 * Lists the user's own article comments in item_comment_class_layout. convert loads the commenter
 * photo through LoadPhotoUtils, sets the client name and registers iv_delete for child clicks. It
 * then turns the comment text into a SpannableString with EmojiConversionUtils and fills the time
 * and the article title.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyArticleCommentListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyCommentArticleAdapter extends BaseQuickAdapter<MyArticleCommentListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyCommentArticleAdapter(Context context, List<MyArticleCommentListBean.DataBean.ListBean> data) {
        super(R.layout.item_comment_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helperHolder, MyArticleCommentListBean.DataBean.ListBean dataBean) {
        try {
            LoadPhotoUtils.loadPhotoCircle(context,dataBean.getPhoto(), (CircleImageView) helperHolder.getView(R.id.iv_user_icon));
            TextView tv_user_name = (TextView) helperHolder.getView(R.id.tv_user_name);
            tv_user_name.setText(dataBean.getClientName());
            // iv_delete is registered before the text fields, so it stays clickable even if the
            // emoji conversion or a later step throws.
            helperHolder.addOnClickListener(R.id.iv_delete);
            // The emoji conversion uses the base adapter's mContext rather than the context field
            // passed to the constructor.
            SpannableString spannableString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, dataBean.getContent());
            TextView tv_user_comment = (TextView) helperHolder.getView(R.id.tv_user_comment);
            tv_user_comment.setText(spannableString);
            TextView tv_time = (TextView) helperHolder.getView(R.id.tv_time);
            tv_time.setText(dataBean.getCreateTime());
            TextView tv_article_title = (TextView) helperHolder.getView(R.id.tv_article_title);
            tv_article_title.setText(dataBean.getArticleName());
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}

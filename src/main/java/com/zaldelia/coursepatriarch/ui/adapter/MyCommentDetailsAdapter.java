/*
 * Shows the comments under an article in item_comment_details_layout. convert loads the commenter
 * photo through LoadPhotoUtils and passes the client name through URLEncoderDecoder.appendEncoded
 * before showing it. It converts the comment with EmojiConversionUtils into a SpannableString and
 * sets the creation time.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.ArticleCommentListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.URLEncoderDecoder;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyCommentDetailsAdapter extends BaseQuickAdapter<ArticleCommentListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyCommentDetailsAdapter(Context context, List<ArticleCommentListBean.DataBean.ListBean> data) {
        super(R.layout.item_comment_details_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helperHolder, ArticleCommentListBean.DataBean.ListBean dataBean) {
        try {
            // Both the photo loader and the emoji conversion use the base adapter's mContext, not
            // the context field stored by the constructor.
            LoadPhotoUtils.loadPhotoCircle(mContext,dataBean.getPhoto(), (CircleImageView) helperHolder.getView(R.id.iv_user_icon));
            // The name view shows whatever appendEncoded returns, not the raw client name from the
            // bean.
            String clientName = URLEncoderDecoder.appendEncoded(dataBean.getClientName());
            TextView tv_user_name = (TextView) helperHolder.getView(R.id.tv_user_name);
            tv_user_name.setText(clientName);
            SpannableString spannableString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, dataBean.getContent());
            TextView tv_user_comment = (TextView) helperHolder.getView(R.id.tv_user_comment);
            tv_user_comment.setText(spannableString);
            TextView tv_time = (TextView) helperHolder.getView(R.id.tv_time);
            tv_time.setText(dataBean.getCreateTime());
        } catch (Exception e) {
            // An exception anywhere above is logged under tag fei, and the remaining fields of
            // that row stay as they were.
            FeiLogUtil.i("fei", e.toString());
        }
    }
}

/*
 * Binds each video comment to one row of item_comment_details_layout. A row shows a circle-cropped
 * avatar with a fallback image, and the client name after URLEncoderDecoder.appendEncoded. It also
 * shows the emoji-converted comment text and the creation time. Any exception while binding is
 * caught and logged with tag "fei".
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.VideoCommentListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.URLEncoderDecoder;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyVideoCommentAdapter extends BaseQuickAdapter<VideoCommentListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyVideoCommentAdapter(Context context, List<VideoCommentListBean.DataBean.ListBean> data) {
        super(R.layout.item_comment_details_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentListBean.DataBean.ListBean item) {
        try {
            RequestOptions options = RequestOptions.circleCropTransform();
            // my_center_head is set as both placeholder and error image. The avatar view shows it
            // while loading and also when a load fails.
            options = options.placeholder(R.mipmap.my_center_head).error(R.mipmap.my_center_head);
            Glide.with(context).load(item.getPhoto()).apply(options)
                    .into((CircleImageView) helper.getView(R.id.iv_user_icon));

            // The client name goes through URLEncoderDecoder.appendEncoded before it is displayed,
            // instead of being shown as received.
            String clientName= URLEncoderDecoder.appendEncoded(item.getClientName());
            TextView tv_user_name=helper.getView(R.id.tv_user_name);
            tv_user_name.setText(clientName);

            SpannableString string = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, item.getContent());
            TextView tv_user_comment=helper.getView(R.id.tv_user_comment);
            tv_user_comment.setText(string);
            TextView tv_time=helper.getView(R.id.tv_time);
            tv_time.setText(item.getCreateTime());
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }
}

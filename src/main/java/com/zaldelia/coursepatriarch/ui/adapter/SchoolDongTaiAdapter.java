/*
 * Renders feed posts in a list. Each row shows the author's avatar and name, a marker for user
 * type 3, the creation time, comment and like counts, and the post text with emoji spans. It also
 * shows media (an image grid or a video preview), a line naming the most recent liker, and up to
 * two comment previews. Tapping a grid image opens a large preview through PopWindowUtil. The like
 * area is exposed as a child click so the host handles liking. The whole bind sits in one try
 * block, so an exception logs and leaves the rest of the row unset.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.DongTaiListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.PopWindowUtil;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SchoolDongTaiAdapter extends BaseQuickAdapter<DongTaiListBean.DataBean.RecordsBean, BaseViewHolder> {

    private Context context;
    private long userid;

    public SchoolDongTaiAdapter(Context context, List<DongTaiListBean.DataBean.RecordsBean> mList, long userid) {
        super(R.layout.item_school_dongtai_layout, mList);
        this.context = context;
        this.userid = userid;
    }

    @Override
    protected void convert(final BaseViewHolder holder, DongTaiListBean.DataBean.RecordsBean bean) {
        try {
            RecyclerView rlv_dongtai_pic_body = holder.getView(R.id.rlv_dongtai_pic_body);
            ImageView iv_one_pic = holder.getView(R.id.iv_one_pic);
            ImageView iv_video_play = holder.getView(R.id.iv_video_play);
            final LinearLayout ll_dianzan_body = holder.getView(R.id.ll_dianzan_body);
            // Final so the grid's click listener can pass it as the anchor view for the big-image
            // popup.
            final TextView tv_dianzan_name = holder.getView(R.id.tv_dianzan_name);
            LinearLayout ll_comment_one = holder.getView(R.id.ll_comment_one);
            LinearLayout ll_comment_two = holder.getView(R.id.ll_comment_two);

            ImageView iv_louzhu = holder.getView(R.id.iv_louzhu);
            ImageView iv_dongtai_like = holder.getView(R.id.iv_dongtai_like);

            // Final so the grid's click listener can look up the tapped URL by index i.
            final List<String> imagelist = new ArrayList<>();
            // Data type 1 is images: dataUrl is a comma-separated list, e.g. "a,b,c" gives three
            // cells. A null dataUrl leaves the grid empty.
            if (1 == bean.getDataType()) {//图片
                if (null != bean.getDataUrl()) {
                    imagelist.addAll(Arrays.asList(bean.getDataUrl().split(",")));
                }
                // A new child adapter and grid manager are created on each bind, replacing
                // whatever a recycled row held. The grid has three columns, so seven images take
                // three rows.
                DongTaiImageAdapter dongTaiImageAdapter = new DongTaiImageAdapter(mContext, imagelist);
                rlv_dongtai_pic_body.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Turning off nested scrolling lets the outer list scroll over the grid as one
                // surface.
                rlv_dongtai_pic_body.setNestedScrollingEnabled(false);
                rlv_dongtai_pic_body.setAdapter(dongTaiImageAdapter);
                dongTaiImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int i) {
                        PopWindowUtil.initbigImageWindow(context, imagelist.get(i), tv_dianzan_name);
                    }
                });
                rlv_dongtai_pic_body.setVisibility(View.VISIBLE);
                iv_one_pic.setVisibility(View.GONE);
                iv_video_play.setVisibility(View.GONE);
            } else if (2 == bean.getDataType()) {//视频
                // For video posts only the preview image loads here, with iv_video_play shown over
                // it and the grid hidden.
                Glide.with(context).load(bean.getVideoSimpleShowUrl()).into(iv_one_pic);
                rlv_dongtai_pic_body.setVisibility(View.GONE);
                iv_one_pic.setVisibility(View.VISIBLE);
                iv_video_play.setVisibility(View.VISIBLE);
            } else {//无
                // Any other data type hides all three media views.
                rlv_dongtai_pic_body.setVisibility(View.GONE);
                iv_one_pic.setVisibility(View.GONE);
                iv_video_play.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" alike, so either hides the liker line.
            // Otherwise the name is followed by the dongtai_zan_name string.
            if (TextUtils.isEmpty(bean.getJustNowLikeUserName())) {
                ll_dianzan_body.setVisibility(View.GONE);
            } else {
                ll_dianzan_body.setVisibility(View.VISIBLE);
                tv_dianzan_name.setText(bean.getJustNowLikeUserName() + context.getResources().getString(R.string.dongtai_zan_name));
            }

            // Both previews start hidden, so a recycled row never keeps old comments when
            // postComments is null.
            ll_comment_one.setVisibility(View.GONE);
            ll_comment_two.setVisibility(View.GONE);

            List<DongTaiListBean.DataBean.RecordsBean.PostCommentsBean> postComments;
            if (null != bean.getPostComments()) {
                postComments = bean.getPostComments();

                // Only the first two comments are shown. With five comments, entries 0 and 1 fill
                // the two slots and the rest are skipped.
                if (postComments.size() == 0) {
                    ll_comment_one.setVisibility(View.GONE);
                    ll_comment_two.setVisibility(View.GONE);
                } else if (1 == postComments.size()) {
                    holder.setText(R.id.tv_comment_name_one, postComments.get(0).getUserName() + ":");
                    // Comment text goes through EmojiConversionUtils so expression codes in the
                    // content display as spans. Each name gets a trailing colon.
                    SpannableString spanString1 = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, postComments.get(0).getContent());
                    TextView tv_comment_text_one = holder.getView(R.id.tv_comment_text_one);
                    tv_comment_text_one.setText(spanString1);


                    ll_comment_one.setVisibility(View.VISIBLE);
                    ll_comment_two.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_comment_name_one, postComments.get(0).getUserName() + ":");
                    SpannableString spanString1 = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, postComments.get(0).getContent());
                    TextView tv_comment_text_one = holder.getView(R.id.tv_comment_text_one);
                    tv_comment_text_one.setText(spanString1);

                    holder.setText(R.id.tv_comment_name_two, postComments.get(1).getUserName() + ":");
                    SpannableString spanString2 = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, postComments.get(1).getContent());
                    TextView tv_comment_text_two = holder.getView(R.id.tv_comment_text_two);
                    tv_comment_text_two.setText(spanString2);

                    ll_comment_one.setVisibility(View.VISIBLE);
                    ll_comment_two.setVisibility(View.VISIBLE);
                }
            }


            LoadPhotoUtils.loadPhotoCircle(context, bean.getUserPhoto(), (ImageView) holder.getView(R.id.iv_user_head));
            // User type 3 shows the iv_louzhu badge; other types hide it.
            if (3 == bean.getUserType()) {
                iv_louzhu.setVisibility(View.VISIBLE);
            } else {
                iv_louzhu.setVisibility(View.GONE);
            }
            // Counts are concatenated with "" so they are set as text rather than as string
            // resource ids.
            holder.setText(R.id.tv_user_name, bean.getUserName())
                    .setText(R.id.tv_creat_time, bean.getCreateTime())
                    .setText(R.id.tv_comment_num, bean.getPostCommentsCount() + "")
                    .setText(R.id.tv_dongtai_like_num, bean.getPostLikeCount() + "");

            final AppCompatTextView ctv_xiala = holder.getView(R.id.ctv_xiala);
            final AppCompatTextView tv_dongtai_text = holder.getView(R.id.tv_dongtai_text);
            // Null text is replaced with "" before conversion, so the emoji call and the length
            // check both get a string.
            String wordDescription = null == bean.getWordDescription() ? "" : bean.getWordDescription();
            SpannableString spanString1 = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, wordDescription);
            AppCompatTextView tv_dongtai_ = holder.getView(R.id.tv_dongtai_text);
            tv_dongtai_.setText(spanString1);

            // The expand control shows only for text over 100 characters; null text counts as
            // empty.
            if (wordDescription.length() <= 100) {
                ctv_xiala.setVisibility(View.GONE);
            } else {
                ctv_xiala.setVisibility(View.VISIBLE);
            }

            // Every bind resets the text to five lines with an ending ellipsis and sets the label
            // to 展开, so a recycled row starts collapsed.
            tv_dongtai_text.setMaxLines(5);
            tv_dongtai_text.setEllipsize(TextUtils.TruncateAt.END);
            ctv_xiala.setText("展开");
            ctv_xiala.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the text view reports more than five lines, it returns to five lines
                    // and the label 展开. Otherwise it removes the line limit and shows 收起.
                    if (tv_dongtai_text.getLineCount() > 5) {
                        ctv_xiala.setText("展开");
                        tv_dongtai_text.setMaxLines(5);//设置最大显示行数
                    } else {
                        tv_dongtai_text.setMaxLines(Integer.MAX_VALUE);
                        ctv_xiala.setText("收起");
                    }
                }
            });

            // The like icon follows isIsLikePost on every bind, so recycled rows never keep
            // another post's state.
            if (bean.isIsLikePost()) {
                iv_dongtai_like.setImageResource(R.mipmap.dongtai_zan_true);
            } else {
                iv_dongtai_like.setImageResource(R.mipmap.dongtai_zan_false);
            }

            // Taps on ll_dongtai_like reach the host's item-child click listener with this row's
            // position.
            holder.addOnClickListener(R.id.ll_dongtai_like);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}

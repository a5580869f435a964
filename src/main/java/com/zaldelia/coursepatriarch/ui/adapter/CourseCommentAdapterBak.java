/*
 * Binds course comments with avatar, appraiser name, time text, a locally toggled like button and
 * content. Child replies are listed by a second instance with isTwoLevel true. Reply content gets
 * the formatted reply_text prefix and is styled through SpanStringUtils with the replied-to name's
 * length. Paging lives on the item: childCommend holds the replies shown and childCommendBak the
 * full set. The more-replies button appends pages of 5 from the backup or folds back to the first
 * reply. Each change calls notifyDataSetChanged so convert redraws from the item's state.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.CommentBean;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.utils.SpanStringUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentAdapterBak extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {
    private Context context;
    private BaseActivity activity;
    private boolean isTwoLevel;//是否是二级评论内容
    public CourseCommentAdapterBak(BaseActivity activity, Context context, List<CommentBean.DataBean> mDatas) {
        this(activity,context,mDatas,false);

    }
    public CourseCommentAdapterBak(BaseActivity activity, Context context, List<CommentBean.DataBean> mDatas,boolean isTwoLevel) {
        super(R.layout.course_comment_list_item_layout_bak, mDatas);
        this.activity = activity;
        this.context = context;
        this.isTwoLevel = isTwoLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {

        ImageView avatarImg = helper.getView(R.id.comment_header_img);
        // The avatar is loaded with Glide straight from the item's avatar URL, with no placeholder
        // or error image set here.
        Glide.with(context).load(item.getUserAvatar()).into(avatarImg);

        helper.setText(R.id.comment_list_item_name_text, item.getAppraiseUserName())
                .setText(R.id.comment_list_item_time_text, item.getCommentTimeDesc());

        ImageView likeBtn = helper.getView(R.id.comment_list_item_like_btn);
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like state lives only on the item. A tap flips isLike and repaints the icon, and
                // nothing is sent outside the adapter.
                item.setLike(!item.isLike());
                changeLikeState(likeBtn,item);
            }
        });
        // The icon is painted at bind time too, so a recycled view shows this item's state rather
        // than the previous one's.
        changeLikeState(likeBtn,item);
        if(!isTwoLevel) {
            likeBtn.setVisibility(View.VISIBLE);
        } else {
            likeBtn.setVisibility(View.GONE);
        }


        AppCompatTextView commentText = helper.getView(R.id.comment_list_item_comment_text);
        if(item.getIsTwoReply() == 1) {
            // For replies, the length of the replied-to name is passed to the styling helper, so
            // getToUserName must not be null when isTwoReply is 1.
            String commentContent = String.format(context.getResources().getString(R.string.reply_text),item.getToUserName()) + item.getContent();
            commentText.setText(SpanStringUtils.getEmotionContentWithReply(mContext,commentText,commentContent,item.getToUserName().length()));
        } else {
            commentText.setText(SpanStringUtils.getEmotionContent(mContext,commentText,item.getContent()));
        }

        LinearLayout lookMoreReplyBtn = helper.getView(R.id.comment_list_item_look_more_reply_btn);
        LinearLayout replyContainer = helper.getView(R.id.comment_list_item_reply_container);
        AppCompatTextView replyNumText = helper.getView(R.id.comment_list_item_reply_num_text);
        ImageView packUpImg = helper.getView(R.id.comment_list_item_pack_up_img);
        // The reply area needs at least one shown child. With replyNum below 1, the more button's
        // visibility is left unchanged in this step.
        if(item.getChildCommend() != null && item.getChildCommend().size() > 0) {
            if(item.getReplyNum() >= 1) {
                lookMoreReplyBtn.setVisibility(View.VISIBLE);
            }
            replyContainer.setVisibility(View.VISIBLE);
            RecyclerView replyRecyclerView = helper.getView(R.id.comment_list_item_reply_recycer_view);
            List<CommentBean.DataBean> twoLevelsList = new ArrayList<>();
            // A collapsed item with more than one child shows only the first. Otherwise the item's
            // own list is passed, so the nested adapter shares it.
            if(!item.isExpand() && item.getChildCommend().size() > 1) {
                twoLevelsList.add(item.getChildCommend().get(0));
            } else {
                twoLevelsList = item.getChildCommend();
            }

            // The nested adapter is built with isTwoLevel true, which hides the like button on
            // child rows.
            CourseCommentAdapterBak twoLevelCommentAdapter = new CourseCommentAdapterBak(activity,context,twoLevelsList,true);
            twoLevelCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    List<CommentBean.DataBean> data = twoLevelCommentAdapter.getData();
                    if(data != null && data.size() > 0) {
                        CommentBean.DataBean dataBean = data.get(position);
                        if(dataBean == null) {
                            return;
                        }
                    }
                }

            });
            replyRecyclerView.setNestedScrollingEnabled(false);
            replyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            replyRecyclerView.setAdapter(twoLevelCommentAdapter);

            lookMoreReplyBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(activity.getClass().getSimpleName().equals(CourseDetailActivity.class.getSimpleName())) {
                                String text = replyNumText.getText().toString();
                                // Takes the expand path unless the label contains "收起" and the
                                // item is already expanded.
                                if(TextUtils.isEmpty(text) || !text.contains("收起") || !item.isExpand()) {
                                    // Expands only when the backup holds exactly replyNum replies.
                                    // The next page starts at the current child count and is
                                    // appended after the last shown reply.
                                    // With 1 shown and 8 backed up, backup entries 1 to 5 go in
                                    // after it.
                                    if(item.getChildCommendBak() != null && item.getChildCommendBak().size() > 0
                                            && item.getChildCommendBak().size() == item.getReplyNum()) {
                                        List<CommentBean.DataBean> appendData = new ArrayList<>();
                                        // The page starts at the number of replies already shown.
                                        // The result is appended to the item's own child list in
                                        // place.
                                        appendData.addAll(getTwoLevelCommentByPage(item.getChildCommendBak(),item.getChildCommend().size()));
                                        List<CommentBean.DataBean> data = item.getChildCommend();
                                        data.addAll(appendData);
                                        item.setExpand(true);

                                        notifyDataSetChanged();
                                    }

                                } else {
                                    // Fold path: if no backup exists yet, the shown replies are
                                    // copied into it first so the full set survives the clear
                                    // below.
                                    List<CommentBean.DataBean> backUpData = item.getChildCommendBak();
                                    if(backUpData == null || backUpData.size() <= 0) {
                                        if(backUpData == null) {
                                            backUpData = new ArrayList<>();
                                            item.setChildCommendBak(backUpData);
                                        }
                                        backUpData.addAll(item.getChildCommend());
                                    }
                                    item.getChildCommend().clear();
                                    // Keeps only the first backed-up reply and marks the item
                                    // collapsed. For example, 6 backed up becomes 1 shown.
                                    item.getChildCommend().add(backUpData.get(0));
                                    item.setExpand(false);

                                    notifyDataSetChanged();

                                }

                            }

                        }
                    }
            );

            // Label rules: if the shown count differs from replyNum, show expand_reply_text
            // formatted with replyNum, so 1 of 8 shows it with "8". If all are shown and there is
            // more than one, show pack_up_text. If exactly one exists and it is shown, hide the
            // more button.
            if(item.getChildCommend() != null) {
                if (item.getChildCommend().size() != item.getReplyNum()) {
                    replyNumText.setText(String.format(context.getResources().getString(R.string.expand_reply_text),item.getReplyNum()+""));
                    packUpImg.setImageResource(R.mipmap.icon_black_right_arrows);

                } else if(item.getChildCommend().size() != 1) {

                    replyNumText.setText(context.getResources().getString(R.string.pack_up_text));
                    packUpImg.setImageResource(R.mipmap.icon_black_right_arrows);
                }  else if(item.getChildCommend().size() == 1) {


                    replyContainer.setVisibility(View.VISIBLE);

                    lookMoreReplyBtn.setVisibility(View.GONE);

                } else {

                    lookMoreReplyBtn.setVisibility(View.GONE);

                    replyContainer.setVisibility(View.GONE);
                }

            }
        } else { //没有二级回复
            lookMoreReplyBtn.setVisibility(View.GONE);
            replyContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses icon_dz2 for a liked item and icon_dz otherwise; used both at bind time and after
     * each tap.
     */
    private void changeLikeState(ImageView likeBtn,CommentBean.DataBean item) {
        if(item.isLike()) {
            likeBtn.setImageResource(R.mipmap.icon_dz2);
        } else {
            likeBtn.setImageResource(R.mipmap.icon_dz);
        }
    }

    /**
     * Returns up to 5 entries starting at currentCount, or fewer when fewer remain, and skips null
     * entries. With 8 entries and currentCount 1 it returns indices 1 to 5; with currentCount 6 it
     * returns 6 and 7. currentCount must be below the list size, since otherwise the page size
     * stays 5 and the loop reads past the end.
     */
    public List<CommentBean.DataBean> getTwoLevelCommentByPage(List<CommentBean.DataBean> allTwoLevelCommentList,int currentCount) {
        List<CommentBean.DataBean> data = new ArrayList<>();
        // A null or empty source list yields an empty result.
        if(allTwoLevelCommentList != null && allTwoLevelCommentList.size() > 0) {
            int defaultSize = 5;
            int remainSize = allTwoLevelCommentList.size() - currentCount;
            if(remainSize < defaultSize && remainSize > 0) {
                defaultSize = remainSize;
            }
            for(int i= currentCount ; i < currentCount+defaultSize;i++) {
                CommentBean.DataBean dataBean = allTwoLevelCommentList.get(i);
                if(dataBean != null) {
                    data.add(dataBean);
                }
            }
            return data;
        } else {
            return data;
        }
    }


    /**
     * Appends loaded replies to the item's child list, marks the item expanded, and updates the
     * label and arrow with the same count rules as convert. If either list is null, nothing is
     * appended but the item is still marked expanded. The label is set here, but rows are not
     * rebound.
     */
    public void addTwoLevelData(List<CommentBean.DataBean> items, CommentBean.DataBean item, CommentAdapter adapter, AppCompatTextView replyNumText,ImageView packUpImg) {
        List<CommentBean.DataBean> childList = item.getChildCommend();
        if(childList != null && items != null) {
            childList.addAll(items);
        }
        item.setExpand(true);

        if(item.getChildCommend() != null) {
            // For example, 3 shown out of a replyNum of 8 shows expand_reply_text formatted with
            // "8", and 8 shown out of 8 shows pack_up_text.
            if (item.getChildCommend().size() != item.getReplyNum()) {
                replyNumText.setText(String.format(context.getResources().getString(R.string.expand_reply_text),item.getReplyNum()+""));
                packUpImg.setImageResource(R.mipmap.icon_black_right_arrows);

            } else if(item.getChildCommend().size() != 1) {

                replyNumText.setText(context.getResources().getString(R.string.pack_up_text));
                packUpImg.setImageResource(R.mipmap.icon_black_right_arrows);
            }

        }


    }
}

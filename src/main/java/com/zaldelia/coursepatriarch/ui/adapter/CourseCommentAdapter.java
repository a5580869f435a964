/*
 * Binds course comments into rows with avatar, name, time, emotion-rendered content and a like
 * button. Each comment's child replies are listed by a second instance of the same adapter with
 * isTwoLevel true. Taps are forwarded to CourseDetailActivity only when the host activity's simple
 * class name matches it. Tapping the user area sets the reply target, the like button calls
 * changeLike, and the more-replies button either asks the activity to load all replies or folds
 * the list back to two. Child rows hide the like button and ignore user-area taps.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.CommentBean;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.SpanStringUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {
    private Context context;
    private BaseActivity activity;
    /**
     * The viewer's id as text. It is compared with each item's numeric user id after converting
     * that id to a string.
     */
    private String userId;
    private boolean isTwoLevel;//是否是二级评论内容
    private boolean isShowExpandBtn;
    /**
     * Builds a top-level adapter. userId comes before the list here but after it in the other
     * constructor, so argument order matters.
     */
    public CourseCommentAdapter(BaseActivity activity,Context context, String userId,List<CommentBean.DataBean> mDatas) {
        this(activity,context,mDatas,userId,false);

    }
    public CourseCommentAdapter(BaseActivity activity,Context context, List<CommentBean.DataBean> mDatas,String userId,boolean isTwoLevel) {
        super(R.layout.course_comment_list_item_layout, mDatas);
        this.activity = activity;
        this.context = context;
        this.userId = userId;
        this.isTwoLevel = isTwoLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {

        ImageView avatarImg = helper.getView(R.id.comment_header_img);
        LoadPhotoUtils.loadPhotoCircle(context, item.getPhoto(), avatarImg);
        String userName = item.getUserName();
        // Names longer than 6 characters are cut to 6 plus "...". For example, an 8-character name
        // is shown as 9 characters.
        if(!TextUtils.isEmpty(userName) && userName.length() > 6) {
            userName= userName.substring(0,6)+"...";
        }
        helper.setText(R.id.comment_list_item_name_text, userName)
                .setText(R.id.comment_list_item_time_text, item.getCreateTime());


        View userInfoLayout = helper.getView(R.id.comment_list_item_root_layout);
        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply target is set only when all three hold: this is a top-level row, the
                // viewer id is known, and the comment is someone else's. Tapping your own comment
                // does nothing.
                if (!TextUtils.isEmpty(userId) && !userId.equals("" + item.getUserId()) && !isTwoLevel) {
                    if(activity != null) {
                        // Simple class names are compared before the cast, so any other host
                        // activity leaves the tap without effect.
                        if(CourseDetailActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
                            ((CourseDetailActivity)activity).setCommentId(item.getId(),item.getUserName());
                        }
                    }


                }
            }
        });

        ImageView likeBtn = helper.getView(R.id.comment_list_item_like_btn);
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity.getClass().getSimpleName().equals(CourseDetailActivity.class.getSimpleName())) {
                    ((CourseDetailActivity)activity).changeLike(item,likeBtn);
                }
            }
        });
        // A positive judge value shows the liked icon icon_dz2, otherwise icon_dz. changeLikeState
        // applies the same rule to a button that is already bound.
        if(item.getJudge() > 0) {
            likeBtn.setImageResource(R.mipmap.icon_dz2);
        } else {
            likeBtn.setImageResource(R.mipmap.icon_dz);
        }
        if(!isTwoLevel) {
            likeBtn.setVisibility(View.VISIBLE);
        } else {
            likeBtn.setVisibility(View.GONE);
        }


        AppCompatTextView commentText = helper.getView(R.id.comment_list_item_comment_text);
        commentText.setText(SpanStringUtils.getEmotionContent(mContext, commentText, item.getContent()));

        LinearLayout lookMoreReplyBtn = helper.getView(R.id.comment_list_item_look_more_reply_btn);
        LinearLayout replyContainer = helper.getView(R.id.comment_list_item_reply_container);
        AppCompatTextView replyNumText = helper.getView(R.id.comment_list_item_reply_num_text);

        // The reply area shows for any positive reply count, but the more-replies button only when
        // more than 2 exist. For example, number 3 shows it and number 2 hides it.
        if(item.getNumber() > 0) {
            if(item.getNumber() > 2) {
                lookMoreReplyBtn.setVisibility(View.VISIBLE);
            } else {
                lookMoreReplyBtn.setVisibility(View.GONE);
            }
            replyContainer.setVisibility(View.VISIBLE);

            // The label reflects isExpand, and the click handler below reads the label back to
            // choose between loading and folding.
            if(item.isExpand()) {
                replyNumText.setText(context.getResources().getString(R.string.fold_all_reply));
            } else {
                replyNumText.setText(context.getResources().getString(R.string.expand_all_reply));
            }
            replyNumText.setTextColor(context.getResources().getColor(R.color.color_808080));
            lookMoreReplyBtn.setClickable(true);
            RecyclerView replyRecyclerView = helper.getView(R.id.comment_list_item_reply_recycer_view);
            List<CommentBean.DataBean> childCommend = item.getChildCommend();
            List<CommentBean.DataBean> twoLevelList = new ArrayList<>();
            // A null child list is swapped for an empty one so the nested adapter always gets a
            // list. The empty list is not stored back on the item.
            if(childCommend == null) {
                childCommend = twoLevelList;
            }

            // A new nested adapter is built on every bind and shares the item's child list, so
            // changes to that list show after the next rebind.
            CourseCommentAdapter twoLevelCommentAdapter = new CourseCommentAdapter(activity,context,childCommend,userId,true);
            twoLevelCommentAdapter.setShowExpandBtn(false);
            twoLevelCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                                long commentId = item.getId();
                                String text = replyNumText.getText().toString();
                                // Loads all replies unless the label already reads fold_all_reply
                                // and the item is expanded. The activity receives the nested
                                // adapter and the label so it can update them itself.
                                if(TextUtils.isEmpty(text) || !text.contains(context.getResources().getString(R.string.fold_all_reply)) || !item.isExpand()) {

                                    ((CourseDetailActivity)activity).getAllComment(commentId+"",item,twoLevelCommentAdapter,replyNumText);


                                } else {
                                    // Folding keeps the first 2 replies as a subList view of the
                                    // previous list, then marks the item collapsed and rebinds
                                    // every row.
                                    if(item.getChildCommend() != null && item.getChildCommend().size() > 2) {
                                        item.setChildCommend(item.getChildCommend().subList(0,2));
                                    }
                                    item.setExpand(false);
                                    notifyDataSetChanged();

                                }

                            }

                        }
                    }
            );


        } else { //没有二级回复
            replyContainer.setVisibility(View.GONE);
            lookMoreReplyBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up the reply at position in the given adapter and makes it the reply target in
     * CourseDetailActivity. A null entry returns early, and position must lie within the adapter's
     * data.
     */
    private void replyTwoLevelComment(CourseCommentAdapter adapter, int position) {
        List<CommentBean.DataBean> data = adapter.getData();
        if(data != null && data.size() > 0) {
            CommentBean.DataBean dataBean = data.get(position);
            if(dataBean == null) {
                return;
            }
            if(activity.getClass().getSimpleName().equals(CourseDetailActivity.class.getSimpleName())) {
                ((CourseDetailActivity)activity).setCommentId(dataBean.getId(),dataBean.getUserName());

            }
        }
    }

    public void setShowExpandBtn(boolean showExpandBtn) {
        isShowExpandBtn = showExpandBtn;
    }

    /**
     * Repaints a like button from the item's judge value after it changes, using the same rule as
     * convert.
     */
    public void changeLikeState(CommentBean.DataBean item,ImageView likeBtn) {
        if(item.getJudge() > 0) {
            likeBtn.setImageResource(R.mipmap.icon_dz2);
        } else {
            likeBtn.setImageResource(R.mipmap.icon_dz);
        }
    }
}

/*
 * Renders a video's comment list, one top-level comment per row. Each row's replies appear in a
 * nested RecyclerView run by a CourseCommentAdapter in two-level mode. A tap on the row, the like
 * icon or the expand/fold button calls into the host activity, but only when its simple class name
 * matches SchoolVideoActivity. That activity then sets the reply target, toggles the like, or
 * fetches all replies. Folding is handled locally by trimming the item's reply list to two entries
 * and rebinding the whole list, so comment items are mutated in place and shared with the
 * activity.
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
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.SpanStringUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolVideoAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {
    /**
     * Host screen. Callbacks are cast to SchoolVideoActivity only after a simple-name check, so
     * under any other activity class the taps do nothing.
     */
    private BaseActivity activity;
    private Context context;
    /**
     * The current user's id as a string. It is compared with each comment's numeric user id after
     * converting that id by concatenation, for example 42 becomes "42".
     */
    private String userId;
    /**
     * True when this adapter renders replies. Reply rows hide the like icon and cannot become
     * reply targets.
     */
    private boolean isTwoLevel;
    private boolean isShowExpandBtn;

    public SchoolVideoAdapter(BaseActivity activity, Context context, String userId, List<CommentBean.DataBean> list) {
        // This constructor takes userId before the list, the reverse of the other constructor. It
        // forwards with isTwoLevel false, which makes it a top-level list.
        this(activity, context, list, userId, false);
    }

    public SchoolVideoAdapter(BaseActivity activity, Context context, List<CommentBean.DataBean> data, String userId, boolean isTwoLevel) {
        super(R.layout.school_video_comment_item_layout, data);
        this.activity = activity;
        this.context = context;
        this.userId = userId;
        this.isTwoLevel = isTwoLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {
        try{
            LoadPhotoUtils.loadPhotoCircle(context, item.getPhoto(), (ImageView)helper.getView(R.id.comment_header_img));
            String userName = item.getUserName();
            // Names longer than six characters are cut to six characters plus an ellipsis, so
            // "Alexandria" becomes "Alexan...". Null or empty names are passed through unchanged.
            helper.setText(R.id.comment_list_item_name_text, !TextUtils.isEmpty(userName) && userName.length() > 6 ? userName.substring(0, 6) + "..." : userName).setText(R.id.comment_list_item_time_text, item.getCreateTime());
            // The listener is replaced on every bind so that it captures this row's item, even
            // when the row view is recycled.
            helper.getView(R.id.comment_list_item_root_layout).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only other users' top-level comments can be replied to
                    if (!TextUtils.isEmpty(userId) && !userId.equals(item.getUserId() + "") && !isTwoLevel) {
                        if (activity != null && SchoolVideoActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
                            ((SchoolVideoActivity) activity).setCommentId(item.getId(), item.getUserName());
                        }
                    }
                }
            });
            // Declared final so the click listener can hand this exact view to the activity along
            // with the item, letting the activity update this icon.
            final ImageView likeBtn = (ImageView) helper.getView(R.id.comment_list_item_like_btn);
            likeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.getClass().getSimpleName().equals(SchoolVideoActivity.class.getSimpleName())) {
                        ((SchoolVideoActivity) activity).changeLike(item, likeBtn);
                    }
                }
            });
            // A positive judge value shows icon_dz2, and zero or a negative value shows icon_dz.
            // Both cases set an icon so recycled rows never keep a stale one.
            if(item.getJudge()>0){
                likeBtn.setImageResource(R.mipmap.icon_dz2);
            }else {
                likeBtn.setImageResource(R.mipmap.icon_dz);
            }
            if (!isTwoLevel) {
                likeBtn.setVisibility(View.VISIBLE);
            } else {
                likeBtn.setVisibility(View.GONE);
            }
            AppCompatTextView commentText = (AppCompatTextView) helper.getView(R.id.comment_list_item_comment_text);
            // SpanStringUtils receives the text view itself along with the content, so it can size
            // the emotion spans to that view.
            commentText.setText(SpanStringUtils.getEmotionContent(mContext, commentText, item.getContent()));
            final LinearLayout lookMoreBtn = (LinearLayout) helper.getView(R.id.comment_list_item_look_more_reply_btn);
            LinearLayout replyContainer = (LinearLayout) helper.getView(R.id.comment_list_item_reply_container);
            final AppCompatTextView replyNumText = (AppCompatTextView) helper.getView(R.id.comment_list_item_reply_num_text);
            // The reply count decides the layout. At 0 the reply area and the look-more button are
            // hidden. At 1 or 2 the replies show without the button. At 3 or more, for example 5,
            // the button also shows.
            if(item.getNumber()>0){
                if(item.getNumber()>2){
                    lookMoreBtn.setVisibility(View.VISIBLE);
                }else {
                    lookMoreBtn.setVisibility(View.GONE);
                }
                replyContainer.setVisibility(View.VISIBLE);
                // The label follows item.isExpand(), and the click handler below reads both the
                // label and that flag to decide between fetching and folding.
                if (item.isExpand()) {
                    replyNumText.setText(context.getResources().getString(R.string.fold_all_reply));
                } else {
                    replyNumText.setText(context.getResources().getString(R.string.expand_all_reply));
                }
                replyNumText.setTextColor(context.getResources().getColor(R.color.color_808080));
                lookMoreBtn.setClickable(true);
                RecyclerView replyRecyclerView = (RecyclerView) helper.getView(R.id.comment_list_item_reply_recycer_view);
                // A null reply list is replaced by a new empty one for the nested adapter only;
                // the replacement is not stored back on the item.
                List<CommentBean.DataBean> twoLevelList = item.getChildCommend();
                if (twoLevelList == null) {
                    twoLevelList = new ArrayList<>();
                }
                // A fresh nested adapter is built on every bind from the item's current reply
                // list. isTwoLevel is true, so reply rows hide likes and ignore row taps.
                final CourseCommentAdapter twoLevelCommentAdapter = new CourseCommentAdapter(activity, context, twoLevelList, userId, true);
                twoLevelCommentAdapter.setShowExpandBtn(false);
                // Installs a no-op item click listener, so a tap on a reply row triggers nothing
                // from this adapter.
                twoLevelCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                // With nested scrolling off, scroll gestures stay with the outer comment list
                // instead of being handled by the inner reply list.
                replyRecyclerView.setNestedScrollingEnabled(false);
                replyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                replyRecyclerView.setAdapter(twoLevelCommentAdapter);
                lookMoreBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (activity.getClass().getSimpleName().equals(SchoolVideoActivity.class.getSimpleName())) {
                            long id = item.getId();
                            String s = replyNumText.getText().toString();
                            // Fetches all replies unless the label already reads the fold text and
                            // the item is marked expanded. The activity receives the nested
                            // adapter and the label so it can fill in both itself.
                            if (TextUtils.isEmpty(s) || !s.contains(context.getResources().getString(R.string.fold_all_reply)) || !item.isExpand()) {
                                ((SchoolVideoActivity) activity).getAllComment(id + "", item, twoLevelCommentAdapter, replyNumText);
                            } else {
                                // Folding keeps the first two replies. subList returns a view
                                // backed by the previous list, not a copy, and that view is what
                                // gets stored on the item.
                                if (item.getChildCommend() != null && item.getChildCommend().size() > 2){
                                    item.setChildCommend(item.getChildCommend().subList(0,2));
                                }
                                item.setExpand(false);
                                // Rebinding every row runs convert again for this row, which
                                // rebuilds the nested adapter from the trimmed list and resets the
                                // label to the expand text.
                                SchoolVideoAdapter.this.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }else {
                // A row with no replies hides both the reply container and the button, so a
                // recycled row never shows stale replies.
                replyContainer.setVisibility(View.GONE);
                lookMoreBtn.setVisibility(View.GONE);
            }
        }catch (Exception e){
            FeiLogUtil.i("fei", e.toString());
        }
    }


    private void replyTwoLevelComment(SchoolVideoAdapter adapter, int position) {
        List<CommentBean.DataBean> data = adapter.getData();
        if (data != null && data.size() > 0) {
            CommentBean.DataBean item = data.get(position);
            if (item == null) {
                return;
            }
            if (activity.getClass().getSimpleName().equals(SchoolVideoActivity.class.getSimpleName())) {
                ((SchoolVideoActivity) activity).setCommentId(item.getId(), item.getUserName());
            }
        }
    }


    public void setShowExpandBtn(boolean showExpandBtn) {
        isShowExpandBtn = showExpandBtn;
    }

    /**
     * Repaints a like icon from the comment's current judge value, using the same rule as convert.
     * The caller passes the view after it has updated the item.
     */
    public void changeLikeState(CommentBean.DataBean comment, ImageView likeBtn) {
        if(comment.getJudge()>0){
            likeBtn.setImageResource(R.mipmap.icon_dz2);
        }else {
            likeBtn.setImageResource(R.mipmap.icon_dz);
        }
    }
}

/*
 * Binds class-feed posts in a RecyclerView, choosing a video layout or an image-grid layout from
 * each item's type and then filling the parts both layouts share: post text that expands when
 * tapped, like avatars and counts, up to three comments, the author's avatar and name, and a share
 * button. Most taps are forwarded to the hosting fragment, but only when it is a
 * ClassGroupFragment or ClassDynamicStateFragment, matched by simple class name. The fragment can
 * then call updateLikeState to flip the like icon and patch the like list. Items are changed in
 * place (expand flags, trimmed comment list, like count), so that state survives rebinding.
 * Sharing a post with several pictures opens a popup that copies the text and saves every picture
 * to shared storage.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.utils.CommonUtil;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.module.LookBigImageModule;
import com.zaldelia.coursepatriarch.ui.activity.else_page.VideoPlayActivity;
import com.zaldelia.coursepatriarch.ui.fragment.ClassDynamicStateFragment;
import com.zaldelia.coursepatriarch.ui.fragment.ClassGroupFragment;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.MyUtils;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ClassDynamicStateAdapter extends BaseMultiItemQuickAdapter<ClassDynamicStateBean.DataBean, BaseViewHolder> {
    /**
     * Public flag that the show-all-comments button sets to true when it expands a row and to
     * false when it collapses one; it is a single value for the whole adapter, not one per row.
     */
    public boolean zhankai = false;
    /**
     * Activity used for Glide loads, inflation, string lookups, starting the video screen and
     * sending broadcasts.
     */
    private Activity mContext;
    /**
     * Null when the first constructor is used; in that case every fragment-forwarded tap (pause,
     * like, comment, show all) does nothing.
     */
    private BaseFragment baseFragment;
    /**
     * Id of the current user, matched against each like entry's creator and handed to every
     * CommentAdapter.
     */
    private int userId;
    /**
     * Reassigned on every bind to the avatar view of the row bound last; initLoadImage anchors its
     * popup to this view, whichever row it belongs to.
     */
    private ImageView iv_user_icon;
    /**
     * Set only by the six-argument constructor; while it is null, tapping a picture in the grid
     * does nothing.
     */
    private LookBigImageModule lookBigImageModule;
    /**
     * Set only by the six-argument constructor; while it is null, video shares and shares of posts
     * with zero or one picture do nothing, but posts with several pictures still open the save
     * popup.
     */
    private SharePopDialog sharePopDialog;

    /**
     * Builds an adapter with no fragment, viewer or share dialog, so rows render but their
     * forwarded actions are inert.
     */
    public ClassDynamicStateAdapter(Activity mContext, List<ClassDynamicStateBean.DataBean> data, int userId) {
        super(data);
        this.mContext = mContext;
        this.userId = userId;
        //初始化要展示的布局
        addItemType(ClassDynamicStateBean.VIDEO_TYPE, R.layout.class_dynamic_state_video_list_item_layout);
        addItemType(ClassDynamicStateBean.IMAGE_TYPE, R.layout.class_dynamic_state_image_list_item_layout);
    }
    /**
     * Builds an adapter with a fragment but no picture viewer or share dialog.
     */
    public ClassDynamicStateAdapter(BaseFragment baseFragment, Activity mContext, List<ClassDynamicStateBean.DataBean> data, int userId) {
        super(data);
        this.mContext = mContext;
        this.baseFragment = baseFragment;
        this.userId = userId;
        //初始化要展示的布局
        addItemType(ClassDynamicStateBean.VIDEO_TYPE, R.layout.class_dynamic_state_video_list_item_layout);
        addItemType(ClassDynamicStateBean.IMAGE_TYPE, R.layout.class_dynamic_state_image_list_item_layout);
    }

    /**
     * Builds an adapter with every collaborator, which enables picture viewing and sharing as well
     * as the fragment actions.
     */
    public ClassDynamicStateAdapter(BaseFragment baseFragment, Activity mContext, List<ClassDynamicStateBean.DataBean> data, int userId, LookBigImageModule lookBigImageModule, SharePopDialog sharePopDialog) {
        super(data);
        this.mContext = mContext;
        this.baseFragment = baseFragment;
        this.userId = userId;
        this.lookBigImageModule = lookBigImageModule;
        this.sharePopDialog = sharePopDialog;
        //初始化要展示的布局
        addItemType(ClassDynamicStateBean.VIDEO_TYPE, R.layout.class_dynamic_state_video_list_item_layout);
        addItemType(ClassDynamicStateBean.IMAGE_TYPE, R.layout.class_dynamic_state_image_list_item_layout);
    }

    /**
     * The view type comes from the item's type as registered by addItemType; a type with no case
     * here leaves the row unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ClassDynamicStateBean.DataBean item) {
        switch (helper.getItemViewType()) {
            case ClassDynamicStateBean.VIDEO_TYPE:
                covertVideoItem(helper, item);
                break;
            case ClassDynamicStateBean.IMAGE_TYPE:
                covertImageItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the cover with only its top corners rounded to 3dp, wires the cover tap to open the
     * player, then runs the shared binding. Any exception is logged and swallowed, which can leave
     * the row partly bound.
     */
    private void covertVideoItem(BaseViewHolder helper, final ClassDynamicStateBean.DataBean item) {
        try {
            ImageView videoImageView = helper.getView(R.id.class_dynamic_state_video_list_item_video_image);

            RequestOptions options = new RequestOptions();
            //设置圆角
            options.transforms(new RoundedCornersTransformation(mContext, CommonUtil.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.TOP));
            Glide.with(mContext).load(item.getVideoCover()).apply(options).into(videoImageView);
            videoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is captured as final when the row is bound, so the tap acts on that
                    // item even if the row has since been reused.
                    if (item == null) {
                        return;
                    }
                    // The fragment is matched by comparing simple class names, so a subclass of
                    // either fragment falls through both branches and nothing is paused before the
                    // player opens.
                    if (baseFragment != null && ClassGroupFragment.class.getSimpleName().equals(baseFragment.getClass().getSimpleName())) {
                        ((ClassGroupFragment) baseFragment).pausePlay();
                    } else if (baseFragment != null && ClassDynamicStateFragment.class.getSimpleName().equals(baseFragment.getClass().getSimpleName())) {
                        ((ClassDynamicStateFragment) baseFragment).pausePlay();
                    }
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    // The bundle carries the cover URL under coverUrl and the video URL under
                    // videoUrl.
                    Bundle bundle = new Bundle();
                    bundle.putString("coverUrl", item.getVideoCover());
                    bundle.putString("videoUrl", item.getVideo());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            //设置通用绑定内容
            commonHandleMethod(helper, item);
            // The label is set after the shared binding, into a view id that exists in the video
            // layout.
            helper.setText(R.id.class_dynamic_state_image_list_item_video_relatin_text, item.getLabelName());
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * Splits the comma-separated picture string and shows it in a two-column grid with a new
     * SimpleImageAdapter created on every bind. Exceptions are logged and swallowed.
     */
    private void covertImageItem(BaseViewHolder helper, final ClassDynamicStateBean.DataBean item) {
        try {
            RecyclerView imageRecyclerView = helper.getView(R.id.class_dynamic_state_image_list_item_image_recycer_view);
            List<String> pics = arrToList(item.getPicture());
            SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(mContext, pics);
            simpleImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int i) {
                    if (lookBigImageModule != null) {
                        // The tapped index goes to the viewer as text, so tapping the third
                        // picture sends "2". The array is split from the same string as the grid
                        // list, so the index points at the same picture.
                        lookBigImageModule.showImagesDialog(stringToArr(item.getPicture()), i + "", true);
                    }
                }
            });
            imageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Nested scrolling is turned off so the outer feed, not the inner grid, takes the
            // scroll gesture.
            imageRecyclerView.setNestedScrollingEnabled(false);
            imageRecyclerView.setAdapter(simpleImageAdapter);
            //设置通用绑定内容
            commonHandleMethod(helper, item);
            helper.setText(R.id.class_dynamic_state_image_list_item_image_relatin_text, item.getLabelName());
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 公共处理方法
     *
     * @param helper 获取需要处理的View
     * @param item   获取对应位置的数据
     */
    private void commonHandleMethod(BaseViewHolder helper, final ClassDynamicStateBean.DataBean item) {
        // Holds the binding both layouts share. Each bind creates new like and comment adapters
        // around the item's own lists, so changes made to those lists elsewhere appear once the
        // adapters are notified.
        try {
            final AppCompatTextView content = helper.getView(R.id.class_dynamic_state_image_list_item_content);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap only ever expands the text; once the flag is true, later taps change
                    // nothing, and the flag keeps the full text shown after rebinding.
                    if (item.isExpandContent() == false) {
                        item.setExpandContent(true);
                        content.setText(item.getContent());
                    }
                }
            });
            // Text longer than 60 characters is cut: content of 75 characters shows its first 60
            // plus "...", 63 characters in all, while content of exactly 60 is shown whole.
            if (item.isExpandContent() || TextUtils.isEmpty(item.getContent()) || item.getContent().length() <= 60) {
                //扩大后或者字数不够，直接显示
                content.setText(item.getContent());
            } else {
                //默认展示前60个文字
                if (!TextUtils.isEmpty(item.getContent()) && item.getContent().length() > 60) {
                    String subItemContent = item.getContent().substring(0, 60) + "...";
                    content.setText(subItemContent);
                }
            }
            helper.setText(R.id.class_dynamic_state_comment_time_text, item.getCreateTime());
            //绑定点赞数据
            RecyclerView likeRecyclerView = helper.getView(R.id.class_dynamic_state_list_item_like_recycer_view);
            // The adapter is given the item's like list itself, which is the list
            // handleClickPersonDatas adds to and removes from before calling notifyDataSetChanged.
            final LikePersonAdapter likePersonAdapter = new LikePersonAdapter(mContext, item.getLikeList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            likeRecyclerView.setLayoutManager(linearLayoutManager);
            likeRecyclerView.setNestedScrollingEnabled(false);
            likeRecyclerView.setAdapter(likePersonAdapter);
            final AppCompatTextView likeNumText = helper.getView(R.id.class_dynamic_state_list_item_like_text);
            // The like_person_num format string receives the count as a string argument.
            likeNumText.setText(String.format(mContext.getString(R.string.like_person_num), item.getLikeNum() + ""));
            final AppCompatTextView likeNumBtn = helper.getView(R.id.class_dynamic_state_comment_collect_num_text);
            likeNumBtn.setText(item.getLikeNum() + "");
            final AppCompatTextView commentNumBtn = helper.getView(R.id.class_dynamic_state_comment_num_text);
            commentNumBtn.setText(item.getUpdatesNum() + "");
            final ImageView likeBtn = helper.getView(R.id.class_dynamic_state_comment_collect_btn);
            // A like tap passes the state from before the tap together with the row's views, the
            // same arguments updateLikeState takes.
            likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (baseFragment != null && ClassGroupFragment.class.getSimpleName().equals(baseFragment.getClass().getSimpleName())) {
                        ((ClassGroupFragment) baseFragment).changeLike(likePersonAdapter, item, likeBtn, item.getIslike(), likeNumText, likeNumBtn);
                    } else if (baseFragment != null && ClassDynamicStateFragment.class.getSimpleName().equals(baseFragment.getClass().getSimpleName())) {
                        ((ClassDynamicStateFragment) baseFragment).changeLike(likePersonAdapter, item, likeBtn, item.getIslike(), likeNumText, likeNumBtn);
                    }
                }
            });
            // An islike value of 1 shows the filled icon; any other value shows the plain one.
            if (item.getIslike() == 1) {
                likeBtn.setImageResource(R.mipmap.icon_dz2);
            } else {
                likeBtn.setImageResource(R.mipmap.icon_dz);
            }
            final LinearLayout commentAllBtn = helper.getView(R.id.class_dynamic_state_comment_all_btn);
            final AppCompatTextView showAllText = helper.getView(R.id.class_dynamic_state_comment_all_text);
            // The show-all button appears only when many is exactly 1.
            if (item.getMany() == 1) {
                commentAllBtn.setVisibility(View.VISIBLE);
            } else {
                commentAllBtn.setVisibility(View.GONE);
            }
            final RecyclerView commentRecycerView = helper.getView(R.id.class_dynamic_state_list_item_comment_recycer_view);
            // When the row is not expanded, the item's own list is replaced by a subList view of
            // its first three comments. For example, five comments become three, and later binds
            // see only those three until something sets a longer list on the item.
            if (item.getLikeCommentList() != null && item.getLikeCommentList().size() > 3 && item.isExpandComment() == false) {
                //默认展示前3个评论内容
                item.setLikeCommentList(item.getLikeCommentList().subList(0, 3));
            }
            final CommentAdapter commentAdapter = new CommentAdapter(baseFragment, mContext, item.getLikeCommentList(), userId);
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The list is read when the tap happens, not when the row was bound, so the
                    // index refers to whatever the item holds at that moment.
                    List<ClassDynamicStateBean.LikeCommentBean> mData = item.getLikeCommentList();
                    if (mData != null && mData.size() > 0) {
                        ClassDynamicStateBean.LikeCommentBean commentBean = mData.get(i);
                        if (commentBean == null) return;
                        commentBean.setExpandComment(true);
                        commentAdapter.notifyItemChanged(i);
                        // Both replies and top-level comments are marked expanded and refreshed,
                        // but only a comment with a relatedId of 0 opens the input.
                        if (commentBean.getRelatedId() != 0) {
                            //点击评论-回复
                            return;
                        }
                        //点击评论-评论
                        goComment(item, commentAdapter, commentBean.getId() + "", commentBean.getCreateName(), commentRecycerView, commentNumBtn, helper.getAdapterPosition());
                    }
                }
            });
            commentRecycerView.setLayoutManager(new LinearLayoutManager(mContext));
            commentRecycerView.setNestedScrollingEnabled(false);
            commentRecycerView.setAdapter(commentAdapter);
            ImageView commentButton = helper.getView(R.id.class_dynamic_state_comment_comment_btn);
            // Adding a top-level comment passes "0" as the comment id and an empty reply target,
            // while tapping an existing comment passes that comment's id and its author's name.
            commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击添加评论
                    goComment(item, commentAdapter, "0", "", commentRecycerView, commentNumBtn, helper.getAdapterPosition());
                }
            });
            commentAllBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item's expand flag, not the shared zhankai field, decides whether this
                    // tap expands or collapses.
                    if (item.isExpandComment() == false) {
                        //点击展开评论
                        zhankai = true;
                        if (baseFragment != null && ClassGroupFragment.class.getSimpleName().equals(baseFragment.getClass().getSimpleName())) {
                            ((ClassGroupFragment) baseFragment).showAllComment(item, commentAdapter, showAllText);
                        } else if (baseFragment != null && ClassDynamicStateFragment.class.getSimpleName().equals(baseFragment.getClass().getSimpleName())) {
                            ((ClassDynamicStateFragment) baseFragment).showAllComment(item, commentAdapter, showAllText);
                        }
                    } else {
                        //点击收起评论
                        zhankai = false;
                        // Collapsing gives the adapter a three-item subList but leaves the item's
                        // list full; because the flag turns false, the next bind trims the item's
                        // list as well.
                        List<ClassDynamicStateBean.LikeCommentBean> mData = item.getLikeCommentList();
                        if (mData != null && mData.size() > 3) {
                            commentAdapter.setNewData(mData.subList(0, 3));
                        }
                        showAllText.setText(mContext.getResources().getString(R.string.expand_all_comment));
                        item.setExpandComment(false);
                    }
                }
            });
            /**
             *  子条目图片加载
             */
            iv_user_icon = helper.getView(R.id.iv_user_icon);
            // Avatar options use my_center_head both while loading and on error, with all corners
            // rounded to 3dp.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.my_center_head).error(R.mipmap.my_center_head).transforms(new RoundedCornersTransformation(mContext, CommonUtil.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL));
            Glide.with(mContext).load(item.getPhoto()).apply(options).into(iv_user_icon);
            AppCompatTextView actv_username = helper.getView(R.id.actv_username);
            actv_username.setText(item.getName());
            ImageView iv_share = helper.getView(R.id.iv_share);
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Share behaviour depends on the row's layout type.
                    switch (helper.getItemViewType()) {
                        case ClassDynamicStateBean.VIDEO_TYPE: //视频
                            if (sharePopDialog == null) break;
                            // Video rows pass the type code "10001", the video URL, the post
                            // content in two argument slots, the cover URL and an empty last
                            // argument.
                            sharePopDialog.changeBeanType("10001", item.getVideo(), item.getContent(),
                                    item.getContent(), item.getVideoCover(),"");
                            sharePopDialog.show();
                            break;
                        case ClassDynamicStateBean.IMAGE_TYPE: // 图片
                            List<String> list = arrToList(item.getPicture());
                            // A picture post whose picture string is empty or blank shares with
                            // type code "10000" and the raw picture string.
                            if (list == null || list.size() == 0) { //没有图片
                                if (sharePopDialog == null) break;

                                sharePopDialog.changeBeanType("10000", item.getPicture(), item.getContent(),
                                        item.getContent(), item.getVideoCover(),"");
                                sharePopDialog.show();
                                break;
                            }
                            // With more than one picture the save popup opens instead of the share
                            // dialog, and this happens even when sharePopDialog is null.
                            if (list.size() > 1) { //多张图片
                                initLoadImage(list, item.getContent());
                            } else if (sharePopDialog != null) {
                                sharePopDialog.changeBeanType("10002", item.getPicture(), item.getContent(),
                                        item.getContent(), item.getVideoCover(),"");
                                sharePopDialog.show();
                            }
                            break;
                    }

                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * Opens or toggles the fragment's input area, then hands it everything a new comment needs to
     * be posted and shown: the comment adapter, the item, the post id as text, the target comment
     * id and author, the comment list view, the comment count view and the row position.
     */
    private void goComment(ClassDynamicStateBean.DataBean item,
                           CommentAdapter commentAdapter,
                           String commentid,
                           String touser,
                           RecyclerView commentRecycerView,
                           AppCompatTextView commentNumBtn,
                           int adapterPosition) {
        // The input area is toggled before setCommentInfo is called; without a matching fragment
        // nothing happens.
        if (baseFragment != null && ClassGroupFragment.class.getSimpleName().equals(baseFragment.getClass().getSimpleName())) {
            ((ClassGroupFragment) baseFragment).showOrHideInputLayout();
            ((ClassGroupFragment) baseFragment).setCommentInfo(commentAdapter, item, item.getId() + "", commentid, touser, commentRecycerView, commentNumBtn, adapterPosition);
        } else if (baseFragment != null && ClassDynamicStateFragment.class.getSimpleName().equals(baseFragment.getClass().getSimpleName())) {
            ((ClassDynamicStateFragment) baseFragment).showOrHideInputLayout();
            ((ClassDynamicStateFragment) baseFragment).setCommentInfo(commentAdapter, item, item.getId() + "", commentid, touser, commentRecycerView, commentNumBtn, adapterPosition);
        }
    }

    /**
     * 切割图片地址数组
     */
    private List<String> arrToList(String picture) {
        // Returns null for null, empty or all-whitespace input. Otherwise it splits on commas
        // without trimming, so "a.jpg, b.jpg" gives "a.jpg" and " b.jpg", and "a.jpg,,b.jpg" keeps
        // an empty middle entry. String.split drops trailing empty entries.
        if (TextUtils.isEmpty(picture) || TextUtils.isEmpty(picture.trim())) {
            return null;
        }
        List<String> images = new ArrayList<>();
        String[] picArray = picture.split(",");
        for (int i = 0; i < picArray.length; i++) {
            images.add(picArray[i]);
        }
        return images;
    }

    /**
     * 切割图片地址数组
     */
    private String[] stringToArr(String picture) {
        // Follows the same rules as arrToList but returns an array, which keeps viewer indices in
        // line with the grid positions.
        if (TextUtils.isEmpty(picture) || TextUtils.isEmpty(picture.trim())) {
            return null;
        }
        return picture.split(",");
    }

    /**
     * 更改喜欢的图标
     *
     * @param likePersonAdapter
     * @param item
     * @param likeBtn
     * @param likeState
     */
    public void updateLikeState(LikePersonAdapter likePersonAdapter,
                                ClassDynamicStateBean.DataBean item,
                                ImageView likeBtn,
                                int likeState,
                                AppCompatTextView likeNumText,
                                AppCompatTextView likeNumBtn) {
        // likeState is the state before the tap: 1 becomes 0 with the plain icon, and any other
        // value becomes 1 with the filled icon. The like list and both counts are then brought in
        // line.
        if (likeState == 1) {
            item.setIslike(0);
            likeBtn.setImageResource(R.mipmap.icon_dz);
        } else {
            item.setIslike(1);
            likeBtn.setImageResource(R.mipmap.icon_dz2);
        }
        /**
         * 处理点赞人数据集合对比
         */
        handleClickPersonDatas(likePersonAdapter, item, likeState, likeNumText, likeNumBtn);
    }

    private void handleClickPersonDatas(LikePersonAdapter likePersonAdapter,
                                        ClassDynamicStateBean.DataBean item,
                                        int likeState,
                                        AppCompatTextView likeNumText,
                                        AppCompatTextView likeNumBtn) {
        // If the item has no like list, only the icon and islike change; the counts stay as they
        // are.
        if (item == null || item.getLikeList() == null) return;
        List<ClassDynamicStateBean.LikePersonBean> likeList = item.getLikeList();
        if (likeState == 1) {
            //点赞中删除人
            if (isLiked(likeList)) {
                deleteLikePerson(likeList);
                // The count never drops below zero: 5 becomes 4, and 0 stays 0.
                int likeNum = item.getLikeNum() - 1 <= 0 ? 0 : item.getLikeNum() - 1;
                item.setLikeNum(likeNum);
                likeNumText.setText(String.format(mContext.getString(R.string.like_person_num), likeNum + ""));
                likeNumBtn.setText(likeNum + "");
            }
        } else {
            //非点赞中添加人
            if (isLiked(likeList) == false) {
                // The new entry carries only the user id and photo, with an empty string when no
                // photo is cached. A count of 5 becomes 6.
                ClassDynamicStateBean.LikePersonBean likePersonBean = new ClassDynamicStateBean.LikePersonBean();
                String mPhoto = getCurrentLoginUserHeader();
                likePersonBean.setCreatePerson(userId);
                likePersonBean.setPhoto(TextUtils.isEmpty(mPhoto) ? "" : mPhoto);
                likeList.add(likePersonBean);
                int likeNum = item.getLikeNum() + 1;
                item.setLikeNum(likeNum);
                likeNumText.setText(String.format(mContext.getString(R.string.like_person_num), likeNum + ""));
                likeNumBtn.setText(likeNum + "");
            }
        }
        // Runs in both branches, so the avatar row is redrawn even when the list did not change.
        likePersonAdapter.notifyDataSetChanged();
    }

    private void deleteLikePerson(List<ClassDynamicStateBean.LikePersonBean> likeList) {
        // Scans the whole list and removes the last entry whose creator matches the user. It is
        // only called after isLiked has found a match, so position is set before remove runs.
        if (likeList == null || likeList.size() <= 0) return;
        int position = -1;
        for (int i = 0; i < likeList.size(); i++) {
            ClassDynamicStateBean.LikePersonBean likePersonBean = likeList.get(i);
            if (likePersonBean == null) continue;
            if (likePersonBean.getCreatePerson() == userId) {
                position = i;
            }
        }
        likeList.remove(position);
    }

    private boolean isLiked(List<ClassDynamicStateBean.LikePersonBean> likeList) {
        // Returns true at the first entry whose creator id equals the user id, skipping null
        // entries; an empty or null list counts as not liked.
        if (likeList == null || likeList.size() <= 0) return false;
        for (int i = 0; i < likeList.size(); i++) {
            ClassDynamicStateBean.LikePersonBean likePersonBean = likeList.get(i);
            if (likePersonBean == null) continue;
            if (likePersonBean.getCreatePerson() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取登录用户头像
     *
     * @return
     */
    private String getCurrentLoginUserHeader() {
        // Reads the cached login user; with no cached user it returns an empty string, and a
        // missing photo is turned into an empty string by the caller.
        UserInfoBean.DataBean userInfo = SharedPreferenceUtils.getInstance(mContext).getUserInfo();
        if (userInfo == null) return "";
        return userInfo.getPhoto();
    }

    // 弹出对话框
    private void initLoadImage(final List<String> image, final String pictureCopy) {
        // Inflates a full-screen popup. Tapping its background closes it, and its action copies
        // the post text and saves each picture.
        View popView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_loadmage_tishi, null);
        final PopupWindow popupWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // 点击空白处关闭
        TextView pop_text = (TextView) popView.findViewById(R.id.tv_empty_bg);
        pop_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        AppCompatTextView pop_simmer = (AppCompatTextView) popView.findViewById(R.id.share_downlad_image);
        pop_simmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Dismisses the popup first, then passes the post text to MyUtils.putCopy, saves
                    // each picture once Glide has loaded it and shows a toast made of two joined strings.
                    popupWindow.dismiss();
                    MyUtils.putCopy(mContext, pictureCopy);
                    for (String url : image) {
                        // Each picture loads as a bitmap asynchronously, so the toast below is
                        // shown before any file has been written, and one file is saved per
                        // picture that finishes loading.
                        Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                saveImage(resource);
                            }
                        });
                    }
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.save_text_to_phone) + "，" + mContext.getResources().getString(R.string.save_image_to_phone), Toast.LENGTH_SHORT).show();
                }
            }
        });
        try {
            // 显示位置
            popupWindow.showAtLocation(iv_user_icon, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 存图片
     */
    private void saveImage(Bitmap bmp) {
        //存取图片
        String name = "JPEG_down" + MyUtils.getTime().substring(7, 12) + ".jpg";
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "test");
        boolean isSuccess;
        // The directory is created on first use; if mkdirs fails, the picture is not written and
        // no scan is sent.
        if (!appDir.exists()) {
            isSuccess = appDir.mkdirs();
        } else {
            isSuccess = true;
        }
        if (isSuccess) {
            //在指定路径创建文件
            File file = new File(appDir, name);
            // The path is captured before writing so the gallery scan below can use it; the scan
            // runs even if the write threw.
            String fileName = file.getAbsolutePath();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // The bitmap is written as a JPEG at quality 100, the highest setting.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //更新图库
            galleryAddPic(fileName);
        }

    }

    /**
     * 通知图库扫描新文件
     *
     * @param path 文件路径
     */
    private void galleryAddPic(String path) {
        // Sends a media-scanner broadcast with the file's URI so the saved picture can show up in
        // the gallery.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }
}

/*
 * Shows one school news post with its author, text, images or video, comment and zan counts, and
 * two switchable lists of comments and zan records. It also lets the user like the post, add
 * comments and delete comments. Every onResume asks the refresh layout to auto refresh, and its
 * onRefresh handler resets both page counters and calls the detail, comment list and zan list
 * requests. Each request's observer parses the JSON reply and writes into the shared lists and
 * views. The detail reply stores dongTaiDetail, which the like toggle, comment add and comment
 * delete then read and change in place to keep the shown counts in step. Keyboard and emoji panel
 * callbacks move the comment input between a collapsed state and an expanded state through
 * changeSmall and changeBig.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.littlejie.circleprogress.utils.CommentUtil;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.CatalogListBean;
import com.zaldelia.coursepatriarch.beans.DongTaiCommentBean;
import com.zaldelia.coursepatriarch.beans.DongTaiDetailBean;
import com.zaldelia.coursepatriarch.beans.DongTaiListBean;
import com.zaldelia.coursepatriarch.beans.DongTaiZanListBean;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.ui.adapter.DongTaiImageAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolNewsCommentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolNewsZanAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.PopWindowUtil;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BaseActivity.KeybordListener, whose showKeybordCallback and closeKeybordCallback
 * below expand and collapse the comment input; changeViewPlace passes this activity to
 * refreshPublishLayout as that listener.
 */
public class SchoolNewsDetailsActivity extends BaseActivity implements BaseActivity.KeybordListener {

    /**
     * Shown only when the detail reply has data type 2; it gets a new model in initSuperPlayer and
     * is reset in onDestroy.
     */
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superPlayerView;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_follow_text)
    TextView tvFollowText;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    /**
     * Receives the post's word description after EmojiConversionUtils has turned it into a
     * SpannableString.
     */
    @BindView(R.id.tv_dongtai_text)
    TextView tvDongtaiText;
    /**
     * Three-column grid over images, shown only for data type 1.
     */
    @BindView(R.id.rlv_dongtai_pic_body)
    RecyclerView rlvDongtaiPicBody;
    /**
     * Tapping this opens the comment input and the soft keyboard.
     */
    @BindView(R.id.ll_comment_num)
    LinearLayout llCommentNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * Tapping this toggles the like locally and then sends the like or cancel request.
     */
    @BindView(R.id.ll_dongtai_like)
    LinearLayout llDongtaiLike;
    @BindView(R.id.tv_dongtai_like_num)
    TextView tvDongtaiLikeNum;
    @BindView(R.id.iv_dongtai_like)
    ImageView ivDongtaiLike;
    @BindView(R.id.ll_shanre)
    LinearLayout llShanre;
    @BindView(R.id.ll_gongnneng_item)
    LinearLayout llGongnnengItem;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.v_comment_line)
    View vCommentLine;
    /**
     * The comment list and the zan list below share one area; the two title tabs keep exactly one
     * of them visible.
     */
    @BindView(R.id.school_comment_body)
    RecyclerView schoolCommentBody;
    @BindView(R.id.tv_zan_title)
    TextView tvZanTitle;
    @BindView(R.id.v_zan_line)
    View vZanLine;
    @BindView(R.id.school_znas_body)
    RecyclerView schoolZnasBody;
    /**
     * Its onRefresh handler drives every reload on this screen, and onResume triggers it through
     * autoRefresh.
     */
    @BindView(R.id.school_news_refresh_layout)
    SmartRefreshLayout schoolNewsRefreshLayout;
    @BindView(R.id.activity_course_detail_comment_top_empty_layout)
    AppCompatTextView activityCourseDetailCommentTopEmptyLayout;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.cl_pic_body)
    RelativeLayout clPicBody;
    @BindView(R.id.activity_course_detail_cover_img)
    ImageView activity_course_detail_cover_img;
    @BindView(R.id.iv_follow_icon)
    ImageView ivFollowIcon;
    /**
     * Text typed here is sent by tv_send_true, cleared by changeSmall, and edited by the emoji
     * widget built in initView.
     */
    @BindView(R.id.activity_course_detail_comment_bottom_input_edit)
    CustomEditText commentEdit;
    @BindView(R.id.activity_course_detail_comment_bottom_sent_btn)
    ImageView activityCourseDetailCommentBottomSentBtn;
    @BindView(R.id.activity_course_detail_comment_bottom_input_container)
    RelativeLayout activityCourseDetailCommentBottomInputContainer;
    /**
     * Passed to refreshPublishLayout as the bottom spacer when the base class reports a layout
     * change.
     */
    @BindView(R.id.activity_course_detail_comment_bottom_empty_layout)
    AppCompatTextView bottomEmptyLayout;
    /**
     * Hidden by changeSmall and shown again only from the ll_comment_num click.
     */
    @BindView(R.id.activity_course_detail_bottom_comment_input_root_layout)
    LinearLayout commentInputLayout;
    @BindView(R.id.iv_comment_small_pic)
    ImageView ivCommentSmallPic;
    @BindView(R.id.tv_send_true)
    TextView tvSendTrue;
    @BindView(R.id.rl_send_and_small)
    RelativeLayout rlSendAndSmall;
    @BindView(R.id.rl_news_details_father)
    RelativeLayout rl_news_details_father;
    /**
     * Visible only in the expanded state; tapping it collapses the input.
     */
    @BindView(R.id.activity_course_detail_top_empty_layout)
    AppCompatTextView topEmptyLayout;
    /**
     * Emoji panel; its size is set in showKeybordCallback and its visibility follows emojiShow.
     */
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    private float firstHeight; //评论输入框的初始高度
    private EmojiWidget emojiWidget;
    private int type = 0;//0显示评论列表，1显示点赞列表
    private HuRequest huRequest;
    /**
     * Read from the launching bundle with 0 as the default, then sent as postId in the detail,
     * list and comment requests.
     */
    private int postId;
    /**
     * Null until the first detail reply with code 200, so the like click checks it before use.
     */
    private DongTaiDetailBean.DataBean dongTaiDetail;
    private CatalogListBean.DataBean.CourseBean moRenVideo;
    /**
     * Replaced with a new instance each time initSuperPlayer runs.
     */
    private SuperPlayerModel model;
    private DongTaiImageAdapter simpleImageAdapter;
    /**
     * Page numbers sent as start. Every caller sets them to 1 before requesting, and a list reply
     * clears old rows only when its page is 1.
     */
    private int commentPage = 1;
    private int zanPage = 1;
    /**
     * Handed to DongTaiImageAdapter at construction; the code changes this list in place and then
     * calls notifyDataSetChanged.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Read from preferences in initView; its id goes to the comment adapter and its mechanismId to
     * the list, like and comment requests.
     */
    private UserInfoBean.DataBean userInfo;
    private SchoolNewsCommentAdapter newsCommentAdapter;
    /**
     * Backs newsCommentAdapter; list replies and deleteComment change it in place.
     */
    private List<DongTaiCommentBean.DataBean.RecordsBean> commentList = new ArrayList<>();
    private SchoolNewsZanAdapter newsZanAdapter;
    /**
     * Backs newsZanAdapter and is refilled by getDongTaiZanList.
     */
    private List<DongTaiZanListBean.DataBean.RecordsBean> zanList = new ArrayList<>();

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_news_details);
    }

    @Override
    public void initData() {
    }

    /**
     * Adapters and listeners are built inside one try block, so an exception there is only logged,
     * and the layout listener and emoji widget after the block are still set up.
     */
    @Override
    public void initView() {
        try {
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.daongtai_detials), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            huRequest = HuRequest.getInstance();
            postId = getBundleValueInt("postId", 0);
            // This is a static field of the player library, so the value applies to every
            // SuperPlayer in the process and stays set after this screen closes.
            SuperPlayerConst.CAN_CHANGE_LARGE = 1;
            userInfo = preferenceUtils.getUserInfo();
            simpleImageAdapter = new DongTaiImageAdapter(mContext, images);
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
            rlvDongtaiPicBody.setLayoutManager(mLayoutManager);
            // Nested scrolling is turned off on all three RecyclerViews so they leave scrolling to
            // the enclosing layout.
            rlvDongtaiPicBody.setNestedScrollingEnabled(false);
            rlvDongtaiPicBody.setAdapter(simpleImageAdapter);
            simpleImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the large image window for the URL at the tapped position in images,
                    // the same list the grid shows.
                    PopWindowUtil.initbigImageWindow(SchoolNewsDetailsActivity.this, images.get(position), tvSendTrue);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            schoolCommentBody.setLayoutManager(linearLayoutManager);
            schoolCommentBody.setHasFixedSize(true);
            schoolCommentBody.setNestedScrollingEnabled(false);
            // userInfo must be non-null here; otherwise the exception is caught by the outer try
            // and the remaining setup inside it is skipped.
            newsCommentAdapter = new SchoolNewsCommentAdapter(this, commentList, userInfo.getId());
            schoolCommentBody.setAdapter(newsCommentAdapter);
            // A child click anywhere in a comment row deletes that comment, taking its id from
            // commentList at the clicked position.
            newsCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    DongTaiCommentBean.DataBean.RecordsBean recordsBean = commentList.get(position);
                    deleteComment(recordsBean.getId(), position);
                }
            });
            LinearLayoutManager zanLayoutManager = new LinearLayoutManager(this);
            schoolZnasBody.setLayoutManager(zanLayoutManager);
            schoolZnasBody.setHasFixedSize(true);
            schoolZnasBody.setNestedScrollingEnabled(false);
            newsZanAdapter = new SchoolNewsZanAdapter(this, zanList);
            schoolZnasBody.setAdapter(newsZanAdapter);
            schoolNewsRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // images is cleared before getDongTaiDetail runs because the detail reply
                    // appends URLs, so without the clear each refresh would repeat them.
                    images.clear();
                    simpleImageAdapter.notifyDataSetChanged();
                    commentPage = 1;
                    getDongTaiCommentList();
                    zanPage = 1;
                    getDongTaiZanList();
                    getDongTaiDetail();
                    // Ends the refresh animation after 1000 ms whether or not the three requests
                    // have replied.
                    schoolNewsRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // Load more only closes its indicator; no further pages are requested, so each
                    // list shows page 1 only.
                    refreshlayout.finishLoadMore();
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
        rl_news_details_father.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        // Read once here and later passed to refreshPublishLayout in changeViewPlace.
        firstHeight = commentInputLayout.getHeight();
        //初始化表情选择器
        emojiWidget = new EmojiWidget(this, this, ON_EMOJI_CHANGE, mUIHandler, commentEdit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh runs on every resume, not just the first, so returning from another screen
        // reloads the post and both lists; the null check skips it when the view was not bound.
        if (schoolNewsRefreshLayout != null) {
            schoolNewsRefreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.tv_comment_title, R.id.tv_zan_title, R.id.tv_send_true, R.id.activity_course_detail_top_empty_layout,
            R.id.ll_comment_num, R.id.ll_dongtai_like, R.id.iv_comment_small_pic, 2131297223})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two tab cases mirror each other: the chosen title turns black and its underline
            // and list show, while the other title turns gray and its underline and list are
            // hidden.
            case R.id.tv_comment_title:
                type = 0;
                tvCommentTitle.setTextColor(getResources().getColor(R.color.black));
                tvZanTitle.setTextColor(getResources().getColor(R.color.color_959BAF));
                vCommentLine.setVisibility(View.VISIBLE);
                vZanLine.setVisibility(View.GONE);
                schoolCommentBody.setVisibility(View.VISIBLE);
                schoolZnasBody.setVisibility(View.GONE);
                break;
            case R.id.tv_zan_title:
                type = 1;
                tvCommentTitle.setTextColor(getResources().getColor(R.color.color_959BAF));
                tvZanTitle.setTextColor(getResources().getColor(R.color.black));
                vCommentLine.setVisibility(View.GONE);
                vZanLine.setVisibility(View.VISIBLE);
                schoolCommentBody.setVisibility(View.GONE);
                schoolZnasBody.setVisibility(View.VISIBLE);
                break;
            // Empty text only shows a toast; otherwise the text goes to addDongTaiComment, and the
            // editor is not cleared here.
            case R.id.tv_send_true:
                String comment = commentEdit.getText().toString();
                if (!TextUtils.isEmpty(comment)) {
                    addDongTaiComment(comment);
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.please_input_comment_content), Toast.LENGTH_SHORT).show();
                }
                break;
            // Tapping the spacer above the expanded input hides both the emoji panel and the
            // keyboard, and changeSmall also throws away any unsent text.
            case R.id.activity_course_detail_top_empty_layout:
                emojiShow = false;
                ll_emoji.setVisibility(View.GONE);
                CommonUtil.hideSoftKeyboard(this);//软键盘收起来
                changeSmall();
                break;
            case R.id.ll_comment_num:
                commentInputLayout.setVisibility(View.VISIBLE);
                // The editor is made focusable and focused before showSoftKeyboard so the keyboard
                // opens for commentEdit.
                commentEdit.setFocusable(true);
                commentEdit.setFocusableInTouchMode(true);
                commentEdit.requestFocus();
                CommonUtil.showSoftKeyboard(this, commentEdit);
                break;
            // The like state is changed on screen before the request is sent. If the server
            // rejects it, the reply only shows a toast and the local count and icon stay changed.
            // A tap does nothing until a successful detail reply has set dongTaiDetail. Example:
            // 5 likes while liked, then a tap shows 4, the empty icon, and sends likeOrCancelLike
            // 0.
            case R.id.ll_dongtai_like:
                if (dongTaiDetail == null) {
                    break;
                }
                if (dongTaiDetail.isIsLikePost()) {
                    int likeCount = dongTaiDetail.getPostLikeCount() - 1;
                    dongTaiDetail.setPostLikeCount(likeCount);
                    tvDongtaiLikeNum.setText(likeCount + "");
                    tvZanTitle.setText("赞 " + likeCount);
                    ivDongtaiLike.setImageResource(R.mipmap.dongtai_zan_false);
                    dongTaiDetail.setIsLikePost(false);
                    dongTaiZanFalse(dongTaiDetail.getId());
                } else {
                    int likeCount = dongTaiDetail.getPostLikeCount() + 1;
                    dongTaiDetail.setPostLikeCount(likeCount);
                    tvDongtaiLikeNum.setText(likeCount + "");
                    tvZanTitle.setText("赞 " + likeCount);
                    ivDongtaiLike.setImageResource(R.mipmap.dongtai_zan_true);
                    dongTaiDetail.setIsLikePost(true);
                    dongTaiZanTrue(dongTaiDetail.getId());
                }
                break;
            case R.id.iv_comment_small_pic://表情
                // Opening the panel hides the keyboard, and setting emojiShow first keeps
                // closeKeybordCallback from collapsing the input; changeBig keeps it expanded.
                // Going back to the keyboard sets the panel INVISIBLE rather than GONE, so it
                // still holds its space.
                if (!emojiShow) {
                    //显示表情
                    emojiShow = true;
                    ll_emoji.setVisibility(View.VISIBLE);
                    CommonUtil.hideSoftKeyboard(this);//隐藏键盘
                    changeBig();
                } else {
                    //显示输入法
                    emojiShow = false;
                    ll_emoji.setVisibility(View.INVISIBLE);
                    CommonUtil.showSoftKeyboard(this, commentEdit);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fetches the post by postId. An empty or unparsable reply toasts the fail string, a code
     * other than 200 toasts the server message, and an exception in the handler is only logged.
     */
    private void getDongTaiDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        huRequest.getDongTaiDetail(map, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                try {
                    if (TextUtils.isEmpty(t)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiDetailBean bean = JSON.parseObject(t, DongTaiDetailBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        DongTaiDetailBean.DataBean data = bean.getData();
                        // Stored before the views are filled, so the like, comment and delete
                        // handlers work from this same object and change its counts in place.
                        dongTaiDetail = data;
                        LoadPhotoUtils.loadPhotoCircle(SchoolNewsDetailsActivity.this, data.getUserPhoto(), ivUserHead);
                        tvUserName.setText(data.getUserName());
                        tvCreatTime.setText(data.getCreateTime());
                        SpannableString expressionString = EmojiConversionUtils.INSTANCE.getExpressionString(SchoolNewsDetailsActivity.this.mContext, data.getWordDescription());
                        tvDongtaiText.setText(expressionString);
                        tvCommentNum.setText(data.getPostCommentsCount() + "");
                        tvCommentTitle.setText("评论 " + data.getPostCommentsCount());
                        tvDongtaiLikeNum.setText(data.getPostLikeCount() + "");
                        tvZanTitle.setText("赞 " + data.getPostLikeCount());
                        if (data.isIsLikePost()) {
                            ivDongtaiLike.setImageResource(R.mipmap.dongtai_zan_true);
                        } else {
                            ivDongtaiLike.setImageResource(R.mipmap.dongtai_zan_false);
                        }

                        // Type 1 treats dataUrl as comma separated image URLs: "a.jpg,b.jpg" gives
                        // two grid cells, and "a.jpg,b.jpg," also gives two, because String.split
                        // drops trailing empty strings. Type 2 treats dataUrl as one video URL,
                        // and any other type hides both views.
                        if (1 == data.getDataType()) {
                            String datakey = data.getDataUrl();
                            String[] urls = datakey.split(",");
                            images.addAll(Arrays.asList(urls));
                            simpleImageAdapter.notifyDataSetChanged();
                            rlvDongtaiPicBody.setVisibility(View.VISIBLE);
                            superPlayerView.setVisibility(View.GONE);
                        } else if (2 == data.getDataType()) {
                            initSuperPlayer(data.getDataUrl());
                            rlvDongtaiPicBody.setVisibility(View.GONE);
                            superPlayerView.setVisibility(View.VISIBLE);
                        } else {
                            rlvDongtaiPicBody.setVisibility(View.GONE);
                            superPlayerView.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Builds a new model for the URL, installs the resize callback and starts playback with
     * playWithMode.
     */
    private void initSuperPlayer(String videoURL) {
        model = new SuperPlayerModel();
        model.videoURL = videoURL;
        model.isVideo = true;
        model.isAwayShowControllBar = false;
        model.isCanChange = false;
        model.isAwayShowHolderImage = true;
        model.isShowControllerContainer = true;
        model.isNeedAdjust = false;
        model.isLive = false;
        model.title = "";
        model.width = CommonUtil.getScreenWidthPixels(this);
        // The initial height is 220 dp in pixels, the same height showViews sets again.
        model.height = CommentUtil.dip2px(this, 220);

        // Holds the value of ScreenUtils.getScreenWidth, taken once when the player is set up;
        // hideViews uses it as the player height at full width.
        final int screenHeight = ScreenUtils.getScreenWidth(this);
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.PlayerViewCallback() {
            @Override
            public void hideViews() {
                requestFulScreen(false, true, true);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight);
                superPlayerView.setLayoutParams(layoutParams);

            }

            @Override
            public void showViews() {
                requestFulScreen(false, true, true);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(SchoolNewsDetailsActivity.this, 220));
                superPlayerView.setLayoutParams(layoutParams2);
            }
            @Override
            public void onQuit(int playMode) {

            }
        });

        superPlayerView.playWithMode(model);

        // Both controls are hidden after playWithMode. The cast assumes iv_fullscreen inside
        // controller_small is an ImageView, otherwise a ClassCastException is thrown here.
        superPlayerView.getChangeLarge().setVisibility(View.GONE);
        ((ImageView) superPlayerView.findViewById(R.id.controller_small).findViewById(R.id.iv_fullscreen))
                .setVisibility(View.GONE);
    }

    /**
     * Requests page commentPage for postId under the user's mechanismId. On code 200 the old rows
     * are cleared only on page 1, then the new records are appended: with 3 old rows and 2 records
     * on page 1 the list ends with 2. A null records list leaves the old rows and skips the
     * notify.
     */
    private void getDongTaiCommentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        map.put("postId", postId);
        map.put("start", commentPage);
        huRequest.getDongTaiCommentList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                try {
                    if (TextUtils.isEmpty(t)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiCommentBean bean = JSON.parseObject(t, DongTaiCommentBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        if (commentList != null && commentList.size() > 0 && commentPage == 1) {
                            commentList.clear();
                        }
                        List<DongTaiCommentBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        if (records != null) {
                            commentList.addAll(records);
                            newsCommentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Same flow as getDongTaiCommentList, using zanPage, zanList and newsZanAdapter; the like
     * requests call it again after a 200 reply.
     */
    private void getDongTaiZanList() {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        map.put("postId", postId);
        map.put("start", zanPage);
        huRequest.getDongTaiZanList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                try {
                    if (TextUtils.isEmpty(t)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiZanListBean bean = JSON.parseObject(t, DongTaiZanListBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        if (zanList != null && zanList.size() > 0 && zanPage == 1) {
                            zanList.clear();
                        }
                        List<DongTaiZanListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        if (records != null) {
                            zanList.addAll(records);
                            newsZanAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * On code 200 the row is found again by id when the reply comes, so it is matched even if the
     * list was reloaded in the meantime. If no row matches, the list stays the same but the count
     * still drops, for example from 7 to 6. The count update needs dongTaiDetail, and an exception
     * there is only logged.
     */
    private void deleteComment(int postCommentId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("postCommentId", postCommentId);
        huRequest.deleteComment(map, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                try {
                    if (TextUtils.isEmpty(t)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    IsOkBean bean = JSON.parseObject(t, IsOkBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        //删除成功
                        for (int i = 0; i < commentList.size(); i++) {
                            if (commentList.get(i).getId() == postCommentId) {
                                commentList.remove(i);
                                break;
                            }
                        }
                        newsCommentAdapter.notifyDataSetChanged();
                        int commentCount = dongTaiDetail.getPostCommentsCount() - 1;
                        dongTaiDetail.setPostCommentsCount(commentCount);
                        tvCommentNum.setText(commentCount + "");
                        tvCommentTitle.setText("评论 " + commentCount);
                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Resets the player when the screen is destroyed; the null check covers a view that was never
     * bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (superPlayerView != null) {
            superPlayerView.resetPlayer();
        }
    }


    /**
     * Sends likeOrCancelLike 1 for the given post. The reply is parsed as DongTaiListBean only to
     * read its code and message, and a 200 reply reloads page 1 of the zan list so the new entry
     * appears.
     */
    private void dongTaiZanTrue(int dongTaiId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        map.put("likeOrCancelLike", 1);
        map.put("postId", dongTaiId);
        huRequest.dongTaiZanTrue(map, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                try {

                    if (TextUtils.isEmpty(t)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiListBean bean = JSON.parseObject(t, DongTaiListBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() != 200) {
                        ToastUtils.longToast(bean.getMessage());
                    } else {
                        zanPage = 1;
                        getDongTaiZanList();
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Same flow as dongTaiZanTrue, but through huRequest.dongTaiZanFalse with likeOrCancelLike 0,
     * so a 200 reply reloads the zan list without the removed entry.
     */
    private void dongTaiZanFalse(int dongTaiId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        map.put("likeOrCancelLike", 0);
        map.put("postId", dongTaiId);
        huRequest.dongTaiZanFalse(map, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                try {

                    if (TextUtils.isEmpty(t)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiListBean bean = JSON.parseObject(t, DongTaiListBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() != 200) {
                        ToastUtils.longToast(bean.getMessage());
                    } else {
                        zanPage = 1;
                        getDongTaiZanList();
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * The currentVisibility flag is not used. The base layout is adjusted with the bottom spacer
     * and the input height recorded in initView.
     */
    @Override
    protected void changeViewPlace(boolean currentVisibility, Rect rect) {
        super.refreshPublishLayout(null, bottomEmptyLayout,
                null, rect, firstHeight, this);
    }

    @Override
    public void showKeybordCallback() {
        // On a screen with a notch the root view is scrolled by 22 dp while the keyboard is up,
        // and closeKeybordCallback scrolls it back to 0.
        if (((MyApplication) getApplication()).hasNotchInScreen(this)) {
            rl_news_details_father.scrollTo(0, CommonUtil.dip2px(this, 22));
        }
        changeBig();
        // The emoji panel's size is set only here, to full width and the base class's endHeight,
        // so its height comes from the last time the keyboard was shown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_emoji.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = endHeight;
        ll_emoji.setLayoutParams(params);
    }

    @Override
    public void closeKeybordCallback() {
        if (((MyApplication) getApplication()).hasNotchInScreen(this)) {
            rl_news_details_father.scrollTo(0, CommonUtil.dip2px(this, 0));
        }
        // The input collapses only when the keyboard closes without the emoji panel open. When the
        // emoji button hid the keyboard, emojiShow is already true and the expanded input stays.
        if (!emojiShow) {
            changeSmall();
        }
    }

    /**
     * Expanded state: the top spacer becomes visible so a tap on it can collapse the input,
     * llFollow hides, rlSendAndSmall shows, and the editor grows to at least three lines.
     */
    private void changeBig() {
        topEmptyLayout.setVisibility(View.VISIBLE);
        llFollow.setVisibility(View.GONE);
        rlSendAndSmall.setVisibility(View.VISIBLE);
        commentEdit.setMinLines(3);
    }

    /**
     * Undoes changeBig and also hides the whole input and the emoji panel and clears the editor,
     * so every collapse throws away unsent text.
     */
    private void changeSmall() {
        commentInputLayout.setVisibility(View.GONE);
        topEmptyLayout.setVisibility(View.GONE);
        llFollow.setVisibility(View.VISIBLE);
        rlSendAndSmall.setVisibility(View.GONE);
        commentEdit.setText("");
        commentEdit.setMinLines(1);
        ll_emoji.setVisibility(View.GONE);
    }


    /**
     * On code 200 the comment list is reloaded from page 1 instead of inserting the new comment
     * locally, while the shown count goes up locally, for example from 4 to 5. A reply other than
     * 200 leaves the keyboard and the typed text as they are.
     */
    private void addDongTaiComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("mechanismId", userInfo.getMechanismId());
        map.put("postId", postId);
        huRequest.addDongTaiComment(map, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                try {
                    if (TextUtils.isEmpty(t)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    IsOkBean bean = JSON.parseObject(t, IsOkBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        commentPage = 1;
                        getDongTaiCommentList();
                        int commentCount = dongTaiDetail.getPostCommentsCount() + 1;
                        dongTaiDetail.setPostCommentsCount(commentCount);
                        tvCommentNum.setText(commentCount + "");
                        tvCommentTitle.setText("评论 " + commentCount);
                        CommonUtil.hideSoftKeyboard(SchoolNewsDetailsActivity.this);//隐藏键盘
                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Message code given to EmojiWidget in initView and matched in handleMessage; messages with
     * any other code are ignored.
     */
    private static final int ON_EMOJI_CHANGE = 193;
    private boolean emojiShow = false;
    /**
     * Created with the activity object even though it is declared last, so it exists before
     * initView hands it to EmojiWidget. The no-argument Handler is bound to the creating thread's
     * Looper, here the main thread that constructs the activity.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_EMOJI_CHANGE://表情类
                    emojiWidget.refreshWidgetUI(msg);
            }
        }
    };


}

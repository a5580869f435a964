/*
 * Shows a single article, its paged comment list, a comment box with an emoji panel, and a follow
 * toggle. initView builds the request client, the comment adapter, the emoji widget and the
 * WebView helpers, and initData then fires the detail and first comment-page requests, so it needs
 * those objects to exist first. The detail reply fills the header, stores articleDetail for the
 * follow button, and pushes the article body into an HTML template inside the WebView. The comment
 * box switches between a compact and an expanded state through changeBig and changeSmall, driven
 * by taps and keyboard callbacks. The emojiShow flag and page are shared across those paths.
 */
package com.zaldelia.coursepatriarch.ui.activity.article;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.ArticleCommentListBean;
import com.zaldelia.coursepatriarch.beans.ArticleDetailBean;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.WebViewHelper;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.ui.adapter.MyCommentDetailsAdapter;
import com.zaldelia.coursepatriarch.utils.Base64Util;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiWidget;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：   文章详情
 */
public class ArticleDetailsActivity extends BaseActivity implements BaseActivity.KeybordListener {

    @BindView(R.id.iv_author_pic)
    ImageView ivAuthorPic;
    @BindView(R.id.tv_article_title)
    AppCompatTextView tvArticleTitle;
    @BindView(R.id.tv_article_author)
    TextView tvArticleAuthor;
    @BindView(R.id.tv_author_time)
    TextView tvAuthorTime;
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    @BindView(R.id.rl_author_body)
    RecyclerView rlAuthorBody;
    @BindView(R.id.wv_author_detail_webview)
    WebView detailWebView;
    //评论
    @BindView(R.id.tv_all_comment_num)
    TextView tvAllCommentNum;
    @BindView(R.id.iv_comment_small_pic)
    ImageView ivCommentSmallPic;
    //关注
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.iv_follow_icon)
    ImageView ivFollowIcon;
    @BindView(R.id.tv_follow_text)
    TextView tvFollowText;
    //评论
    @BindView(R.id.activity_course_detail_comment_bottom_empty_layout)
    AppCompatTextView bottomEmptyLayout;
    @BindView(R.id.activity_course_detail_comment_bottom_input_edit)
    CustomEditText commentEdit;
    @BindView(R.id.activity_course_detail_bottom_comment_input_root_layout)
    LinearLayout commentInputLayout;
    @BindView(R.id.activity_course_detail_comment_top_empty_layout)
    AppCompatTextView activityCourseDetailCommentTopEmptyLayout;
    @BindView(R.id.activity_course_detail_top_empty_layout)
    AppCompatTextView topEmptyLayout;
    @BindView(R.id.activity_course_detail_comment_bottom_input_container)
    RelativeLayout activityCourseDetailCommentBottomInputContainer;
    @BindView(R.id.activity_course_detail_comment_bottom_sent_btn)
    ImageView activityCourseDetailCommentBottomSentBtn;
    @BindView(R.id.rl_send_and_small)
    RelativeLayout rlSendAndSmall;
    @BindView(R.id.tv_send_true)
    TextView tvSendTrue;
    @BindView(R.id.article_detail_nested_scroll_view)
    NestedScrollView articleDetailNestedScrollView;
    @BindView(R.id.article_detail_refresh_layout)
    SmartRefreshLayout articleDetailRefreshLayout;
    @BindView(R.id.rl_article_detail_father)
    RelativeLayout rl_article_detail_father;

    private LinearLayoutManager mLayoutManager;
    private MyCommentDetailsAdapter commentDetailsAdapter;
    List<ArticleCommentListBean.DataBean.ListBean> commentList = new ArrayList<>();
    private ArticleDetailBean.DataBean articleDetail;
    private HuRequest huRequest;
    /**
     * Article id read from the launching bundle. It defaults to 0 when the key is absent, and
     * every request sends it as the articleId parameter.
     */
    private int acticleId;
    private WebViewHelper mWebViewHelper;
    private HtmlRequestUtils htmlRequestUtils;
    /**
     * Height of the comment input layout as read in initView. It is passed unchanged to
     * refreshPublishLayout each time the layout changes.
     */
    private float firstHeight;
    private EmojiWidget emojiWidget;
    /**
     * True while the emoji panel is open. closeKeybordCallback reads it so that hiding the
     * keyboard to open the panel does not collapse the comment box.
     */
    private boolean emojiShow = false;
    /**
     * Message what code given to EmojiWidget. mUIHandler matches it to route the widget's messages
     * back to refreshWidgetUI.
     */
    private static final int ON_EMOJI_CHANGE = 0XC1;
    /**
     * 1-based comment page, sent as "start". A refresh resets it to 1, and a successful comment
     * reply sets it to the page it answered.
     */
    private int page = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article_details);
    }

    @Override
    public void initView() {

        try {
            huRequest = new HuRequest();

            // Any exception during setup is only logged, so a failure here leaves later fields
            // null and the screen partly initialised.
            requestFulScreen(false, true, true);

            mCustomToolbar.setToolbarDefault(resources.getString(R.string.article_details_title), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            acticleId = getBundleValueInt("acticleId", 0);
            commentInputLayout.setVisibility(View.VISIBLE);

            mLayoutManager = new LinearLayoutManager(this);
            rlAuthorBody.setLayoutManager(mLayoutManager);
            // The list does not take nested scroll events itself. Scrolling to the comments is
            // done on articleDetailNestedScrollView, as in getAddComment.
            rlAuthorBody.setNestedScrollingEnabled(false);
            rlAuthorBody.setHasFixedSize(true);
            commentDetailsAdapter = new MyCommentDetailsAdapter(this, commentList);
            rlAuthorBody.setAdapter(commentDetailsAdapter);

            // 为SmartRefreshLayout设置监听器
            articleDetailRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    //刷新数据
                    page = 1;
                    getArticleCommentList();
                    // The refresh header is closed after a fixed 1000 ms rather than when the
                    // reply arrives, so it can close before or after the list updates.
                    articleDetailRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    //加载更多
                    page++;
                    getArticleCommentList();
                    page--;
                    // Same fixed delay for the footer. page is advanced only while the request is
                    // built; the reply keeps it once the page has loaded.
                    articleDetailRefreshLayout.finishLoadMore(1000);
                }
            });


            // Registers the base class's global-layout listener on the root layout so that
            // keyboard and layout changes reach this activity's callbacks.
            rl_article_detail_father.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

            firstHeight = commentInputLayout.getHeight();
            // The widget writes into commentEdit and reports back through mUIHandler using
            // ON_EMOJI_CHANGE.
            emojiWidget = new EmojiWidget(this, this, ON_EMOJI_CHANGE, mUIHandler, commentEdit);
            mWebViewHelper = new WebViewHelper(mContext, detailWebView);
            htmlRequestUtils = new HtmlRequestUtils(this);
            // Making the title focusable in touch mode and requesting focus puts the initial focus
            // on the title view rather than on another focusable view.
            tvArticleTitle.setFocusable(true);
            tvArticleTitle.setFocusableInTouchMode(true);
            tvArticleTitle.requestFocus();
            tvArticleTitle.requestFocusFromTouch();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }


    @Override
    public void initData() {
        try {
            // Both requests are independent and asynchronous, so the header and the comment list
            // can fill in either order.
            getArticleDetails();
            getArticleCommentList();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }


    @OnClick({R.id.tv_send_true, R.id.iv_comment_small_pic, R.id.activity_course_detail_top_empty_layout, R.id.ll_follow})
    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            switch (id) {
                case R.id.tv_send_true:
                    // TextUtils.isEmpty only rejects an empty string, so a comment made only of
                    // spaces is still sent.
                    String comment = commentEdit.getText().toString();
                    if (!TextUtils.isEmpty(comment)) {
                        getAddComment(comment);
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.please_input_comment_content), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ll_follow:
                    // collect 2 means not followed, so the tap sends a follow; any other value
                    // sends an unfollow. articleDetail stays null until the detail request
                    // succeeds, so a tap before then only shows the load-failure message.
                    if (articleDetail == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    } else if (2 == articleDetail.getCollect()) {
                        addArticleFollow(acticleId);
                    } else {
                        removeArticleFollow(acticleId);
                    }
                    break;
                case R.id.iv_comment_small_pic:
                    // The first tap opens the panel and hides the keyboard; emojiShow is set
                    // before hideSoftKeyboard so the keyboard-close callback keeps the box
                    // expanded. The next tap reverses this.
                    if (!emojiShow) {
                        emojiShow = true;
                        ll_emoji.setVisibility(View.VISIBLE);
                        CommonUtil.hideSoftKeyboard(this);
                        changeBig();
                    } else {
                        emojiShow = false;
                        // INVISIBLE keeps the panel's space in the layout while the keyboard comes
                        // back. The collapse path uses GONE instead.
                        ll_emoji.setVisibility(View.INVISIBLE);
                        CommonUtil.showSoftKeyboard(this, commentEdit);
                    }

                    break;
                case R.id.activity_course_detail_top_empty_layout:
                    // Tapping the empty area above the input dismisses both the emoji panel and
                    // the keyboard and returns the box to its compact state. getAddComment reuses
                    // this path after a successful post.
                    emojiShow = false;
                    ll_emoji.setVisibility(View.GONE);
                    CommonUtil.hideSoftKeyboard(this);
                    changeSmall();
                    break;
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }


    @Override
    protected void changeViewPlace(boolean currentVisibility, Rect rect) {
        // Only bottomEmptyLayout is passed as a view, and the other two view arguments are null.
        // The visible rect and firstHeight let the base class reposition the publish area.
        super.refreshPublishLayout(null, bottomEmptyLayout, null, rect, firstHeight, this);
    }


    @Override
    public void showKeybordCallback() {
        // On screens with a notch, the root is shifted up by 22dp while the keyboard is shown.
        // closeKeybordCallback scrolls it back to 0.
        if (((MyApplication) getApplication()).hasNotchInScreen(this)) {
            rl_article_detail_father.scrollTo(0, CommonUtil.dip2px(this, 22));
        }
        changeBig();
        // Sizes the emoji panel to full width and to endHeight, a value held by the base class, so
        // the panel gets that height when it is opened.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_emoji.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = endHeight;
        ll_emoji.setLayoutParams(layoutParams);
    }


    @Override
    public void closeKeybordCallback() {
        if (((MyApplication) getApplication()).hasNotchInScreen(this)) {
            rl_article_detail_father.scrollTo(0, CommonUtil.dip2px(this, 0));
        }

        // If the keyboard closed because the emoji panel opened, the box stays expanded; otherwise
        // it collapses and the draft text is cleared.
        if (!emojiShow) {
            changeSmall();
        }
    }

    /**
     * Expanded state: shows the tap-to-dismiss area and the send and emoji controls, hides the
     * follow button, and lets the edit box grow to at least three lines.
     */
    private void changeBig() {
        topEmptyLayout.setVisibility(View.VISIBLE);
        llFollow.setVisibility(View.GONE);
        rlSendAndSmall.setVisibility(View.VISIBLE);
        commentEdit.setMinLines(3);
    }

    /**
     * Compact state: reverses changeBig, and also clears the draft text and removes the emoji
     * panel from the layout, so any unsent text is lost on collapse.
     */
    private void changeSmall() {
        topEmptyLayout.setVisibility(View.GONE);
        llFollow.setVisibility(View.VISIBLE);
        rlSendAndSmall.setVisibility(View.GONE);
        commentEdit.setText("");
        commentEdit.setMinLines(1);
        ll_emoji.setVisibility(View.GONE);
    }


    /**
     * Receives the article content, not a URL. It loads the HTML template from HtmlRequestUtils,
     * and only after that page finishes does it inject the content. If the content is null,
     * nothing is loaded at all.
     */
    private void initWebView(final String endUrl) {
        if (endUrl == null) return;
        String html = htmlRequestUtils.getCourseIntro();
        mWebViewHelper.loadUrl(html);

        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setDetailToH5Page(endUrl);
            }
        });
    }


    private void setDetailToH5Page(final String detail) {
        if (detailWebView == null) return;

        // Posting queues the JavaScript call on the view's UI thread, after the current
        // page-finished callback returns.
        detailWebView.post(new Runnable() {

            @Override
            public void run() {
                Base64Util.encrypt(detail);
                // 内容作为转义后的JS字符串字面量传入
                detailWebView.loadUrl("javascript:setData( " + JSONObject.quote(detail) + ")");
            }
        });
    }


    /**
     * Runs on the thread that creates the activity, which is where EmojiWidget's ON_EMOJI_CHANGE
     * messages are handled. Any other what code is ignored.
     */
    private Handler mUIHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_EMOJI_CHANGE:
                    emojiWidget.refreshWidgetUI(msg);
                    break;
            }
        }
    };


    //文章详情
    private void getArticleDetails() {

        Map paramMap = new HashMap();
        paramMap.put("articleId", acticleId);

        // Every failure path (empty body, unparsable JSON, non-200 code) only shows a toast and
        // leaves articleDetail null, so the follow button keeps reporting a load failure.
        huRequest.getArticleDetail(paramMap, new BaseObserver<String>() {

            @Override
            public void onNext(String response) {

                try {

                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    ArticleDetailBean articleDetailBean = JSON.parseObject(response, ArticleDetailBean.class);
                    if (articleDetailBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (articleDetailBean.getCode() == 200) {

                        articleDetail = articleDetailBean.getData();

                        tvArticleTitle.setText(articleDetail.getName());
                        tvArticleAuthor.setText(articleDetail.getAuthor());
                        // Only the part before the first space is shown. For example, "d t" shows
                        // "d", and a value with no space is shown whole.
                        String[] split = articleDetail.getCreateTime().split(" ");
                        tvAuthorTime.setText(split[0]);
                        Glide.with(ArticleDetailsActivity.this).load(articleDetail.getCoverUrl()).into(ivAuthorPic);

                        // Only collect 1 shows the followed icon; every other value shows the
                        // not-followed icon.
                        if (1 == articleDetail.getCollect()) {
                            ivFollowIcon.setImageResource(R.mipmap.video_follow_true);
                        } else {
                            ivFollowIcon.setImageResource(R.mipmap.video_follow_false);
                        }
                        initWebView(articleDetail.getContent());
                    } else {
                        ToastUtils.longToast(articleDetailBean.getMessage());
                    }
                } catch (
                        Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    //文章评论列表
    private void getArticleCommentList() {

        Map paramMap = new HashMap();
        // requestPage is captured because page changes again in onLoadMore right after this call.
        // For example, from page 2 a load-more asks for 3 and page drops back to 2; a successful
        // reply sets it to 3, while a failed one leaves it at 2, so the next pull asks for 3
        // again.
        final int requestPage = page;
        paramMap.put("start", requestPage);
        paramMap.put("articleId", acticleId);

        huRequest.getArticleCommentList(paramMap, new BaseObserver<String>() {

            @Override
            public void onNext(String response) {

                try {
                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    ArticleCommentListBean articlecommentListBean = JSON.parseObject(response, ArticleCommentListBean.class);
                    if (articlecommentListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (articlecommentListBean.getCode() == 200) {
                        // Only a reply for page 1 replaces the list. Replies for later pages are
                        // appended to what is already shown.
                        if (commentList != null && commentList.size() > 0 && requestPage == 1) {
                            commentList.clear();
                        }
                        List<ArticleCommentListBean.DataBean.ListBean> list = articlecommentListBean.getData().getList();
                        commentList.addAll(list);
                        page = requestPage;
                        commentDetailsAdapter.notifyDataSetChanged();
                        // The header shows the server's total, not the loaded count. For example,
                        // a total of 12 gives the label followed by "(12)" even when only the
                        // first page is loaded.
                        tvAllCommentNum.setText(getResources().getString(R.string.school_video_all_comment) + "(" + articlecommentListBean.getData().getTotal() + ")");

                    } else {
                        ToastUtils.longToast(articlecommentListBean.getMessage());
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    //添加评论
    private void getAddComment(String content) {

        Map paramMap = new HashMap();
        paramMap.put("content", content);
        paramMap.put("articleId", acticleId);

        huRequest.getAddComment(paramMap, new BaseObserver<String>() {

            @Override
            public void onNext(String response) {

                try {

                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    IsOkBean addCommentBean = JSON.parseObject(response, IsOkBean.class);
                    if (addCommentBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (addCommentBean.getCode() == 200) {
                        // After a successful post, the list is reloaded from page 1 so the new
                        // comment appears. The view then scrolls to 200 px above the comment
                        // count, and the box is collapsed through the same path as a tap on the
                        // empty area.
                        page = 1;
                        getArticleCommentList();
                        int scrollY = tvAllCommentNum.getTop() - 200;
                        articleDetailNestedScrollView.smoothScrollTo(0, scrollY);
                        onViewClicked(topEmptyLayout);

                    } else {
                        ToastUtils.longToast(addCommentBean.getMessage());
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    // 文章立即关注
    private void addArticleFollow(int articleId) {

        Map paramMap = new HashMap();
        paramMap.put("articleId", articleId);

        huRequest.addArticleFollow(paramMap, new BaseObserver<String>() {

            @Override
            public void onNext(String response) {

                try {

                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    IsOkBean isOkBean = JSON.parseObject(response, IsOkBean.class);
                    if (isOkBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (isOkBean.getCode() == 200) {
                        // Keeps collect in step with the icon, so the next follow tap sends an
                        // unfollow.
                        articleDetail.setCollect(1);
                        ivFollowIcon.setImageResource(R.mipmap.video_follow_true);

                    } else {
                        ToastUtils.longToast(isOkBean.getMessage());
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    // 文章取消关注
    private void removeArticleFollow(int articleId) {

        Map paramMap = new HashMap();
        paramMap.put("articleId", articleId);

        huRequest.removeArticleFollow(paramMap, new BaseObserver<String>() {

            @Override
            public void onNext(String response) {

                try {

                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    IsOkBean isOkBean = JSON.parseObject(response, IsOkBean.class);
                    if (isOkBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (isOkBean.getCode() == 200) {
                        // Sets collect to 2, the value onViewClicked treats as not followed, so
                        // the next tap sends a follow again.
                        articleDetail.setCollect(2);
                        ivFollowIcon.setImageResource(R.mipmap.video_follow_false);

                    } else {
                        ToastUtils.longToast(isOkBean.getMessage());
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

}

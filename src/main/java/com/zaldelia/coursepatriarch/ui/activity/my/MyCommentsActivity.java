/*
 * Shows two paged lists of comments, one on videos and one on articles, in two RecyclerViews under
 * a two-tab header; a tap on a tab shows one list and hides the other. initData asks for page 1 of
 * both lists, and the type field set by the tab taps decides which list pull-to-refresh and
 * load-more reload or extend. Each list has its own page counter, and only a reply with code 200
 * sets it to the page that reply was asked for, clearing the list first when that page is 1.
 * Tapping a row's child view deletes that comment on the server and drops the row once the server
 * accepts. Tapping the row itself opens the video or article screen. A Handler made when the
 * activity is built passes emoji messages to the EmojiWidget created in initView.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.MyArticleCommentListBean;
import com.zaldelia.coursepatriarch.beans.MyVideoCommentListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MyCommentArticleAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.MyCommentClassAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentsActivity extends BaseActivity {


    @BindView(R.id.iv_first_line)
    ImageView ivFirstLine;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_my_comments_tab_layout)
    LinearLayout llMyCommentsTabLayout;
    @BindView(R.id.rl_my_comments_class)
    RelativeLayout rlMyCommentsClass;
    @BindView(R.id.rl_my_comments_article)
    RelativeLayout rlMyCommentsArticle;
    @BindView(R.id.rlv_class_body)
    RecyclerView rlvClassBody;
    @BindView(R.id.rlv_article_body)
    RecyclerView rlvArticleBody;
    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout commonRefreshLayout;
    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    @BindView(R.id.empty_view_no_data_text)
    TextView emptyViewNoDataText;
    @BindView(R.id.common_empty_view)
    FrameLayout commonEmptyView;
    @BindView(R.id.tv_my_comments_class_label)
    AppCompatTextView tvMyCommentsClassLabel;
    @BindView(R.id.v_my_comments_class_line)
    View vMyCommentsClassLine;
    @BindView(R.id.tv_my_comments_article_label)
    AppCompatTextView tvMyCommentsArticleLabel;
    @BindView(R.id.v_my_comments_article_line)
    View vMyCommentsArticleLine;
    private HuRequest huRequest;
    private MyCommentClassAdapter classAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * These lists are handed to the adapters in initView, and later code only changes them in
     * place (clear, addAll, remove) and then calls notifyDataSetChanged. It never assigns a new
     * list to these fields.
     */
    private List<MyVideoCommentListBean.DataBean.ListBean> videoCollectList = new ArrayList<>();
    private List<MyArticleCommentListBean.DataBean.ListBean> articleCollectList = new ArrayList<>();
    private MyCommentArticleAdapter articleAdapter;
    private LinearLayoutManager articLayoutManager;
    /**
     * Only the tab taps in onViewClicked change this value, and the refresh and load-more
     * callbacks read it to pick the list they act on.
     */
    private int type = 0;//0:视频 ; 1:文章
    /**
     * These are 1-based page numbers, sent to the server as "start". Refresh resets a counter to
     * 1, and load-more asks for the page after the current one.
     */
    private int videoPage = 1;
    private int articlePage = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_comments);
    }

    @Override
    public void initView() {
        try {
            // The request helper is created first because every list load and delete below goes
            // through it.
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_center_comment), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            //视频
            mLayoutManager = new LinearLayoutManager(this);
            rlvClassBody.setLayoutManager(mLayoutManager);
            rlvClassBody.setHasFixedSize(true);
            rlvClassBody.setNestedScrollingEnabled(false);
            classAdapter = new MyCommentClassAdapter(this, videoCollectList);
            rlvClassBody.setAdapter(classAdapter);
            //文章
            articLayoutManager = new LinearLayoutManager(this);
            rlvArticleBody.setLayoutManager(articLayoutManager);
            rlvArticleBody.setHasFixedSize(true);
            rlvArticleBody.setNestedScrollingEnabled(false);
            articleAdapter = new MyCommentArticleAdapter(this, articleCollectList);
            rlvArticleBody.setAdapter(articleAdapter);
            //刷新与加载更多监听
            commonRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    //加载最新数据
                    if (type == 0) {
                        // Resetting to 1 makes the reply handler clear the list before adding the
                        // new rows, so a refresh replaces the list instead of appending to it.
                        videoPage = 1;
                        getMyVideoCommentList();
                    }else {
                        articlePage = 1;
                        getMyArticleCommentList();
                    }
                    // The indicator is closed after a 1000 ms delay without waiting for the reply,
                    // so its end does not mean the list has been updated.
                    commonRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    //加载更多数据
                    if(type == 0){
                        // The counter is raised only while the request is built; a successful
                        // reply keeps it.
                        videoPage++;
                        getMyVideoCommentList();
                        // Restoring the old value means a reply that fails leaves the counter
                        // where it was, so the next load-more asks for the same page again. For
                        // example, at videoPage 3 a failed load of page 4 leaves the counter at 3,
                        // and the retry sends 4 again.
                        videoPage--;
                    }else {
                        articlePage++;
                        getMyArticleCommentList();
                        articlePage--;
                    }
                    //刷新完毕
                    commonRefreshLayout.finishLoadMore(1000);
                }
            });
            // 初始化emoji表情
            emojiWidget = new EmojiWidget(this, this, ON_EMOJI_CHANGE, mUIHandler, null);
        } catch (Exception e) {
            // Any exception above stops the rest of the setup and is only logged, so views
            // configured after the failing step are left unset.
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        // Both first pages are requested right away, whichever tab is shown. The click listeners
        // are attached after the requests are sent.
        try {
            //请求视频评论
            getMyVideoCommentList();
            //请求文章评论
            getMyArticleCommentList();
            //删除视频评论
            classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                // The delete uses the comment id of the row at the tapped position. No
                // confirmation step runs before the request is sent.
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //删除视频评论
                    // The row is removed once the server confirms the delete.
                    removeVideoComment(videoCollectList.get(position).getId());
                }
            });
            //点击跳转到视频页面
            classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the video screen by package. packageId is turned into a string and
                    // sent as both specialColumnId and packageId, mechanismId and courseId are
                    // left empty, and courseType is fixed at 2.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCourseForeshow", false);
                    bundle.putInt("courseType", 2);
                    bundle.putBoolean("isAudio", false);
                    bundle.putString("mechanismId", "");
                    bundle.putString("specialColumnId", videoCollectList.get(position).getPackageId() + "");
                    bundle.putString("courseId", "");
                    bundle.putString("packageId", videoCollectList.get(position).getPackageId() + "");
                    showActivity(SchoolVideoActivity.class, bundle);
                }
            });
            //文章评论移除
            articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                // This follows the same delete path as videos, keyed by the comment id of the
                // tapped row.
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //删除评论
                    removeArticleComment(articleCollectList.get(position).getId());
                }
            });
            //点击跳转,跳转文章详情
            articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The screen is opened with the id of the commented article, not the comment
                    // id, under the key "acticleId".
                    MyArticleCommentListBean.DataBean.ListBean listBean = articleCollectList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("acticleId",listBean.getArticleId());
                    showActivity(ArticleDetailsActivity.class, bundle);
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * ButterKnife sends taps on both tab containers here. Each case shows its own RecyclerView,
     * hides the other, bolds its label and sets type. Switching tabs does not reload any data.
     */
    @OnClick({R.id.rl_my_comments_class, R.id.rl_my_comments_article})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.rl_my_comments_class:
                    //点击tab切换文章、视频
                    changeTabSelectState(llMyCommentsTabLayout, 0);
                    rlvClassBody.setVisibility(View.VISIBLE);
                    rlvArticleBody.setVisibility(View.GONE);
                    tvMyCommentsClassLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvMyCommentsArticleLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // From here on, refresh and load-more act on the video list.
                    type = 0;
                    break;
                case R.id.rl_my_comments_article:
                    changeTabSelectState(llMyCommentsTabLayout, 1);
                    rlvClassBody.setVisibility(View.GONE);
                    rlvArticleBody.setVisibility(View.VISIBLE);
                    tvMyCommentsArticleLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvMyCommentsClassLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // From here on, refresh and load-more act on the article list.
                    type = 1;
                    break;
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 切换tab选择状态
     */
    private void changeTabSelectState(LinearLayout tabLayout, int index) {
        // index is compared with the child position in tabLayout, and skipped children are still
        // counted.
        int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View tab = tabLayout.getChildAt(i);
            if (!(tab instanceof ViewGroup)) {
                continue;
            }
            ViewGroup ll = (ViewGroup) tab;
            // Each tab group must hold its underline at child 0 and an AppCompatTextView at child
            // 1. Any other layout makes the cast or the calls below throw, and onViewClicked's
            // catch only logs it.
            View lineView = ll.getChildAt(0);
            AppCompatTextView textView = (AppCompatTextView)ll.getChildAt(1);
            // The chosen tab gets a visible underline and color_15be76 text. Every other tab has
            // its underline set to GONE and gets color_808080 text.
            if (index == i) {
                lineView.setVisibility(View.VISIBLE);
                textView.setTextColor(resources.getColor(R.color.color_15be76));
            } else {
                lineView.setVisibility(View.GONE);
                textView.setTextColor(resources.getColor(R.color.color_808080));
            }
        }
    }

    //获取用户的视频评论列表
    private void getMyVideoCommentList() {
        Map<String, Object> map = new HashMap<>();
        // The page sent with this request is captured so that its reply restores exactly that
        // value. For example, load-more from videoPage 2 sends start 3 and the field drops back to
        // 2; a 200 reply then sets it to 3.
        final int page = videoPage;
        map.put("start", videoPage);
        huRequest.getMyVideoCommentList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                try {
                    // An empty body, a null parse result or a non-200 code shows a toast and
                    // leaves both the list and videoPage unchanged.
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    MyVideoCommentListBean myVideoCommentListBean = JSON.parseObject(data, MyVideoCommentListBean.class);
                    if (myVideoCommentListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (200 == myVideoCommentListBean.getCode()) {
                        videoPage = page;
                        // Clearing only when the page is 1 makes refresh replace the list, while
                        // later pages are appended after the rows already shown.
                        if (videoCollectList != null && videoCollectList.size() > 0 && videoPage == 1) {
                            videoCollectList.clear();
                        }
                        List<MyVideoCommentListBean.DataBean.ListBean> list = myVideoCommentListBean.getData().getList();
                        if (list != null) {
                            videoCollectList.addAll(list);
                            classAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(myVideoCommentListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    //删除一条评论
    private void removeVideoComment(int videoIdId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", videoIdId);
        huRequest.removeVideoComment(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // An empty, unparsable or non-200 reply shows a toast and keeps the row.
                    IsOkBean isOkBean = JSON.parseObject(data, IsOkBean.class);
                    if (isOkBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (200 != isOkBean.getCode()) {
                        ToastUtils.longToast(isOkBean.getMessage());
                        return;
                    }
                    // The row is found by comment id, not by the tapped position, so the matching
                    // row is removed even if the list was refreshed while the request was pending.
                    // Only the first match is removed.
                    for (int i = 0; i < videoCollectList.size(); i++) {
                        if (videoCollectList.get(i).getId() == videoIdId) {
                            videoCollectList.remove(i);
                            break;
                        }
                    }
                    // If no row matched, the list stays as it is, but the adapter is still
                    // refreshed and the success toast still shows.
                    classAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    //获取用户的文章评论列表
    private void getMyArticleCommentList() {
        Map<String, Object> map = new HashMap<>();
        // This uses the same page capture as the video request: the reply restores the page this
        // request sent, not whatever articlePage holds when the reply arrives.
        final int page = articlePage;
        map.put("start", articlePage);
        huRequest.getMyArticleCommentList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    MyArticleCommentListBean myArticleCommentListBean = JSON.parseObject(data, MyArticleCommentListBean.class);
                    if (myArticleCommentListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // A 200 reply for page 1 replaces the article list, and any later page is
                    // appended. Other codes show the server's message and leave both the list and
                    // articlePage unchanged.
                    if (200 == myArticleCommentListBean.getCode()) {
                        articlePage = page;
                        if (articleCollectList != null && articleCollectList.size() > 0 && articlePage == 1) {
                            articleCollectList.clear();
                        }
                        List<MyArticleCommentListBean.DataBean.ListBean> list = myArticleCommentListBean.getData().getList();
                        if (list != null) {
                            articleCollectList.addAll(list);
                            articleAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(myArticleCommentListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    //删除一个文章评论
    private void removeArticleComment(int articleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", articleId);
        huRequest.removeArticleComment(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // Any reply with code 200 counts as a deleted comment. An empty body, a null
                    // parse result or any other code shows a toast and keeps the row.
                    IsOkBean isOkBean = JSON.parseObject(data, IsOkBean.class);
                    if (isOkBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (200 != isOkBean.getCode()) {
                        ToastUtils.longToast(isOkBean.getMessage());
                        return;
                    }
                    // This uses the same first-match removal by id as for videos. With no match,
                    // nothing is removed, but the adapter is notified and the success toast shows.
                    for (int i = 0; i < articleCollectList.size(); i++) {
                        if (articleCollectList.get(i).getId() == articleId) {
                            articleCollectList.remove(i);
                            break;
                        }
                    }
                    articleAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**********************************************表情逻辑******************************************/
    private EmojiWidget emojiWidget;// emoji 表情键盘
    private Handler mUIHandler;// 表情键盘ui刷新handler
    /**
     * This code is shared between the handler below and the EmojiWidget built in initView.
     */
    private static final int ON_EMOJI_CHANGE = 193;// 表情键盘请求码

    {
        // The instance initializer runs during construction, so mUIHandler exists before initView
        // passes it to EmojiWidget. A Handler built with no arguments uses the looper of the
        // thread that constructs the activity.
        mUIHandler = new Handler() {
            public void handleMessage(Message msg) {
                // Only messages whose what equals ON_EMOJI_CHANGE reach emojiWidget, and any other
                // code is ignored.
                switch (msg.what) {
                    case ON_EMOJI_CHANGE:
                        // 刷新ui
                        emojiWidget.refreshWidgetUI(msg);
                        break;
                }
            }
        };
    }
}

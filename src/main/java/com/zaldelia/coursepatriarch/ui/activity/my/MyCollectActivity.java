/*
 * Shows the user's saved video packages and saved articles as two lists on one screen. A two-tab
 * header chooses which list is visible and which list pull-to-refresh and load-more act on.
 * initView connects both RecyclerViews to adapters built on the activity's own lists, initData
 * fetches page 1 of each list and attaches the row handlers, and onResume triggers an auto
 * refresh. Each list request remembers the page it asked for; on a 200 reply it clears the list
 * (page 1) or appends to it, then notifies the adapter. Removing a saved item calls the server and
 * drops the matching row only after a 200 reply.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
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
import com.zaldelia.coursepatriarch.beans.MyArticleCollectListBean;
import com.zaldelia.coursepatriarch.beans.MyVideoCollectListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MyCollectArticleAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.MyCollectClassAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：我的收藏
 */
public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.v_my_collect_class_line)
    View vMyCollectClassLine;
    @BindView(R.id.tv_my_collect_class_label)
    AppCompatTextView tvMyCollectClassLabel;
    @BindView(R.id.rl_my_collect_class)
    RelativeLayout rlMyCollectClass;
    @BindView(R.id.v_my_collect_article_line)
    View vMyCollectArticleLine;
    @BindView(R.id.tv_my_collect_article_label)
    AppCompatTextView tvMyCollectArticleLabel;
    @BindView(R.id.rl_my_collect_article)
    RelativeLayout rlMyCollectArticle;
    @BindView(R.id.ll_my_collect_tab_layout)
    LinearLayout llMyCollectTabLayout;
    @BindView(R.id.iv_first_line)
    ImageView ivFirstLine;
    @BindView(R.id.et_search)
    EditText etSearch;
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

    /**
     * The adapters are built in initView over videoCollectList and articleCollectList, and every
     * list change below is followed by notifyDataSetChanged on the matching adapter.
     */
    private MyCollectClassAdapter classAdapter;
    private MyCollectArticleAdapter articleAdapter;
    private LinearLayoutManager mLayoutManager, articLayoutManager;

    private HuRequest huRequest;
    /**
     * Both lists are handed to the adapters in initView and are only changed in place afterwards
     * (clear, addAll, remove); replacing the list object would break that pairing.
     */
    private List<MyVideoCollectListBean.DataBean.ListBean> videoCollectList = new ArrayList<>();
    private List<MyArticleCollectListBean.DataBean.ListBean> articleCollectList = new ArrayList<>();

    /**
     * Set only by onViewClicked; onRefresh and onLoadMore read it to decide which list's page and
     * request to use.
     */
    private int type = 0;//0-视频  1-文章  默认0
    /**
     * Each counter holds the last page that loaded with a 200 reply and is sent as the "start"
     * parameter; the two tabs page independently.
     */
    private int videoPage = 1;//视频
    private int articlePage = 1;//文章

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect);
    }

    @Override
    public void initView() {
        try {
            // Every request method below uses huRequest, so none of them may run before this line.
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_collect), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            mLayoutManager = new LinearLayoutManager(this);
            rlvClassBody.setLayoutManager(mLayoutManager);
            rlvClassBody.setHasFixedSize(true);
            rlvClassBody.setNestedScrollingEnabled(false);

            classAdapter = new MyCollectClassAdapter(this, videoCollectList);
            rlvClassBody.setAdapter(classAdapter);

            articLayoutManager = new LinearLayoutManager(this);
            rlvArticleBody.setLayoutManager(articLayoutManager);
            rlvArticleBody.setHasFixedSize(true);
            rlvArticleBody.setNestedScrollingEnabled(false);

            articleAdapter = new MyCollectArticleAdapter(this, articleCollectList);
            rlvArticleBody.setAdapter(articleAdapter);

            // A single listener serves both lists; the current value of type picks the list at the
            // moment of the gesture.
            commonRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resetting the page to 1 makes a successful reply clear the list before
                    // adding. For example, after pages 1 to 3 have loaded, a refresh sends
                    // start=1, and a 200 reply leaves only page 1 in the list.
                    if (type == 0) {
                        videoPage = 1;
                        getMyVideoCollectList();
                    } else {
                        articlePage = 1;
                        getMyArticleCollectList();
                    }

                    // The argument is a delay in milliseconds, so the refresh indicator closes
                    // after one second whether or not the reply has arrived.
                    commonRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Worked example: with videoPage at 2, the request captures page 3 and
                    // videoPage drops back to 2 at once. A 200 reply sets it to 3; a failed reply
                    // leaves it at 2, so the next load-more asks for page 3 again.
                    if (type == 0) {
                        // The page is advanced only while the request is built; it is kept once
                        // a successful reply arrives.
                        videoPage += 1;
                        getMyVideoCollectList();
                        videoPage -= 1;
                    } else {
                        articlePage += 1;
                        getMyArticleCollectList();
                        articlePage -= 1;
                    }
                    // As with refresh, the loading indicator closes after 1000 ms, independent of
                    // the request.
                    commonRefreshLayout.finishLoadMore(1000);
                }
            });
        } catch (Exception e) {
            // Setup errors are logged under the tag "fei" and not rethrown, so the screen stays
            // open even if some wiring did not finish.
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            // Both lists are requested here no matter which tab is shown, so switching tabs later
            // shows data without a further request.
            getMyVideoCollectList();
            getMyArticleCollectList();

            // Any child-view click in a video row is treated as a request to remove that saved
            // package; the position indexes videoCollectList directly.
            classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is removed and the toast shown once the server confirms.
                    removeVideoFollow(videoCollectList.get(position).getPackageId());
                }
            });

            // A row tap opens SchoolVideoActivity. The package id goes as a string under both
            // "specialColumnId" and "packageId", and the other extras are fixed values.
            classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCourseForeshow", false);
                    bundle.putInt("courseType", 2);
                    bundle.putBoolean("isAudio", false);
                    bundle.putString("mechanismId", "");
                    bundle.putString("specialColumnId", String.valueOf(videoCollectList.get(position).getPackageId()));
                    bundle.putString("courseId", "");
                    bundle.putString("packageId", String.valueOf(videoCollectList.get(position).getPackageId()));
                    showActivity(SchoolVideoActivity.class, bundle);
                }
            });

            // Any child-view click in an article row removes that saved article by its article id.
            articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    removeArticleFollow(articleCollectList.get(position).getArticleId());
                }
            });

            articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is put under the key "acticleId", so the receiving screen must read
                    // that exact key.
                    MyArticleCollectListBean.DataBean.ListBean dataBean = articleCollectList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("acticleId", dataBean.getArticleId());
                    showActivity(ArticleDetailsActivity.class, bundle);
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (commonRefreshLayout != null) {
            // Each time the screen comes back, for example from a detail screen, this fires
            // onRefresh for the current tab and reloads it from page 1. The null check skips this
            // when the view field is not bound.
            commonRefreshLayout.autoRefresh();
        }
    }

    /**
     * Tab clicks arrive through onViewClicked instead; this override does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Switching tabs changes only type, the header look and which list is visible. It sends no
     * request, and each tab keeps its own page counter.
     */
    @OnClick({R.id.rl_my_collect_class, R.id.rl_my_collect_article})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.rl_my_collect_class://视频
                    this.type = 0;
                    changeTabSelectState(llMyCollectTabLayout, 0);
                    rlvClassBody.setVisibility(View.VISIBLE);
                    rlvArticleBody.setVisibility(View.GONE);
                    break;
                case R.id.rl_my_collect_article://文章
                    this.type = 1;
                    changeTabSelectState(llMyCollectTabLayout, 1);
                    rlvClassBody.setVisibility(View.GONE);
                    rlvArticleBody.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /***
     * Tab选择状态改变
     */
    private void changeTabSelectState(LinearLayout layout, int index) {
        // Expects every ViewGroup child of layout to hold its indicator line at child 0 and an
        // AppCompatTextView at child 1. Any other view at child 1 makes the cast throw, and the
        // caller's catch logs it. The index counts all children, including ones that are not
        // ViewGroups, which are skipped.
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewGroup) {
                ViewGroup tabLayout = (ViewGroup) view;
                View lineView = tabLayout.getChildAt(0);
                AppCompatTextView tvCategoryTitle = (AppCompatTextView) tabLayout.getChildAt(1);

                // Example: for index 1, the second child shows its line with text colour
                // color_15be76, and every other tab hides its line and uses color_808080.
                if (index == i) {
                    lineView.setVisibility(View.VISIBLE);
                    tvCategoryTitle.setTextColor(resources.getColor(R.color.color_15be76));
                } else {
                    lineView.setVisibility(View.GONE);
                    tvCategoryTitle.setTextColor(resources.getColor(R.color.color_808080));
                }
            }
        }
    }


    /***
     * 我的视频收藏列表
     */
    private void getMyVideoCollectList() {
        Map<String, Object> map = new HashMap<>();
        // The page is copied into a final local because onLoadMore resets videoPage right after
        // this call returns. The reply handler must use the page that was actually requested.
        final int page = videoPage;
        map.put("start", videoPage);

        huRequest.getMyVideoCollectList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                try {
                    // An empty body shows the generic failure toast and changes neither the list
                    // nor the page.
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    } else {
                        MyVideoCollectListBean bean = JSON.parseObject(data, MyVideoCollectListBean.class);
                        if (bean == null) {
                            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        } else {
                            if (bean.getCode() == 200) {
                                // The page counter is committed only here, after a 200 reply.
                                videoPage = page;
                                // Only a page-1 reply clears the list; later pages append. The
                                // size check just skips clearing a list that is already empty.
                                if (null != videoCollectList && videoCollectList.size() > 0) {
                                    if (page == 1) {
                                        videoCollectList.clear();
                                    }
                                }

                                // A reply whose data is null throws here, and the catch below logs
                                // it. The list is then left untouched.
                                List<MyVideoCollectListBean.DataBean.ListBean> list = bean.getData().getList();
                                // A null page list leaves the existing rows as they are and skips
                                // the adapter update.
                                if (null != list) {
                                    videoCollectList.addAll(list);
                                    classAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // On a code other than 200, the server's own message is shown and
                                // the page counter stays at its last successful value.
                                ToastUtils.longToast(bean.getMessage());
                            }
                        }

                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /***
     * 删除收藏
     */
    private void removeVideoFollow(int videoId) {
        Map<String, Object> map = new HashMap<>();
        // The value sent is the saved item's package id, the same value the row click passes as
        // "packageId".
        map.put("packageId", videoId);

        huRequest.removeVideoFollow(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    } else {
                        // An empty, unparseable or non-200 reply shows a toast and keeps the row.
                        IsOkBean bean = JSON.parseObject(data, IsOkBean.class);
                        if (bean == null) {
                            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        } else if (200 != bean.getCode()) {
                            ToastUtils.longToast(bean.getMessage());
                        } else {
                            // Removes only the first row with a matching package id. If no row
                            // matches, for example because the list was reloaded in the meantime,
                            // nothing is removed but the success toast still shows.
                            for (int i = 0; i < videoCollectList.size(); i++) {
                                if (videoCollectList.get(i).getPackageId() == videoId) {
                                    videoCollectList.remove(i);
                                    break;
                                }
                            }
                            classAdapter.notifyDataSetChanged();
                            Toast.makeText(mContext, getResources().getString(R.string.cancel_collect_success), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /***
     * 我的文章收藏列表
     */
    private void getMyArticleCollectList() {
        Map<String, Object> map = new HashMap<>();
        // Same capture as in the video list: the reply must use the page that was requested, not
        // the value onLoadMore has already restored.
        final int page = articlePage;
        map.put("start", articlePage);

        huRequest.getMyArticleCollectList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    } else {
                        MyArticleCollectListBean bean = JSON.parseObject(data, MyArticleCollectListBean.class);
                        if (bean == null) {
                            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        } else {
                            if (bean.getCode() == 200) {
                                // Committed only on a 200 reply, so a failed load-more asks for
                                // the same page again next time.
                                articlePage = page;
                                if (null != articleCollectList && articleCollectList.size() > 0) {
                                    // A page-1 reply replaces the article list; any other page
                                    // appends to it.
                                    if (page == 1) {
                                        articleCollectList.clear();
                                    }
                                }

                                // A null data object throws into the catch below and leaves the
                                // article list unchanged.
                                List<MyArticleCollectListBean.DataBean.ListBean> list = bean.getData().getList();
                                if (null != list) {
                                    articleCollectList.addAll(list);
                                    articleAdapter.notifyDataSetChanged();
                                }

                            } else {
                                ToastUtils.longToast(bean.getMessage());
                            }
                        }

                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /***
     * 删除文章收藏
     */
    private void removeArticleFollow(int articleId) {
        Map<String, Object> map = new HashMap<>();
        // The server expects the article's id under the key "articleId".
        map.put("articleId", articleId);

        huRequest.removeArticleFollow(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    } else {
                        // As with videos, only a 200 reply removes the row.
                        IsOkBean bean = JSON.parseObject(data, IsOkBean.class);
                        if (bean == null) {
                            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        } else if (200 != bean.getCode()) {
                            ToastUtils.longToast(bean.getMessage());
                        } else {
                            // Only the first row with a matching article id is removed, then the
                            // whole adapter is redrawn and the success toast is shown.
                            for (int i = 0; i < articleCollectList.size(); i++) {
                                if (articleCollectList.get(i).getArticleId() == articleId) {
                                    articleCollectList.remove(i);
                                    break;
                                }
                            }
                            articleAdapter.notifyDataSetChanged();
                            Toast.makeText(mContext, getResources().getString(R.string.cancel_collect_success), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

}

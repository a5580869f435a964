/*
 * Shows a paged list of article learning records fetched with HuRequest, with pull-to-refresh and
 * load-more, and opens ArticleDetailsActivity with a row's article id when the row is tapped.
 * initView creates the request object, the toolbar, the list with its adapter, and the refresh
 * callbacks, and initData relies on that when it starts the first load and registers the row
 * click. getLearnArticleList sends nextPage as "start". On a 200 reply it replaces or extends
 * articleDatas, the list handed to the adapter, and only then moves page forward.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.ArticleLearnDataBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.adapter.holders.ArticleLearnDataAdapter;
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
 * 描述：查看学习文章数据
 */
public class ArticleLearnDataActivity extends BaseActivity {
    @BindView(R.id.rlv_learn_wenzhang_data_body)
    RecyclerView rlvLearnWenzhangDataBody;//文章学习数据
    @BindView(R.id.learn_data_refresh_layout)
    SmartRefreshLayout learnDataRefreshLayout;
    //EmptyView
    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    @BindView(R.id.empty_view_no_data_text)
    TextView emptyViewNoDataText;
    @BindView(R.id.common_empty_view)
    FrameLayout commonEmptyView;

    /**
     * Created in initView; every call to getLearnArticleList uses it.
     */
    private HuRequest huRequest;
    private ArticleLearnDataAdapter wenZhangAdapter;
    /**
     * Never reassigned, only cleared and appended to, and item clicks index into it by adapter
     * position.
     */
    private List<ArticleLearnDataBean.DataBean.ListBean> articleDatas = new ArrayList<>();
    /**
     * Page numbers start at 1. page is the last page handled, and nextPage is sent to the
     * server as "start".
     */
    private int page = 1;
    /**
     * The page number the next request asks for. It differs from page only while a load-more is
     * pending.
     */
    private int nextPage = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article_learn_data);
    }

    @Override
    public void initView() {
        // Any exception during setup is only logged, and the activity keeps running.
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.learn_data_class_article_learning), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rlvLearnWenzhangDataBody.setLayoutManager(layoutManager);
            rlvLearnWenzhangDataBody.setNestedScrollingEnabled(false);
            rlvLearnWenzhangDataBody.setHasFixedSize(true);
            wenZhangAdapter = new ArticleLearnDataAdapter(this, articleDatas, true);
            rlvLearnWenzhangDataBody.setAdapter(wenZhangAdapter);
            learnDataRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resetting both counters makes the request ask for page 1, and the reply
                    // handler then clears the list before appending.
                    page = 1;
                    nextPage = 1;
                    getLearnArticleList();
                    // The spinner ends after a 1000 ms delay whether or not the reply has arrived.
                    learnDataRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The next page is requested, and page only advances once that response is
                    // handled and appended.
                    nextPage = page + 1;
                    getLearnArticleList();
                    learnDataRefreshLayout.finishLoadMore(1000);
                }
            });
        } catch (Exception e) {
            FeiLogUtil.e("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            // Uses huRequest and wenZhangAdapter, so it depends on initView having already created
            // them.
            getLearnArticleList();
            wenZhangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped position indexes articleDatas, the same list the adapter was
                    // built with.
                    ArticleLearnDataBean.DataBean.ListBean listBean = articleDatas.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("acticleId", listBean.getArticleId());
                    showActivity(ArticleDetailsActivity.class, bundle);
                }
            });
        } catch (Exception e) {
            FeiLogUtil.e("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void getLearnArticleList() {
        // Captures the page this request asks for, so the reply is judged against it even if a
        // refresh or another load-more changes nextPage meanwhile.
        final int requestPage = nextPage;
        Map<String, Object> params = new HashMap<>();
        params.put("start", requestPage);
        huRequest.getLearnArticleList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    // An empty body or unparsable result shows a failure toast and leaves the list
                    // and page untouched.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    ArticleLearnDataBean articleLearnDataBean = JSON.parseObject(s, ArticleLearnDataBean.class);
                    if (articleLearnDataBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (articleLearnDataBean.getCode() == 200) {
                        // A load-more answer that no longer follows the current page is dropped.
                        if (requestPage != 1 && requestPage != page + 1) {
                            // Example: page is 2 and two load-mores both request 3. The first
                            // reply sets page to 3, and the second then has 3 != 2 + 1 and is
                            // ignored.
                            return;
                        }
                        // Only a page 1 reply clears the list, so a refresh replaces the rows
                        // while later pages are appended to them.
                        if (articleDatas != null) {
                            if (articleDatas.size() > 0) {
                                if (requestPage == 1) {
                                    articleDatas.clear();
                                }
                            }
                        }
                        // If data or its list is null, addAll throws. The catch below logs it and
                        // shows a toast, and the list stays as it was.
                        List<ArticleLearnDataBean.DataBean.ListBean> list = articleLearnDataBean.getData().getList();
                        articleDatas.addAll(list);
                        // page moves forward only after a successful append. If a reply fails, the
                        // next load-more asks for the same page number again.
                        page = requestPage;
                        wenZhangAdapter.notifyDataSetChanged();
                    } else {
                        // Any code other than 200 shows the server's message, and the list stays
                        // as it was.
                        ToastUtils.longToast(articleLearnDataBean.getMessage());
                    }
                } catch (Exception e) {
                    // Parse and handling errors are logged, and the user sees a failure toast.
                    FeiLogUtil.i("fei", e.toString());
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                }
            }
        });
    }
}

/*
 * Fills a scrolling screen with ten identical sample child entries, and opens AddBabyActivity in
 * edit mode when one is tapped. A scroll listener shows virtualLayout once the scroll offset
 * passes the height of introInfoLayout and hides it otherwise, so the bar appears only after the
 * intro block has scrolled fully out of view.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.MyBabyDataBean;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.ui.activity.my.AddBabyActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MyBabyAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {

    @BindView(R.id.reclerview)
    RecyclerView recyclerView;
    @BindView(R.id.activity_test_main_info_layout)
    LinearLayout introInfoLayout;
    @BindView(R.id.activity_test_title_bar_layout)
    RelativeLayout titleBarLayout;
    @BindView(R.id.activity_test_top_play_view)
    ImageView topPlayView;
    @BindView(R.id.activity_test_virtual_layout)
    LinearLayout virtualLayout;
    @BindView(R.id.activity_test_scroll_view)
    NestedScrollView scrollView;

    private HuRequest huRequest;

    private int page = 1;
    /**
     * Backing list handed to the adapter; the click handler indexes into it by adapter position.
     */
    private List<MyBabyDataBean.DataBean> babyBeans = new ArrayList<>();

    private MyBabyAdapter babyAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();

        requestFulScreen(false, true, true);
        mCustomToolbar.setVisibility(View.GONE);
        initRegionRecyclerView();

        // Fires on every scroll change in the view tree and reads the height each time. With a
        // height of 600 px, scrollY 601 shows the layout and scrollY 600 hides it.
        scrollView.getViewTreeObserver()
                  .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                      @Override
                      public void onScrollChanged() {
                          int height = introInfoLayout.getHeight();
                          if (scrollView.getScrollY() > height) {
                              virtualLayout.setVisibility(View.VISIBLE);
                          } else {
                              virtualLayout.setVisibility(View.GONE);
                          }
                      }
                  });
    }

    /**
     * 初始化测试用的宝宝列表数据
     */
    private void initRegionRecyclerView() {
        // Builds ten entries with the same field values: age 3 and sex 1.
        for (int i = 0; i < 10; i++) {
            MyBabyDataBean.DataBean bean = new MyBabyDataBean.DataBean();
            bean.setName("易烊千玺");
            bean.setClassName("新希望幼儿园中班1班");
            bean.setAge(3);
            bean.setSex(1);

            babyBeans.add(bean);
        }

        babyAdapter = new MyBabyAdapter(this, babyBeans);
        babyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early on an empty list, before the get below.
                if (babyBeans == null || babyBeans.size() <= 0) {
                    return;
                }
                // position indexes babyBeans directly, so the adapter's positions must match this
                // list.
                MyBabyDataBean.DataBean bean = babyBeans.get(position);
                if (bean == null) {
                    return;
                }
                //表示是查看修改孩子的信息
                Bundle bundle = new Bundle();
                // The bean travels as a Serializable under "data", and isEdit true selects edit
                // mode on the next screen.
                bundle.putSerializable("data", bean);
                bundle.putBoolean("isEdit", true);
                showActivity(AddBabyActivity.class, bundle);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Adds 10 dp of top padding, converted to pixels for the current screen density.
        recyclerView.setPadding(0, CommonUtil.dip2px(this, 10), 0, 0);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(babyAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }
}

/*
 * Lists courses for one mechanism in a ViewPager with one tab per category, using a title and
 * search scope chosen by the pageType extra. initView reads the mechanismId and pageType extras,
 * sets the toolbar and wires the search button. initData then fetches the category menu. On
 * success, handleResult makes sure a "全部" entry leads the list, and initViewPager builds one
 * CourseFragment per entry along with the matching tab labels. The tab bar stays hidden until the
 * menu arrives, and stays visible only when there are more than two tabs.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.MenuListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.ViewPagerFragmentAdapter;
import com.zaldelia.coursepatriarch.ui.fragment.CourseFragment;
import com.zaldelia.coursepatriarch.view.CusstomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatriarchCourseActivity extends BaseActivity implements BaseActivity.KeybordListener {

    @BindView(R.id.common_tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.common_view_pager)
    CusstomViewPager viewPager;

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<MenuListBean.DataBean> tabList = new ArrayList<>();

    private HuRequest huRequest;

    private String mechanismId;
    /**
     * pageType defaults to 3, and 1 and 2 select other titles. Whatever the value, it is passed on
     * unchanged to the fragments and to the search screen.
     */
    private int pageType;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.common_tab_list_layout);
    }

    @Override
    public void initView() {

        requestFulScreen(false, true, true);

        huRequest = new HuRequest();

        mechanismId = getBundleValueString("mechanismId");
        pageType = getBundleValueInt("pageType", 3);

        String title = resources.getString(R.string.patriarch_course_text);
        // Any pageType other than 1 or 2, including the default 3, keeps the patriarch-course
        // title.
        if (pageType == 2) {
            title = resources.getString(R.string.history_course);
        } else if (pageType == 1) {
            title = resources.getString(R.string.listen_test_course);
        }

        mCustomToolbar.setToolbarDefault(title, true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

        // The tab bar stays hidden until initViewPager has labels to show.
        tabLayout.setVisibility(View.GONE);

        mCustomToolbar.setRightResourceId(R.mipmap.icon_serch);
        mCustomToolbar.getToolbarRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The search screen receives the same mechanism filter (empty when absent) and the
                // same pageType, so it searches within the same scope.
                bundle.putString("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
                bundle.putInt("pageType", pageType);
                showActivity(SearchCourseActivity.class, bundle);
            }
        });

    }

    /**
     * 初始化视图
     */
    private void initViewPager() {

        tabLayout.setVisibility(View.VISIBLE);

        String labelsArr[] = listToArr(tabList);
        if (labelsArr == null || labelsArr.length < 0) {
            return;
        }

        // 1 = fixed tabs, 0 = scrollable tabs
        if (labelsArr.length <= 5) {
            // Example: 4 menu items plus the inserted "全部" entry give 5 labels and fixed tabs; a
            // sixth label switches to scrollable mode.
            tabLayout.setTabMode(1);
        } else {
            tabLayout.setTabMode(0);
        }

        for (int i = 0; i < labelsArr.length; i++) {
            MenuListBean.DataBean dataBean = tabList.get(i);
            if (dataBean != null) {
                String name = dataBean.getName();
                // The "全部" tab passes an empty name to CourseFragment instead of its label; every
                // other tab passes its own label.
                if (!TextUtils.isEmpty(dataBean.getName()) && "全部".equals(dataBean.getName())) {
                    name = "";
                }

                fragments.add(CourseFragment.newInstance(mechanismId, name, pageType));
            }
        }


        // Arrays.asList gives a fixed-size view of the labels, used only as the adapter's page
        // titles.
        List<String> list = Arrays.asList(labelsArr);

        viewPager.setSlide(false);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Example: two categories plus the inserted "全部" entry give 3 labels, so the bar shows. A
        // single category gives 2 labels, so the bar is hidden again.
        if (list != null && list.size() > 2) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        mCustomToolbar.setElevation(0.0f);
    }

    /**
     * 把lIST转数组
     */
    private String[] listToArr(List<MenuListBean.DataBean> labels) {

        // Returns null for a null or empty list; a null entry leaves a null label at its index.
        if (labels != null && labels.size() > 0) {

            String arr[] = new String[labels.size()];
            for (int i = 0; i < labels.size(); i++) {
                MenuListBean.DataBean dataBean = labels.get(i);
                if (dataBean != null) {
                    arr[i] = dataBean.getName();
                }
            }

            return arr;
        }

        return null;
    }


    /**
     * 获取课栏菜单
     */
    private void getLabelList() {

        // Each failure branch shows a toast and returns before tabList or the pager is touched, so
        // the tab bar stays hidden.
        huRequest.getCourseTypeList(new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                MenuListBean menuListBean = JSON.parseObject(s, MenuListBean.class);
                if (menuListBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                if (menuListBean.getCode() != 200) {
                    ToastUtils.longToast(menuListBean.getMessage());
                    return;
                }

                // The field is replaced by the response list, and handleResult edits that same
                // list in place, so initViewPager sees the inserted entry.
                tabList = menuListBean.getData();

                handleResult(tabList);

                initViewPager();

            }
        });

    }

    /**
     * 处理ListTab数据
     */
    private void handleResult(List<MenuListBean.DataBean> tabList) {

        // Scans every entry for the name "全部" and, if none matches, inserts a new bean with that
        // name at index 0. A null or empty list is left unchanged, which later makes listToArr
        // return null and initViewPager stop early.
        if (tabList != null && tabList.size() > 0) {
            boolean isContains = false;
            for (int i = 0; i < tabList.size(); i++) {
                MenuListBean.DataBean dataBean = tabList.get(i);
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getName()) && "全部".equals(dataBean.getName())) {
                    isContains = true;
                }
            }

            if (!isContains) {
                MenuListBean.DataBean dataBean = new MenuListBean.DataBean();
                dataBean.setName("全部");
                tabList.add(0, dataBean);
            }

        }

    }

    @Override
    public void initData() {
        // The menu request is the only thing that triggers building the pager, so no tabs or
        // fragments exist until it succeeds.
        getLabelList();
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void showKeybordCallback() {

    }

    @Override
    public void closeKeybordCallback() {

    }
}

package com.zaldelia.coursepatriarch.ui.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.ui.adapter.ViewPagerFragmentAdapter;
import com.zaldelia.coursepatriarch.ui.fragment.CourseCommentFragment;
import com.zaldelia.coursepatriarch.ui.fragment.DynamicStateFragment;
import com.zaldelia.coursepatriarch.view.CusstomViewPager;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;
import com.zaldelia.coursepatriarch.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen with two comment tabs: course comments at index 0 and dynamic state at index 1. Tab
 * indexes are also the keys of badgeViewMap.
 */
public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.my_comment_tab_layout) XTabLayout tabLayout;
    @BindView(R.id.my_comment_view_pager) CusstomViewPager viewPager;
    @BindView(R.id.activity_my_comment_root_layout) LinearLayout rootLayout;
    private List<BaseFragment> fragments = new ArrayList<>();
    private Map<Integer, BadgeView> badgeViewMap = new HashMap<>();
    private HuRequest huRequest;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_comment_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        requestFulScreen(false,true,true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_comment) , true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        mCustomToolbar.setElevation(0);
        adaptiveTitleBar(mCustomToolbar);
        initViewPager();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {

    }

    private void initViewPager() {
        tabLayout.setVisibility(View.VISIBLE);
        // Keep this string array in the same order as the fragments added below, so each title
        // sits over its own page.
        String[] tabTexts = getResources().getStringArray(R.array.my_comment_tab_arr);
        fragments.add(CourseCommentFragment.newInstance(""));
        fragments.add(DynamicStateFragment.newInstance(""));
        List<String> tabList = Arrays.asList(tabTexts);
        viewPager.setSlide(false);
        ViewPagerFragmentAdapter adapter =
                new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, tabList);
        // Tabs are set up from the view pager once it has its adapter, so the adapter must be
        // attached before this.
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {}

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    /**
     * Rebuilds badgeViewMap from scratch, keyed by tab index. A null or empty tab list leaves any
     * existing badges untouched.
     */
    private void createBadgeView(
            List<String> tabList,
            Map<Integer, BadgeView> badgeViewMap) {
        if (tabList == null || tabList.size() <= 0) {
            return;
        }
        // Clearing first stops badges from an earlier build staying under reused indexes.
        if (badgeViewMap != null && badgeViewMap.size() > 0) {
            badgeViewMap.clear();
        }
        for (int i=0; i< tabList.size(); i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            // Tabs that have no view yet get no badge, so the map can have gaps; readers must
            // handle a missing index.
            if (tab == null || tab.getView() == null) {
                continue;
            }
            BadgeView badgeView = new BadgeView(this, tab.getView());
            badgeView.setBadgeBackgroundColor(Color.BLUE);
            badgeView.setBadgeMargin(2);
            badgeView.setBadgeMargin(0, 0);
            badgeView.setOvalShape(3);
            badgeViewMap.put(i, badgeView);
        }
    }

    /**
     * Does nothing when the map is empty or holds no badge for this index, so it can be called
     * before any badges exist.
     */
    private void showOrHideBadgeViewAtIndex(
            Map<Integer, BadgeView> badgeViewMap, int index, boolean isHide) {
        if (badgeViewMap == null || badgeViewMap.size() <= 0) {
            return;
        }
        BadgeView badgeView = badgeViewMap.get(index);
        if (badgeView == null) {
            return;
        }
        if (isHide) {
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    public void showOrHideRedPoint(int index, boolean isHide) {
        showOrHideBadgeViewAtIndex(badgeViewMap, index, isHide);
    }

    public void changeFansMessageUnReadState(int flag) {
        // Only flag 1 gives true: 1 becomes "1" and matches, while 0 or 2 do not. The result is
        // inverted and applied to the badge of tab 0.
        boolean isNeedHideExceptRedPoint = ("1").equals(flag + "");
        showOrHideRedPoint(0, !isNeedHideExceptRedPoint);
    }
}

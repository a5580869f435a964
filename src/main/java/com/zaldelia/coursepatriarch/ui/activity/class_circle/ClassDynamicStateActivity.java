/*
 * Shows a class's feed as tab pages that share one comment input bar at the bottom. initData asks
 * the server for tab labels. On a code-200 reply, handleResult puts a "全部" entry first if there is
 * none, and initViewPager builds one ClassDynamicStateFragment per label, tracking the selected
 * page in currentFragment. The send button, the top spacer tap and the keyboard spacers sized in
 * changeViewPlace all act on currentFragment. A bound playback service resumes playback in
 * onResume, pauses through pausePlay, and is unbound in onDestroy.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.MenuListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenSizeUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.ViewPagerFragmentAdapter;
import com.zaldelia.coursepatriarch.ui.fragment.ClassDynamicStateFragment;
import com.zaldelia.coursepatriarch.view.CusstomViewPager;
import com.tencent.liteav.demo.play.service.MyService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassDynamicStateActivity extends BaseActivity implements BaseActivity.KeybordListener{

    @BindView(R.id.common_tab_layout)
    XTabLayout tabLayout;

    @BindView(R.id.common_view_pager)
    CusstomViewPager viewPager;

    @BindView(R.id.activity_course_detail_bottom_comment_input_root_layout)
    LinearLayout bottomCommentInputLayout;//键盘布局

    @BindView(R.id.activity_class_dynamic_state_root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.activity_course_detail_comment_bottom_empty_layout)
    AppCompatTextView bottomEmptyView;

    @BindView(R.id.activity_course_detail_comment_bottom_input_edit)
    EditText bottomEditView;

    @BindView(R.id.activity_course_detail_comment_bottom_input_container)
    RelativeLayout bootomInputCotainerLayout;

    @BindView(R.id.activity_course_detail_comment_top_empty_layout)
    AppCompatTextView topEmptyView;

    /**
     * Replaced by the server's list in getLabelList; index i gives the tab title and fragment i.
     */
    private List<MenuListBean.DataBean> tabList = new ArrayList<>();

    /**
     * Filled in initViewPager in tabList order, so a tab position indexes straight into it.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Target of comment sending and spacer resizing; null until the tab list has loaded, so every
     * caller checks it first.
     */
    private ClassDynamicStateFragment currentFragment;

    private String classId;

    private HuRequest huRequest;

    private String mechanismId;

    /**
     * Set only once the service connects, which happens asynchronously; the play methods return
     * early while it is null.
     */
    private MyService.MyBinder myBinder;

    private ServiceConnection serviceConnection;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.common_tab_list_layout);
    }


    @Override
    public void initView() {

        requestFulScreen(false, true, true);

        classId = getBundleValueString("classId");

        mechanismId = getBundleValueString("mechanismId");

        huRequest = new HuRequest();

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        bottomCommentInputLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_E8F3F0));

        mCustomToolbar.setToolbarDefault(resources.getString(R.string.class_dynamic_state), true);

        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

        // Hides the soft keyboard before finishing so it does not stay open over the previous
        // screen.
        mCustomToolbar.getReturnBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.hideSoftKeyboard(ClassDynamicStateActivity.this);

                finish();
            }
        });

        // Kept hidden until labels arrive; initViewPager makes it visible.
        tabLayout.setVisibility(View.GONE);

        // Binding here lets myBinder arrive asynchronously; any play call made before it arrives
        // does nothing.
        bindPlayService();

    }


    @Override
    public void initData() {

        getLabelList();

    }


    @Override
    public void onClick(View v) {

    }

    private void initViewPager(){

        tabLayout.setVisibility(View.VISIBLE);

        String[] mytabArr = listToArr(tabList);

        if (mytabArr == null || mytabArr.length < 0) return;

        // Up to five tabs share the width in fixed mode; six or more scroll. For example, 5 labels
        // give MODE_FIXED and 6 give MODE_SCROLLABLE.
        if (mytabArr.length <= 5) {

            tabLayout.setTabMode(XTabLayout.MODE_FIXED);

        } else {

            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);

        }

        for (int i = 0; i < mytabArr.length; i++){

            MenuListBean.DataBean dataBean = tabList.get(i);

            int tabId = 0;

            // A bean with an empty name keeps its own id, a "全部" bean gets 0, any other bean keeps
            // its own id, and a null bean leaves 0. For example, {"全部", id 7} gives 0 and {"Art",
            // id 7} gives 7.
            if (dataBean != null && TextUtils.isEmpty(dataBean.getName())){

                tabId = dataBean.getId();

            }else if (dataBean != null){

                tabId = "全部".equals(dataBean.getName()) ? 0 : dataBean.getId();

            }

            // String concatenation turns a null classId or mechanismId into the text "null".
            fragments.add(ClassDynamicStateFragment.newInstance(tabId, ""+classId, ""+mechanismId));

        }

        if (fragments != null && fragments.size() > 0) {

            // The pager starts on page 0, so the first fragment is current until a tab is
            // selected.
            currentFragment = (ClassDynamicStateFragment) fragments.get(0);

        }

        List<String> titleList = Arrays.asList(mytabArr);

        viewPager.setSlide(false);

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, titleList);

        viewPager.setAdapter(adapter);

        viewPager.setOffscreenPageLimit(0);

        // Tab titles come from the adapter's titleList, which is in the same order as fragments.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                if (fragments != null && fragments.size() > 0) {

                    // Tab position is a valid index here because fragments and tabs were built
                    // from the same list in the same order.
                    currentFragment = (ClassDynamicStateFragment) fragments.get(tab.getPosition());

                    currentFragment.refreshDatas();

                    EventBus.getDefault().post(new BaseEvent(17, "CLOSE_KEYBORD", "", null));

                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        //viewpager页面切换监听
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

        tabLayout.setVisibility(View.VISIBLE);

        mCustomToolbar.setElevation(0);
    }



    private void bindPlayService() {

        Intent intent = new Intent(this, MyService.class);

        // Kept in a field so unbindPlayService can pass the same connection instance back.
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

                myBinder = (MyService.MyBinder) iBinder;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };

        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void unbindPlayService() {

        // Skips unbinding when bindPlayService never ran.
        if (serviceConnection == null) return;

        unbindService(serviceConnection);
    }

    private void getLabelList() {

        // An empty body or an unparsable reply shows the generic failure toast, and a non-200 code
        // shows the server's message; in these cases no tabs are built.
        huRequest.getLabelList(new BaseObserver<String>(this, true) {

            @Override
            public void onNext(String json) {

                if (TextUtils.isEmpty(json)) {

                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));

                    return;
                }

                MenuListBean menuListBean = JSON.parseObject(json, MenuListBean.class);

                if (menuListBean == null) {

                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));

                    return;
                }

                if (menuListBean.getCode() == 200) {

                    // handleResult inserts into this same list, so the titles and fragments built
                    // next include the added "全部" entry.
                    tabList = menuListBean.getData();

                    handleResult(tabList);

                    initViewPager();

                } else {

                    ToastUtils.longToast(menuListBean.getMessage());

                }
            }

        });
    }

    /**
     * 添加一个全部项*/
    private void handleResult(List<MenuListBean.DataBean> tabList){

        // Scans for any "全部" name and, if none is found, inserts a new bean at index 0; for
        // example ["A","B"] becomes ["全部","A","B"]. A null or empty list is left as it is, which
        // yields no tabs.
        if (tabList != null && tabList.size() > 0) {

            boolean isExistAllItem = false;

            for (int i = 0; i < tabList.size(); i++){

                MenuListBean.DataBean dataBean = tabList.get(i);

                if (dataBean != null && !TextUtils.isEmpty(dataBean.getName())){

                    if ("全部".equals(dataBean.getName())){

                        isExistAllItem = true;

                    }
                }
            }

            if (!isExistAllItem){

                MenuListBean.DataBean dataBean = new MenuListBean.DataBean();

                dataBean.setName("全部");

                tabList.add(0, dataBean);
            }
        }
    }

    /**
     * Returns null for a null or empty list; a null bean leaves a null title at its index, keeping
     * titles aligned with tabList.
     */
    private String[] listToArr(List<MenuListBean.DataBean> tabList){

        if (tabList != null && tabList.size() > 0){

            String[] mytabArr = new String[tabList.size()];

            for (int i = 0; i < tabList.size(); i++){

                MenuListBean.DataBean dataBean = tabList.get(i);

                if (dataBean != null){

                    mytabArr[i] = dataBean.getName();

                }

            }

            return mytabArr;
        }

        return null;
    }

    public void pausePlay(){

        // No-op until the service has connected.
        if (myBinder == null) return;

        myBinder.pausePlay();

    }

    public void resumePlay(){

        if (myBinder == null) return;

        // Resumes only when the service reports it is not already playing.
        if (!myBinder.isPlaying()){

            myBinder.resumePlay();

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumePlay();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbindPlayService();
    }


    /**
     * 获取标题栏高度*/
    public int getTopTitleAndTabBarHeight(){

        // Returns only the tab bar's measured height, or 0 when the view is missing or not yet
        // laid out.
        int height = 0;

        if (tabLayout != null){

            height = tabLayout.getHeight();

        }

        return height;
    }

    public void setCommentInputHit(String hitStr){

        bottomEditView.setHint(hitStr);

    }

    /**
     * 显示或隐藏评论输入布局*/
    public void showOrHideInputLayout() {

        // Toggles the bar: when it is not shown, it is made visible, the keyboard is opened and
        // the root is shifted. Otherwise the text is cleared, the bar is hidden and the shift is
        // undone, but the keyboard is not hidden here.
        if (bottomCommentInputLayout != null && !bottomCommentInputLayout.isShown()) {

            bottomCommentInputLayout.setVisibility(View.VISIBLE);

            showKeyBord(bottomEditView);

            showKeybordCallback();

        } else {
            Log.i("TAG", "========================是否执行==============");

            bottomEditView.setText("");

            bottomCommentInputLayout.setVisibility(View.GONE);

            closeKeybordCallback();

        }

    }

    //关闭评论输入布局以及键盘
    public void closeOrHideInputLayout(){

        // Unlike showOrHideInputLayout, this always closes the bar and also hides the keyboard.
        bottomEditView.setText("");

        bottomCommentInputLayout.setVisibility(View.GONE);

        CommonUtil.hideSoftKeyboard(this);

        closeKeybordCallback();
    }


    @Override
    protected void changeViewPlace(boolean isShowKeybord, Rect r) {

        // r is the visible window frame. The bottom spacer takes the height covered by the
        // keyboard, and the top spacer takes that height minus the input container and tab bar.
        // For example, screen 2000, r.bottom 1200, container 120 and tab bar 100 give a bottom of
        // 800 and a top of 580.
        if (isShowKeybord) {

            int bottomNoVisibleHeight = ScreenSizeUtils.getInstance(mContext).getScreenHeight() - r.bottom;

            int topNoVisibleHeight = ScreenSizeUtils.getInstance(mContext).getScreenHeight() - r.bottom - bootomInputCotainerLayout.getHeight() - getTopTitleAndTabBarHeight();//减去底部评论框高度

            bottomEmptyView.setMinHeight(bottomNoVisibleHeight);

            bottomEmptyView.setVisibility(View.VISIBLE);

            if (currentFragment != null) {

                currentFragment.showOrHideListBottomEmptyView(bottomNoVisibleHeight, true);

            }

            topEmptyView.setMinHeight(topNoVisibleHeight);

            topEmptyView.setVisibility(View.VISIBLE);

            bottomCommentInputLayout.setVisibility(View.VISIBLE);

            // Focus lets typing go straight into the comment field while the keyboard is up.
            bottomEditView.requestFocus();

        } else {

            // On keyboard close, both spacers collapse to zero and disappear, and the input bar is
            // cleared and hidden.
            bottomEmptyView.setMinHeight(0);

            bottomEmptyView.setVisibility(View.GONE);

            topEmptyView.setMinHeight(0);
            topEmptyView.setVisibility(View.GONE);

            if (currentFragment != null) {

                currentFragment.showOrHideListBottomEmptyView(0, false);

            }

            bottomEditView.setText("");

            bottomCommentInputLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_course_detail_comment_top_empty_layout,})
    public void handleClickEvent(View v) {

        int id = v.getId();

        // A tap on the top spacer, above the input area, asks the current fragment to close the
        // keyboard and clear its data.
        if (id == R.id.activity_course_detail_comment_top_empty_layout){

            Log.i("TAG","=========================隐藏=============");

            if (currentFragment != null){

                Log.i("TAG","=============222============隐藏=============");

                currentFragment.closeKeybordAndClearData();

            }

        }

    }

    @OnClick({R.id.activity_course_detail_comment_bottom_sent_btn,})
    public void handleClickEvnet(View v) {

        int id = v.getId();

        if (id == R.id.activity_course_detail_comment_bottom_sent_btn) {

            String commentStr = bottomEditView.getText().toString();

            // Empty text only shows a prompt and leaves the keyboard open; otherwise the current
            // fragment sends the comment and the keyboard is hidden.
            if (TextUtils.isEmpty(commentStr)) {

                ToastUtils.longToast(getResources().getString(R.string.please_input_comment_content));

                return;
            }

            //调用fragment中的方法
            if (currentFragment != null){

                currentFragment.sendComment(commentStr);

            }

            CommonUtil.hideSoftKeyboard(this);
        }
    }



    /**
     * 显示软键盘
     *
     * @param editText 输入框
     */
    protected void showKeyBord(EditText editText) {

        // Focus is requested before showSoftInput because the input method shows only for the
        // focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (imm != null) {

            editText.requestFocus();

            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void showKeybordCallback() {

        MyApplication application = (MyApplication) ClassDynamicStateActivity.this.getApplication();

        // Only on screens with a notch, the root shifts up 22dp while the keyboard is open;
        // closeKeybordCallback scrolls it back to 0.
        if (application.hasNotchInScreen(this)){

            rootLayout.scrollTo(0, CommonUtil.dip2px(this, 22));

        }

    }

    @Override
    public void closeKeybordCallback() {

        MyApplication application = (MyApplication) ClassDynamicStateActivity.this.getApplication();

        if (application.hasNotchInScreen(this)){

            rootLayout.scrollTo(0, CommonUtil.dip2px(this, 0));

        }

    }
}

/*
 * Shows a class's study ranking by month or by week, loaded page by page through pull-to-refresh
 * and load-more. Picking a tab or a date writes the period into timeBtn and calls autoRefresh on
 * the refresh layout. Its refresh listener resets page and calls getClassRankList, which reads
 * layoutType and the timeBtn text to build the request. The response is parsed into a RankBean,
 * and its rows are merged into a cached list for the current type. The current user's own entry
 * goes into myRankData, and then the adapter, the "my rank" header and the empty view are updated.
 * The timeBtn text is therefore the only record of the selected period.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liuwan.datetimepicker.DateFormatUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.RankBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.module.DateTimePickerModule;
import com.zaldelia.coursepatriarch.ui.adapter.RankListAdapter;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.view.CustomOrderSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the listener for both the tab group (onTitleItemClick) and the two date pickers
 * (onSelectedDate).
 */
public class RankingListActivity extends BaseActivity implements CustomOrderSelectView.OnItemSelectListener, DateTimePickerModule.DateSelectedListener {

    @BindView(R.id.activity_rank_list_smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_rank_list_recycer_view)
    RecyclerView recyclerView;
    @BindView(R.id.rank_list_top_btn_group)
    CustomOrderSelectView btnGroup;
    @BindView(R.id.activity_rank_list_time_btn)
    AppCompatTextView timeBtn;
    @BindView(R.id.activity_rank_list_rank_value_text)
    AppCompatTextView rankValueText;
    @BindView(R.id.activity_rank_list_top_one_name_text)
    AppCompatTextView topOneNameText;
    @BindView(R.id.activity_rank_list_top_one_study_time_text)
    AppCompatTextView topOneTimeText;
    @BindView(R.id.activity_rank_list_top_one_header_img)
    CircleImageView topOneHeaderImg;
    @BindView(R.id.activity_rank_list_top_one_layout)
    LinearLayout topOneLayout;
    @BindView(R.id.activity_study_rank_empty_view)
    FrameLayout emptyView;


    private RankListAdapter rankListAdapter;

    //当前选择的类型，2表示月，1表示周
    private int layoutType = 2;

    //当前选择的日期，月或者周
    private String currentSelectDate;

    //当前页
    private int page = 1;

    //classId
    private String classId;

    //弹框月
    private DateTimePickerModule dateTimePickerMonth;

    //弹框天
    private DateTimePickerModule dateTimePickerDay;

    private List<RankBean.DataBean> rankDatas = new ArrayList<>();
    /**
     * Holds the current user's own entry, keyed by layoutType (2 or 1), from the latest response.
     * It is cleared on every pull-to-refresh.
     */
    private Map<Integer, RankBean.DataBean> myRankData = new HashMap<>();
    /**
     * Holds lists keyed by type. getDatasByPosition returns the same instance on each call, and
     * that instance is changed in place and passed to the adapter.
     */
    private Map<Integer, List<RankBean.DataBean>> rankCacheDatas = new HashMap<>();

    private HuRequest huRequest;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_list_layout);
    }

    @Override
    public void initView() {
        // The order matters here: the pickers need timeBtn bound, and initDatas fills timeBtn
        // before any request reads it.
        huRequest = new HuRequest();
        //先进行全屏和状态栏设置
        requestFulScreen(false, true, true);
        //获取班级班级ID
        classId = getBundleValueString("classId");
        //隐藏掉头部栏
        mCustomToolbar.setVisibility(View.GONE);
        //初始化弹框
        dateTimePickerMonth = new DateTimePickerModule(this, timeBtn, 2, "yyyy.MM");
        // The picker type codes 2 and 1 match the layoutType values, and the formats match the
        // text that timeBtn holds in month or week mode.
        dateTimePickerMonth.setListener(this);
        dateTimePickerDay = new DateTimePickerModule(this, timeBtn, 1, "yyyy.MM.dd");
        dateTimePickerDay.setListener(this);
        //初始化数据
        initDatas();
        //初始化头部按钮组
        String[] titleArr = resources.getStringArray(R.array.rank_list_tab_arr);
        // Passing this wires tab taps to onTitleItemClick.
        btnGroup.initView(this, titleArr);
        btnGroup.setBackgroundResource(R.drawable.bg_229578_23dp_circle_corner_no_solid_drawable);
        //刷新控件初始化
        initRefreshLayout();
        //初始化recyclerView
        initRegionRecyclerView();
        //初始化当前用户排行数据
        initCurrentUserRankData();
    }

    /**
     * 初始化当前用户排行数据
     */
    private void initCurrentUserRankData() {
        // Fills the header with the stored profile and zero values until a response supplies a
        // real rank. With no stored profile the views are left untouched.
        UserInfoBean.DataBean userInfo = preferenceUtils.getUserInfo();
        if (userInfo == null) return;
        LoadPhotoUtils.loadPhotoCircle(this, userInfo.getPhoto(), topOneHeaderImg);
        rankValueText.setText("0");
        String userName = userInfo.getName();
        // Names longer than 8 characters are cut, so a 10-character name shows its first 8 plus
        // "...". An 8-character name is shown in full.
        if (!TextUtils.isEmpty(userName) && userName.length() > 8) {
            userName = userName.substring(0, 8) + "...";
        }
        topOneNameText.setText(userName);
        topOneTimeText.setText("0");
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下啦刷新
                page = 1;
                // Going back to page 1 means later load-more calls count up from a fresh first
                // page.
                getClassRankList(page, LOAD_WAY_REFRESH);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                page++;
                // page has already been incremented here; handlePageValue lowers it again if the
                // request fails.
                getClassRankList(page, LOAD_WAY_LOADMORE);
            }
        });
    }

    private void initDatas() {
        if (rankCacheDatas == null) {
            rankCacheDatas = new HashMap<>();
        }
        List<RankBean.DataBean> monthDatas = new ArrayList<>();
        rankCacheDatas.put(0, monthDatas);
        List<RankBean.DataBean> weekDatas = new ArrayList<>();
        rankCacheDatas.put(1, weekDatas);

        // The default layoutType is 2 (month), so the button starts on the current month in
        // yyyy.MM form.
        String currentMonth = getCurrentTimeByType(0);
        currentMonth = TextUtils.isEmpty(currentMonth) ? "" : currentMonth;
        timeBtn.setText(currentMonth);
    }

    private void initRegionRecyclerView() {
        // The list under key 0 is only the starting contents; the first response replaces it
        // through setNewData.
        List<RankBean.DataBean> initDatas = getDatasByPosition(0);
        rankListAdapter = new RankListAdapter(this, initDatas);
        rankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rankListAdapter);
    }

    /**
     * 处理点击事件
     *
     * @param view
     */
    @OnClick({R.id.rank_list_back_btn, R.id.activity_rank_list_time_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.rank_list_back_btn:
                finish();
                break;
            case R.id.activity_rank_list_time_btn:
                // Builds a full date-time for the picker. A month text in yyyy.MM form becomes
                // yyyy.MM.01 18:00, a day text becomes yyyy.MM.dd 18:00, and all dots then turn
                // into dashes.
                String currentSelectTime = timeBtn.getText().toString();
                if (TextUtils.isEmpty(currentSelectTime) || "请选择".equals(currentSelectTime)) {
                    // Empty or placeholder text falls back to the current time as formatted by the
                    // library.
                    currentSelectTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
                } else {
                    if (layoutType == 2) {//选择了月
                        currentSelectTime += ".01 18:00";
                    } else {
                        currentSelectTime += " 18:00";
                    }
                }
                // String.replace swaps every dot, not only the first.
                currentSelectTime = currentSelectTime.replace(".", "-");
                if (layoutType == 2) {
                    dateTimePickerMonth.showDateTimeDialog("", currentSelectTime);
                } else {
                    dateTimePickerDay.showDateTimeDialog("", currentSelectTime);
                }

                break;
        }
    }

    /**
     * 用来获取当前时间，
     *
     * @param type 0表示月,1表示周
     * @return 返回当前的月或者周
     */
    private String getCurrentTimeByType(int type) {
        Calendar c = Calendar.getInstance();
        // Type 0 gives the month pattern; any other value gives the day pattern used in week mode.
        return DateFormatUtils.long2Str(c.getTimeInMillis(), type == 0 ? "yyyy.MM" : "yyyy.MM.dd");
    }

    @Override
    public void onTitleItemClick(String itemTitle, int position) {
        // Tab 0 selects month and tab 1 selects week; any other position is ignored. The button is
        // reset to the current period before reloading.
        switch (position) {
            case 0://月
                layoutType = 2;
                String currentMonth = getCurrentTimeByType(0);
                timeBtn.setText(TextUtils.isEmpty(currentMonth) ? "" : currentMonth);
                refreshData(layoutType);
                break;
            case 1://周
                layoutType = 1;
                String currentWeek = getCurrentTimeByType(1);
                timeBtn.setText(TextUtils.isEmpty(currentWeek) ? "" : currentWeek);
                refreshData(layoutType);
                break;
        }
    }

    /**
     * Returns the cached list for a key. If none exists, it creates an empty list and stores it,
     * so later calls return the same list.
     */
    private List<RankBean.DataBean> getDatasByPosition(int position) {
        if (rankCacheDatas == null) {
            rankCacheDatas = new HashMap<>();
        }
        List<RankBean.DataBean> datas;
        if (rankCacheDatas.containsKey(position)) {
            datas = rankCacheDatas.get(position);
        } else {
            datas = new ArrayList<>();
            rankCacheDatas.put(position, datas);
        }
        return datas;
    }

    private void refreshData(int position) {
        if (refreshLayout != null) {
            // autoRefresh shows the header and fires onRefresh, which reloads page 1 using the
            // current layoutType and timeBtn text.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 刷新当前用户排名成绩
     *
     * @param type
     */
    private void refreshMyRankUI(int type) {
        // Hides the header when there is no entry for this type, for example when the response had
        // no mySelf.
        if (myRankData == null) {
            topOneLayout.setVisibility(View.GONE);
            return;
        }
        RankBean.DataBean myselfData = myRankData.get(type);
        if (myselfData == null) {
            topOneLayout.setVisibility(View.GONE);
            return;
        }
        topOneLayout.setVisibility(View.VISIBLE);
        LoadPhotoUtils.loadPhotoCircle(this, myselfData.getUserPhoto(), topOneHeaderImg);
        // Joining with "" passes a string to setText. Passing the bare int would make Android read
        // it as a resource id.
        rankValueText.setText("" + myselfData.getRanking());
        String userName = myselfData.getUserName();
        if (!TextUtils.isEmpty(userName) && userName.length() > 8) {
            userName = userName.substring(0, 8) + "...";
        }
        topOneNameText.setText(userName);
        topOneTimeText.setText("" + myselfData.getHours());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Starts the first load as a pull-to-refresh.
        autoRefresh();
    }

    private void getClassRankList(int current, int loadWay) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> param = new HashMap<>();
        param.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        param.put("parentId", TextUtils.isEmpty(userId) ? "" : userId);
        // The server gets isMonth 1 in month mode (layoutType 2) and 0 in week mode.
        param.put("isMonth", layoutType == 1 ? 0 : 1);
        // A date like yyyy.MM.dd is sent as yyyy-MM-dd.
        String currentDate = timeBtn.getText().toString();
        if (!TextUtils.isEmpty(currentDate)) {
            currentDate = currentDate.replace(".", "-");
        }
        param.put("date", TextUtils.isEmpty(currentDate) ? "" : currentDate);
        param.put("current", current);
        param.put("size", 20);

        huRequest.getStudyRankingList(param, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // An empty body counts as a failure: it shows a toast, stops the animation and
                // puts page back.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    closeRefreshOrLoad();
                    handlePageValue(loadWay);
                    return;
                }
                RankBean rankBean = JSON.parseObject(s, RankBean.class);
                if (rankBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    closeRefreshOrLoad();
                    return;
                }
                // The list is fetched before the code check, so the empty-view check at the end
                // also runs on the error path.
                List<RankBean.DataBean> currentList = getDatasByPosition(layoutType);
                if (rankBean.getCode() == 200) {
                    RankBean.SubDataBean subDataBean = rankBean.getData();
                    // A refresh drops old rows and the old own entry before page 1 is appended. A
                    // load-more appends to what is there.
                    if (loadWay == LOAD_WAY_REFRESH) {//下拉刷新
                        if (currentList != null && currentList.size() > 0) {
                            currentList.clear();
                        }
                        if (myRankData != null) {
                            myRankData.clear();
                        }
                    }
                    //1、保存当前用户数据，
                    if (subDataBean != null && subDataBean.getMySelf() != null) {
                        RankBean.DataBean myselfData = subDataBean.getMySelf();
                        myRankData.put(layoutType, myselfData);
                    }
                    // This runs even with no mySelf, so a missing own entry hides the header.
                    refreshMyRankUI(layoutType);
                    //2、显示数据
                    if (subDataBean != null && subDataBean.getList() != null && subDataBean.getList().size() > 0) {
                        currentList.addAll(subDataBean.getList());
                    }
                    // The same cached list instance is handed back to the adapter after being
                    // changed.
                    rankListAdapter.setNewData(currentList);
                } else {
                    // Shows the server message and puts page back; the list is kept as it was.
                    ToastUtils.longToast(rankBean.getMessage());
                    handlePageValue(loadWay);
                }
                //关闭刷新或者加载动画
                closeRefreshOrLoad();
                showOrHideEmptyView(currentList, emptyView);
            }
        });
    }

    private void showOrHideEmptyView(List<RankBean.DataBean> list, View emptyView) {
        // With no rows the header is hidden too. Otherwise the header is visible only if an own
        // entry exists for the current type.
        if (list == null || list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            topOneLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            topOneLayout.setVisibility(myRankData != null && myRankData.get(layoutType) != null ? View.VISIBLE : View.GONE);
        }
    }

    private void closeRefreshOrLoad() {
        if (refreshLayout != null) {
            // Both finish calls are made because one callback serves refresh and load-more alike.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * After a failed refresh page stays 1. After a failed load-more it goes back one step, so page
     * 3 returns to 2 and the next load-more asks for page 3 again.
     */
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) { //下拉刷新
            page = 1;
        } else { //上拉加载
            page--;
        }
    }

    private void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onSelectedDate(String selectedDate) {
        // The new button text is the date that the refresh started next will send.
        this.currentSelectDate = selectedDate;
        timeBtn.setText(selectedDate);
        autoRefresh();
    }


}

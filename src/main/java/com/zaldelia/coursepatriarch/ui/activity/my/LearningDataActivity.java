/*
 * Shows a learner's study statistics with a week or month toggle: a request fills shared lists,
 * then a line chart, a study-progress list and three summary counters are redrawn from them. The
 * `type` field picks which statistics request runs on start and on pull-to-refresh, and the two
 * tabs set it before re-requesting. Each statistics response clears `brokenLineData` and
 * `studyProgressData` and puts an empty placeholder entry at the front of the chart list. The
 * chart builders then read indexes from 1 upward, so the placeholder is skipped. A separate
 * request with a limit of 2 fills `articleDatas`, and taps on either list open a detail screen
 * built from the tapped entry.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.ArticleLearnDataBean;
import com.zaldelia.coursepatriarch.beans.LearningDataBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ArticleLearnDataActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.VideoLearnDataActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.LearningDataAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.holders.ArticleLearnDataAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.view.polylinechart.LeafLineChart;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.Axis;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.AxisValue;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.Line;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.PointValue;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearningDataActivity extends BaseActivity {
    @BindView(R.id.iv_first_line)
    ImageView ivFirstLine;
    @BindView(R.id.tv_learn_data_week_label)
    AppCompatTextView tvLearnDataWeekLabel;
    @BindView(R.id.v_learn_data_week_line)
    View vLearnDataWeekLine;
    @BindView(R.id.rl_learn_data_week)
    RelativeLayout rlLearnDataWeek;
    @BindView(R.id.tv_learn_data_month_label)
    AppCompatTextView tvLearnDataMonthLabel;
    @BindView(R.id.v_learn_data_month_line)
    View vLearnDataMonthLine;
    @BindView(R.id.rl_learn_data_month)
    RelativeLayout rlLearnDataMonth;
    @BindView(R.id.ll_learn_data_layout)
    LinearLayout llLearnDataLayout;
    @BindView(R.id.tv_huoyue_parent)
    TextView tvHuoyueParent;
    @BindView(R.id.tv_huoyue_hour)
    TextView tvHuoyueHour;
    @BindView(R.id.tv_huoyue_minite)
    TextView tvHuoyueMinite;
    @BindView(R.id.iv_data_line_one)
    ImageView ivDataLineOne;
    @BindView(R.id.leaf_chart)
    LeafLineChart leafLineChart;
    @BindView(R.id.iv_data_line_two)
    ImageView ivDataLineTwo;
    @BindView(R.id.rlv_learn_data_body)
    RecyclerView rlvLearnDataBody;
    @BindView(R.id.rlv_learn_wenzhang_data_body)
    RecyclerView rlvLearnWenzhangDataBody;
    @BindView(R.id.tv_course_learning_more)
    TextView tvCourseLearningMore;
    @BindView(R.id.tv_article_learning_more)
    TextView tvArticleLearningMore;
    /**
     * Created in initView, and every request method below dereferences it, so those methods can
     * only work once initView has run.
     */
    private HuRequest huRequest;
    @BindView(R.id.learn_data_refresh_layout)
    SmartRefreshLayout learnDataRefreshLayout;
    @BindView(R.id.empty_view_no_data_text)
    TextView emptyViewNoDataText;
    @BindView(R.id.common_empty_view)
    FrameLayout commonEmptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    /**
     * Set to 1 only by the month tab and back to 0 by the week tab; refresh and the "more" link
     * both read it to stay on the current tab.
     */
    private int type = 0;//0代表周数据
    private LearningDataAdapter learningDataAdapter;
    private ArticleLearnDataAdapter wenZhangAdapter;
    private LinearLayoutManager articleLayoutManager;
    /**
     * This list object is handed to wenZhangAdapter's constructor and is only ever changed in
     * place, followed by notifyDataSetChanged.
     */
    private List<ArticleLearnDataBean.DataBean.ListBean> articleDatas = new ArrayList<>();

    /**
     * After each statistics response, index 0 holds an empty placeholder and the real days follow
     * it, which is why the chart builders start reading at index 1.
     */
    private List<LearningDataBean.DataBeanX.BrokenLineDataBean> brokenLineData = new ArrayList<>();
    private List<LearningDataBean.DataBeanX.StudyProgressDataBean> studyProgressData = new ArrayList<>();
    /**
     * Assigned by each statistics response before its chart is built; both the Y-axis labels and
     * the point heights divide by its played time plus 20.
     */
    private LearningDataBean.DataBeanX.LineMaxDataBean lineMaxData;

    /**
     * Only compared with 1 in the article handler and stays 1 in this class, so each article
     * response clears the list before filling it.
     */
    private int page = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_learning_data);
    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.learn_data_class_data), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rlvLearnDataBody.setLayoutManager(layoutManager);
            // The list sits inside the page's own scrolling layout, so its own nested scrolling is
            // turned off.
            rlvLearnDataBody.setHasFixedSize(true);
            rlvLearnDataBody.setNestedScrollingEnabled(false);
            // The adapter gets the same studyProgressData list that the response handlers clear
            // and refill.
            learningDataAdapter = new LearningDataAdapter(this, studyProgressData);
            rlvLearnDataBody.setAdapter(learningDataAdapter);

            //设置文章的列表
            articleLayoutManager = new LinearLayoutManager(this);
            rlvLearnWenzhangDataBody.setLayoutManager(articleLayoutManager);
            rlvLearnWenzhangDataBody.setNestedScrollingEnabled(false);
            rlvLearnWenzhangDataBody.setHasFixedSize(true);
            wenZhangAdapter = new ArticleLearnDataAdapter(this, articleDatas, true);
            rlvLearnWenzhangDataBody.setAdapter(wenZhangAdapter);

            learnDataRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Pull-to-refresh re-requests only the current tab's statistics; the article
                    // list is not reloaded here.
                    if (type == 0) {
                        getLearnWeekData();
                    } else {
                        getLearnMonthData();
                    }
                    // The refresh header closes after 1000 ms whether or not the asynchronous
                    // response has arrived.
                    learnDataRefreshLayout.finishRefresh(1000);//结束刷新
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more fetches nothing; it only closes the footer after 1000 ms.
                    learnDataRefreshLayout.finishLoadMore(1000);//结束加载

                }
            });
        } catch (Exception e) {
            // Any setup failure is logged and swallowed, so the screen may come up with some views
            // left unconfigured.
            FeiLogUtil.e("fei", e.toString());
        }

    }

    @Override
    public void initData() {
        try {
            // type is still 0 on first load, so the week request runs here.
            if (type == 0) {
                getLearnWeekData();
            } else {
                getLearnMonthData();
            }
            getLearnArticleList();
            // position indexes studyProgressData, the list the adapter was built with, so the
            // tapped row and the entry read here match.
            learningDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCourseForeshow", false);//是否为课程预告从专栏界面进入视频界面
                    bundle.putInt("courseType", 2);//课程类型：2 专栏
                    bundle.putBoolean("isAudio", false);//是否为音频播放
                    bundle.putString("mechanismId", "");//机构id（课程用）
                    // Both specialColumnId and packageId get the tapped entry's packageId, turned
                    // into a string by the + "" concatenation.
                    bundle.putString("specialColumnId", studyProgressData.get(position).getPackageId()+"");//专栏id（专栏用）
                    bundle.putString("courseId", "");//课程id（课程用）
                    bundle.putString("packageId", studyProgressData.get(position).getPackageId()+"");//课程包id
                    showActivity(SchoolVideoActivity.class, bundle);
                }
            });
            wenZhangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes articleDatas, the list given to wenZhangAdapter.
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


    /**
     * 获取文章学习列表数据
     */
    private void getLearnArticleList() {
        Map<String, Object> params = new HashMap<>();
        // Asks for entries from start 1 with a limit of 2, which keeps this page to a short
        // preview list.
        params.put("start", 1);
        params.put("limit", 2);
        huRequest.getLearnArticleList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String string) {
                try {
                    // An empty body or a parse result of null shows the generic failure toast and
                    // leaves the current list untouched.
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.longToast(LearningDataActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    ArticleLearnDataBean btCourse = JSON.parseObject(string, ArticleLearnDataBean.class);
                    if (btCourse == null) {
                        ToastUtils.longToast(LearningDataActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // Only code 200 updates the list; any other code shows the server's message
                    // instead.
                    if (btCourse.getCode() == 200) {
                        // Clears old rows only when page is 1; with any other page value new rows
                        // would be appended to the existing ones.
                        if (articleDatas != null && articleDatas.size() > 0 && page == 1) {
                            articleDatas.clear();
                        }
                        // If getData() returns null, this line throws and the catch below only
                        // logs it, leaving the list unchanged.
                        List<ArticleLearnDataBean.DataBean.ListBean> articleList = btCourse.getData().getList();
                        articleDatas.addAll(articleList);
                        wenZhangAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.longToast(btCourse.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 获取周数据
     */
    private void getLearnWeekData() {
        // The week request sends no parameters.
        HashMap<String, Object> params = new HashMap<>();
        huRequest.getLearnWeekData(params, new BaseObserver<String>() {
            @Override
            public void onNext(String string) {
                try {
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.longToast(LearningDataActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LearningDataBean btCourse = JSON.parseObject(string, LearningDataBean.class);
                    if (btCourse == null) {
                        ToastUtils.longToast(LearningDataActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (btCourse.getCode() == 200) {
                        // Both lists are cleared first, so repeated refreshes or tab switches
                        // replace the data instead of piling it up.
                        if (brokenLineData != null && brokenLineData.size() > 0) {
                            brokenLineData.clear();
                        }
                        if (studyProgressData != null && studyProgressData.size() > 0) {
                            studyProgressData.clear();
                        }
                        LearningDataBean.DataBeanX.DataBean dataBean = btCourse.getData().getData();
                        List<LearningDataBean.DataBeanX.BrokenLineDataBean> brokenLineDataBeans = btCourse.getData().getBrokenLineData();
                        List<LearningDataBean.DataBeanX.StudyProgressDataBean> studyProgressDataBeans = btCourse.getData().getStudyProgressData();
                        lineMaxData = btCourse.getData().getLineMaxData();

                        // The list is created at its declaration and never reassigned, so this
                        // check always passes.
                        if (brokenLineData != null) {
                            // The empty placeholder at index 0 shifts the real days to indexes 1
                            // to 7, matching the loops in getAxisValuesX and getFoldLine.
                            LearningDataBean.DataBeanX.BrokenLineDataBean dataBean1 = new LearningDataBean.DataBeanX.BrokenLineDataBean();
                            brokenLineData.add(dataBean1);
                            brokenLineData.addAll(brokenLineDataBeans);
                            // Needs at least 8 entries (placeholder plus 7 days); fewer throws
                            // IndexOutOfBoundsException, which the catch logs, and then the
                            // progress list and changeUi below are skipped for this response.
                            InitZhexianTu(brokenLineData);
                        }

                        if (studyProgressData != null) {
                            // The week view shows at most two progress rows: with 5 entries,
                            // subList(0, 2) gives entries 0 and 1, and addAll copies them into
                            // studyProgressData.
                            if (studyProgressDataBeans.size() > 2) {
                                List<LearningDataBean.DataBeanX.StudyProgressDataBean> firstTwo = studyProgressDataBeans.subList(0, 2);
                                studyProgressData.addAll(firstTwo);
                            } else {
                                studyProgressData.addAll(studyProgressDataBeans);
                            }
                            learningDataAdapter.notifyDataSetChanged();
                        }

                        // The summary counters update last, so they only change if the chart and
                        // list steps above did not throw.
                        changeUi(dataBean);
                    } else {
                        ToastUtils.longToast(btCourse.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Works like getLearnWeekData, but the chart needs 31 entries (placeholder plus 30 days) and
     * every progress row is kept instead of the first two.
     */
    private void getLearnMonthData() {
        HashMap<String, Object> params = new HashMap<>();
        huRequest.getLearnMonthData(params, new BaseObserver<String>() {
            @Override
            public void onNext(String string) {
                try {
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.longToast(LearningDataActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LearningDataBean btCourse = JSON.parseObject(string, LearningDataBean.class);
                    if (btCourse == null) {
                        ToastUtils.longToast(LearningDataActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (btCourse.getCode() == 200) {
                        if (brokenLineData != null && brokenLineData.size() > 0) {
                            brokenLineData.clear();
                        }
                        if (studyProgressData != null && studyProgressData.size() > 0) {
                            studyProgressData.clear();
                        }
                        // lineMaxData is assigned before InitZhexianTuMonth runs, because the Y
                        // scale is computed from it.
                        lineMaxData = btCourse.getData().getLineMaxData();
                        LearningDataBean.DataBeanX.DataBean dataBean = btCourse.getData().getData();
                        List<LearningDataBean.DataBeanX.BrokenLineDataBean> brokenLineDataBeans = btCourse.getData().getBrokenLineData();
                        List<LearningDataBean.DataBeanX.StudyProgressDataBean> studyProgressDataBeans = btCourse.getData().getStudyProgressData();

                        if (brokenLineData != null) {
                            LearningDataBean.DataBeanX.BrokenLineDataBean dataBean1 = new LearningDataBean.DataBeanX.BrokenLineDataBean();
                            brokenLineData.add(dataBean1);
                            brokenLineData.addAll(brokenLineDataBeans);
                            InitZhexianTuMonth(brokenLineData);
                        }

                        if (studyProgressData != null) {
                            // Unlike the week handler, the month handler adds every progress entry
                            // with no two-row cap.
                            studyProgressData.addAll(studyProgressDataBeans);
                            learningDataAdapter.notifyDataSetChanged();
                        }

                        changeUi(dataBean);
                    } else {
                        ToastUtils.longToast(btCourse.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 切换ui
     *
     * @param dataBean
     */
    private void changeUi(LearningDataBean.DataBeanX.DataBean dataBean) {
        // The view names don't match what they show: tvHuoyueParent gets played time in hours,
        // tvHuoyueMinite gets the course count and tvHuoyueHour gets the article count, each
        // joined with its unit string.
        try {
            tvHuoyueParent.setText(dataBean.getPlayedTime() + getResources().getString(R.string.learn_data_hour));
            tvHuoyueMinite.setText(dataBean.getCourseCount() + getResources().getString(R.string.learn_data_class_section));
            tvHuoyueHour.setText(dataBean.getArticleCount() + getResources().getString(R.string.learn_data_class_piece));
        } catch (Exception e) {
            // A null dataBean throws a NullPointerException here, which is logged, and all three
            // counters keep their old text.
            FeiLogUtil.e("fei", e.toString());
        }
    }

    /**
     * Left empty; this screen's clicks arrive through onViewClicked, bound by ButterKnife.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * ButterKnife routes clicks on the two tabs and the two "more" links to this method.
     */
    @OnClick({R.id.rl_learn_data_week, R.id.rl_learn_data_month, R.id.tv_course_learning_more, R.id.tv_article_learning_more})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_course_learning_more://课程学习更多
                    Bundle bundle = new Bundle();
                    // The video list screen gets "weenkend" or "mouth" as its type string, spelled
                    // as written, depending on the current tab.
                    if (type == 0) {
                        bundle.putString("type", "weenkend");//周数据
                    } else {
                        bundle.putString("type", "mouth");//月数据
                    }
                    showActivity(VideoLearnDataActivity.class, bundle);
                    break;
                case R.id.tv_article_learning_more://文章学习更多
                    showActivity(ArticleLearnDataActivity.class);
                    break;
                case R.id.rl_learn_data_week: //周数据
                    // type is set before the request so that a later pull-to-refresh repeats the
                    // same tab.
                    type = 0;
                    // 0 and 1 are child indexes inside llLearnDataLayout, so the tab order in the
                    // layout must match.
                    changeTabSelectState(llLearnDataLayout, 0);
                    getLearnWeekData();
                    break;
                case R.id.rl_learn_data_month: //月数据
                    type = 1;
                    changeTabSelectState(llLearnDataLayout, 1);
                    getLearnMonthData();
                    break;
            }
        } catch (Exception e) {
            FeiLogUtil.e("fei", e.toString());
        }

    }

    /**
     * Marks the child at position as selected by showing its first child and coloring its second,
     * and does the reverse for every other child. Children that are not ViewGroups are skipped but
     * still count toward i, so position is a raw child index. Each ViewGroup child must hold a
     * View at index 0 and an AppCompatTextView at index 1; otherwise the cast throws and the
     * caller's catch logs it.
     */
    private void changeTabSelectState(LinearLayout linearLayout, int position) {
        int layoutCount = linearLayout.getChildCount();
        for (int i = 0; i < layoutCount; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof ViewGroup) {
                ViewGroup relativeLayout = (ViewGroup) view;
                View line = relativeLayout.getChildAt(0);
                AppCompatTextView textView = (AppCompatTextView) relativeLayout.getChildAt(1);
                if (position == i) {
                    line.setVisibility(View.VISIBLE);
                    textView.setTextColor(getResources().getColor(R.color.color_15be76));
                } else {
                    line.setVisibility(View.GONE);
                    textView.setTextColor(getResources().getColor(R.color.color_808080));
                }
            }
        }

    }

    /**
     * 设置周数据的折线图
     *
     * @param xData
     */
    private void InitZhexianTu(List<LearningDataBean.DataBeanX.BrokenLineDataBean> xData) {
        //X轴的数据
        Axis axisX = new Axis(getAxisValuesX(xData));
        // The X axis draws no grid lines, only its tick labels.
        axisX.setAxisColor(Color.parseColor("#959BAF")).setTextColor(Color.DKGRAY).setHasLines(false);
        //Y轴的数据
        Axis axisY = new Axis(getAxisValuesY());
        // The Y axis shows the six text labels built by getAxisValuesY.
        axisY.setAxisColor(Color.parseColor("#959BAF")).setTextColor(Color.DKGRAY).setHasLines(false).setShowText(true);

        leafLineChart.setAxisX(axisX);
        leafLineChart.setAxisY(axisY);

        List<Line> lines = new ArrayList<>();
        // The chart draws a single line built from the same list as the X labels.
        lines.add(getFoldLine(xData));

        leafLineChart.setChartData(lines);
        // The new data is drawn with a 1000 ms animation.
        leafLineChart.showWithAnimation(1000);
    }

    /**
     * 设置X轴的值
     *
     * @return
     */
    private List<AxisValue> getAxisValuesX(List<LearningDataBean.DataBeanX.BrokenLineDataBean> xData) {
        List<AxisValue> mAxisValues = new ArrayList<>();
        // Reads indexes 1 to 7 to skip the placeholder at 0, so xData must hold at least 8
        // entries.
        for (int i = 1; i <= 7; i++) {
            AxisValue value = new AxisValue();
            String date = xData.get(i).getPlayeDay();
            value.setLabel(date);
            mAxisValues.add(value);
        }
        return mAxisValues;
    }

    /**
     * 设置y轴的值
     *
     * @return
     */
    private List<AxisValue> getAxisValuesY() {
        List<AxisValue> mAxisValues = new ArrayList<>();
        // Max played time plus 20, cut into fifths with integer division: a max of 80 gives 100
        // and labels 0, 20, 40, 60, 80, 100, while a max of 13 gives 33 and labels 0, 6, 12, 18,
        // 24, 33.
        int yMaxValue = lineMaxData.getPlayedTime() + 20;
        String[] yDatas = new String[]{"0", String.valueOf(yMaxValue / 5), String.valueOf(yMaxValue / 5 * 2),
                String.valueOf(yMaxValue / 5 * 3), String.valueOf(yMaxValue / 5 * 4), yMaxValue + ""};
        for (int i = 0; i < yDatas.length; i++) {
            AxisValue value = new AxisValue();
            value.setLabel(yDatas[i]);
            mAxisValues.add(value);
        }
        return mAxisValues;
    }

    /**
     * 设置折线的值
     *
     * @return
     */
    private Line getFoldLine(List<LearningDataBean.DataBeanX.BrokenLineDataBean> yData) {
        List<PointValue> mPointValues = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            PointValue value = new PointValue();
            // Spreads the seven points evenly from 0 to 1: i = 1 gives 0, i = 4 gives 0.5 and i =
            // 7 gives 1.
            value.setX((i - 1) / 6.0F);
            float yValue = Float.valueOf(yData.get(i).getPlayedTime());
            value.setLabel(String.valueOf(yValue));
            // Divides by the same max plus 20 as the top Y label, so the heights fit the axis: 50
            // played against a max of 80 gives 50 / 100 = 0.5. yValue is a float, so this is float
            // division.
            value.setY(yValue / (lineMaxData.getPlayedTime() + 20));
            mPointValues.add(value);
        }
        Line line = new Line(mPointValues);
        // Point markers stay visible for the seven week points, and labels show each raw
        // played-time value.
        line.setLineColor(Color.parseColor("#15BE76")).setLineWidth(3)
                .setPointColor(Color.parseColor("#15BE76")).setCubic(true)
                .setPointRadius(3).setFill(false).setFillColor(Color.parseColor("#33B5E5")).setHasLabels(true)
                .setLabelColor(Color.parseColor("#33B5E5"));
        return line;
    }

    /**
     * 设置月数据的折线图
     *
     * @param xData
     */
    private void InitZhexianTuMonth(List<LearningDataBean.DataBeanX.BrokenLineDataBean> xData) {
        //X轴的数据
        Axis axisX = new Axis(getAxisValuesXMonth(xData));
        axisX.setAxisColor(Color.parseColor("#959BAF")).setTextColor(Color.DKGRAY).setHasLines(false);
        //Y轴的数据
        Axis axisY = new Axis(getAxisValuesY());
        axisY.setAxisColor(Color.parseColor("#959BAF")).setTextColor(Color.DKGRAY).setHasLines(false).setShowText(true);

        leafLineChart.setAxisX(axisX);
        leafLineChart.setAxisY(axisY);

        List<Line> lines = new ArrayList<>();
        lines.add(getFoldLineMonth(xData));

        leafLineChart.setChartData(lines);
        leafLineChart.showWithAnimation(1000);
    }

    /**
     * 设置月数据的X轴的值
     *
     * @return
     */
    private List<AxisValue> getAxisValuesXMonth(List<LearningDataBean.DataBeanX.BrokenLineDataBean> xData) {
        List<AxisValue> mAxisValues = new ArrayList<>();
        // Makes 30 tick values to match the 30 points, reading indexes 1 to 30, so xData must hold
        // at least 31 entries.
        for (int i = 1; i <= 30; i++) {
            AxisValue value = new AxisValue();
            // Only ticks 1, 6, 12, 18, 24 and 30 get a date label; the others are blank so that 30
            // dates don't crowd the axis.
            if (i == 1 || i == 6 || i == 12 || i == 18 || i == 24 || i == 30) {
                String date = xData.get(i).getPlayeDay();
                value.setLabel(date);
            } else {
                value.setLabel("");
            }
            mAxisValues.add(value);
        }
        return mAxisValues;
    }


    /**
     * 设置月数据折线的值
     *
     * @return
     */
    private Line getFoldLineMonth(List<LearningDataBean.DataBeanX.BrokenLineDataBean> yData) {
        List<PointValue> mPointValues = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            PointValue value = new PointValue();
            // The divisor is 29, so the 30 points run evenly from 0 to 1.
            value.setX((i - 1) / 29.0F);
            // Skips the placeholder at index 0 and scales each value the same way as getFoldLine,
            // against max played time plus 20.
            float yValue = Float.valueOf(yData.get(i).getPlayedTime());
            value.setLabel(String.valueOf(yValue));
            value.setY(yValue / (lineMaxData.getPlayedTime() + 20));
            mPointValues.add(value);
        }
        Line line = new Line(mPointValues);
        // Unlike the week line, setHasPoints(false) hides point markers for the 30 monthly points.
        line.setLineColor(Color.parseColor("#15BE76")).setLineWidth(3)
                .setPointColor(Color.parseColor("#15BE76"))
                .setCubic(true).setPointRadius(3).setHasPoints(false).setFill(false)
                .setFillColor(Color.parseColor("#33B5E5")).setHasLabels(true)
                .setLabelColor(Color.parseColor("#33B5E5"));
        return line;
    }

    /**
     * @param context
     * @param n 几天
     * @return
     */
    public static ArrayList<String> getPostDay(Context context, int n) {
        String s;
        ArrayList<String> daysBack = new ArrayList<String>();
        ArrayList<String> daysForward = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            s = getPastDate(context, i);
            daysBack.add(s);
            s = getFetureDate(context, i);
            daysForward.add(s);
        }
        return daysBack;
    }

    /**
     * 得到今天之前第day天的日期
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getPastDate(Context context, int day) {
        // Subtracting from DAY_OF_YEAR can go to zero or below; the default lenient Calendar rolls
        // that back into the previous year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - day);
        Date today = calendar.getTime();
        // The pattern "dd" keeps only the day of the month, so entries from different months can't
        // be told apart.
        String result = new SimpleDateFormat("dd").format(today);
        Log.e(null, result);
        return result;
    }

    /**
     * 得到今天之后第day天的日期
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getFetureDate(Context context, int day) {
        Calendar calendar = Calendar.getInstance();
        // Adding past the year's last day rolls into the next year through the lenient Calendar.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + day);
        Date today = calendar.getTime();
        // As in getPastDate, only the two-digit day of the month is returned.
        String result = new SimpleDateFormat("dd").format(today);
        Log.e(null, result);
        return result;
    }
}

/*
 * Shows the user's sign-in page: a points and streak summary, three streak-reward cards and a
 * month calendar that marks the days already signed. initData loads the summary and the current
 * month's marks. The summary is kept in signDataBean, which drives refreshUI, the sign-in button
 * and getScore. Tapping sign-in posts a request and shows a result dialog built from the summary
 * held before signing in. When that dialog's timer ends, both loads run again, and this time the
 * new points total is saved and a user-info refresh event is posted.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.liuwan.datetimepicker.DateFormatUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.SignDataBean;
import com.zaldelia.coursepatriarch.beans.SignInAwardBean;
import com.zaldelia.coursepatriarch.beans.SignScoreListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.adapter.SignInAwardAdapter;
import com.zaldelia.coursepatriarch.view.dialog.SignInResultDialog;
import com.zaldelia.coursepatriarch.view.dialog.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 功能作用：签到页面
 */
public class SignInActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener{

    @BindView(R.id.activity_sign_in_continuous_day_text)
    AppCompatTextView continuousDayText;

    @BindView(R.id.sign_in_recycer_view)
    RecyclerView recyclerView;

    private SignInAwardAdapter signInAwardAdapter;

    @BindView(R.id.calendar_dialog_calendar_layout)
    CalendarLayout calendarLayout;

    @BindView(R.id.calendar_dialog_calendar_view)
    CalendarView calendarView;

    @BindView(R.id.calendar_dialog_year_mouth_text)
    AppCompatTextView currentMouthText;

    //立即签到
    @BindView(R.id.activity_sign_in_btn)
    AppCompatTextView signInBen;

    //获取积分
    @BindView(R.id.activity_sign_in_get_score_text)
    AppCompatTextView getScoreNumText;

    private HuRequest huRequest;

    /**
     * Streak thresholds for the three reward cards. Index i matches signFour, signFive and
     * signSix, and getScore uses the same values for its bonus days.
     */
    private int[] dayArr = {7, 15, 30};

    private int page = 1;

    /**
     * Backing list shared with signInAwardAdapter; refreshUI empties it and refills it in place
     * with exactly three entries.
     */
    private List<SignInAwardBean> beans = new ArrayList<>();

    /**
     * Last summary from a successful load, and null until then. While it is null the sign-in tap
     * returns at once and getScore returns 0.
     */
    private SignDataBean.DataBean signDataBean;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_in_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        requestFulScreen(false, true, true);
        mCustomToolbar.setVisibility(View.GONE);
        initRegionRecyclerView();
        initCalendarView();
    }

    private void initRegionRecyclerView() {


        signInAwardAdapter = new SignInAwardAdapter(this, beans);
        signInAwardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Three columns for the three reward cards built in refreshUI.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(signInAwardAdapter);
    }

    private void initCalendarView() {
        //监听日期点击事件
        calendarView.setOnCalendarSelectListener(this);
        //监听年月变化事件
        calendarView.setOnYearChangeListener(this);


        // The heading shows only the year and month of today, because isNeedDay is false.
        String currentDate = getDate(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), false);
        currentMouthText.setText(currentDate);
    }

    /**
     * Does nothing for a null summary. The caller stores the same object in signDataBean first, so
     * the UI and the click handler always read the same data.
     */
    private void refreshUI(SignDataBean.DataBean bean, boolean isNeedSaveScore) {
        if (bean == null) return;

        // A signRecord of 1 shows the signed-in label and makes the button unclickable; any other
        // value restores the sign-in label and clickability.
        if (bean.getSignRecord() == 1) {
            signInBen.setText(resources.getString(R.string.immediately_signed_in));
            signInBen.setClickable(false);
        } else {
            signInBen.setText(resources.getString(R.string.immediately_sign_in));
            signInBen.setClickable(true);
        }

        // The number shown here is also what gets saved as the stored user's integral when
        // isNeedSaveScore is set.
        getScoreNumText.setText(bean.getNumber() + "");
        continuousDayText.setText(String.format(resources.getString(
                R.string.continuous_sign_in_day_num_text), bean.getDays() + ""));


        int[] awardArr = new int[3];
        awardArr[0] = bean.getSignFour();
        awardArr[1] = bean.getSignFive();
        awardArr[2] = bean.getSignSix();

        if (beans != null && beans.size() > 0) {
            beans.clear();
        }
        for (int i = 0; i < 3; i++) {
            SignInAwardBean tempBean = new SignInAwardBean();
            tempBean.setId((i + 1));
            tempBean.setDay(dayArr[i]);
            tempBean.setScore(awardArr[i]);
            // A card's canGet depends on the streak band. days 10 lights only card 0, days 20 hits
            // the i < 2 branch for cards 0 and 1, and 30 or more lights all three. Below 7, none
            // are set.
            if (i == 0 && bean.getDays() >= dayArr[0] && bean.getDays() < dayArr[1]) {
                tempBean.setCanGet(true);
            } else if (i < 2 && bean.getDays() >= dayArr[1] && bean.getDays() < dayArr[2]) {
                tempBean.setCanGet(true);
            } else if (bean.getDays() >= dayArr[2]) {
                tempBean.setCanGet(true);
            }
            beans.add(tempBean);

        }


        // Hands the refilled list to the adapter so the three cards redraw.
        signInAwardAdapter.setNewData(beans);

        // Overwrites the integral in the stored user info with the summary's number, then posts
        // event 4 "REFRESH_USER_INFO" on the default EventBus.
        if (isNeedSaveScore) {
            UserInfoBean.DataBean userInfoBean = preferenceUtils.getUserInfo();
            userInfoBean.setIntegral(bean.getNumber());
            preferenceUtils.setUserInfo(userInfoBean);
            //更新用户信息
            EventBus.getDefault().post(new BaseEvent<>(4,
                    "REFRESH_USER_INFO", "", null));
        }

    }


    /**
     * Builds "<year>年<month>月", adding "<day>日" when isNeedDay is set. Numbers are not
     * zero-padded, so month 3 gives "3月".
     */
    private String getDate(int year, int month, int day, boolean isNeedDay) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(year));
        builder.append("年");
        builder.append(String.valueOf(month));
        builder.append("月");
        if (isNeedDay) {
            builder.append(String.valueOf(day));
            builder.append("日");
        }
        return builder.toString();
    }


    /**
     * 构造日历标记数据
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds one calendar mark for listToMap; the colour and text become that day's scheme.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Loads the summary with saving turned on, then the current month's marks. The month is
        // formatted yyyy-MM, the form getUserSignRecordApiList sends as createTime.
        getUserSignInApiList(true);

        long creteTime = java.util.Calendar.getInstance().getTimeInMillis();
        String time = DateFormatUtils.long2Str(creteTime, "yyyy-MM");
        getUserSignRecordApiList(time);
    }

    @OnClick({R.id.sign_in_back_btn, R.id.sign_in_score_rule_btn, R.id.activity_sign_in_btn,
            R.id.calendar_dialog_pre_mouth_btn,R.id.calendar_dialog_next_mouth_btn})
    public void handleClickEvnet(View view) {
        switch (view.getId()) {
            case R.id.sign_in_back_btn:
                finish();
                break;
            case R.id.sign_in_score_rule_btn:
                Bundle bundle = new Bundle();
                // Page type 7 is passed to CommonWebActivity in the bundle.
                bundle.putInt("WEB_PAGE_TYPE", 7);
                showActivity(CommonWebActivity.class, bundle);
                break;
            case R.id.activity_sign_in_btn:
                // Ignored until the summary has loaded. When the summary says the user already
                // signed in today (signRecord 1), a toast is shown instead of sending a second
                // request.
                if(signDataBean==null)return;
                if (signDataBean.getSignRecord() == 1) {
                    ToastUtils.longToast(resources.getString(R.string.signed_in));
                } else {
                    getUserSignRecordApi();
                }
                break;

            case R.id.calendar_dialog_pre_mouth_btn:
                // Only moves the calendar page; this handler itself requests no data.
                calendarView.scrollToPre();
                break;
            case R.id.calendar_dialog_next_mouth_btn:
                calendarView.scrollToNext();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Every selection, whether a tap or not, updates the heading to the selected day's year
        // and month.
        String currentDate = getDate(calendar.getYear(), calendar.getMonth(), calendar.getDay(), false);
        currentMouthText.setText(currentDate);


        // Only selections that were not taps request marks, for the selected day's month as
        // yyyy-MM. Tapping a day does not refetch.
        if (!isClick) {
            long creteTime = calendar.getTimeInMillis();
            String time = DateFormatUtils.long2Str(creteTime, "yyyy-MM");
            getUserSignRecordApiList(time);
        }

    }

    @Override
    public void onYearChange(int year) {

    }

    /**
     * 请求数据
     */
    private void getUserSignInApiList(boolean isNeedSaveScore) {
        // All three requests send userId, or "" when none is stored, and type "1".
        String userId = preferenceUtils.getUserId();

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("type", "1");


        huRequest.getUserSignInApiList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String o) {
                if (TextUtils.isEmpty(o)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }

                // The local signDataBean shadows the field, so the field is set through
                // SignInActivity.this. An empty body or a null parse shows get_data_fail. A
                // non-200 code shows the server message and keeps the previous summary.
                SignDataBean signDataBean = JSON.parseObject(o, SignDataBean.class);

                if (signDataBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }

                if (signDataBean.getCode() == 200) {
                    SignInActivity.this.signDataBean = signDataBean.getData();
                    refreshUI(SignInActivity.this.signDataBean, isNeedSaveScore);

                } else {
                    ToastUtils.longToast(signDataBean.getMessage());
                }


            }
        });


    }

    /**
     * 请求用户签到
     */
    private void getUserSignRecordApi() {
        String userId = preferenceUtils.getUserId();

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("type", "1");


        huRequest.getUserSignRecordApi(params, new BaseObserver<String>() {
            @Override
            public void onNext(String o) {
                if (TextUtils.isEmpty(o)) {
                    ToastUtils.longToast(resources.getString(R.string.sign_in_fail));
                    return;
                }

                SignDataBean signDataBean = JSON.parseObject(o, SignDataBean.class);

                if (signDataBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.sign_in_fail));
                    return;
                }

                // Score and streak are taken from the summary held before this sign-in, so days +
                // 1 is the new streak. The field is non-null because the click handler checked it
                // before calling. The summary reloads only after the dialog's timer ends.
                if (signDataBean.getCode() == 200) {
                    String score = getScore() + "";

                    showRequestResultDialog((SignInActivity.this.signDataBean.getDays() + 1) + "",
                            TextUtils.isEmpty(score) ? "" : score);


                } else {
                    ToastUtils.longToast(signDataBean.getMessage());
                }


            }
        });


    }

    /**
     * Points expected for today's sign-in, based on the streak after it (difDay = days + 1). Below
     * 7 the daily amount is signOne, from 8 to 14 it is signTwo, and from 16 on it is signThree. On
     * exactly 7, 15 or 30, the matching bonus (signFour, signFive or signSix) is added. For
     * example, days = 14 gives difDay 15 and signTwo + signFive. Returns 0 before the summary has
     * loaded.
     */
    private int getScore() {
        if (signDataBean == null) return 0;
        int difDay = signDataBean.getDays() + 1;

        int score = 0;

        // The order of branches matters. The first test excludes 30 so that exactly 30 reaches its
        // bonus branch, and the strict comparisons send exactly 15 and 7 to theirs. For example,
        // days 29 gives difDay 30, which yields signThree + signSix.
        if (difDay > dayArr[1] && difDay != dayArr[2]) {
            score = score + signDataBean.getSignThree();
        } else if (difDay == dayArr[2]) {
            score = score + signDataBean.getSignThree() + signDataBean.getSignSix();
        } else if (difDay > dayArr[0] && difDay < dayArr[1]) {
            score = score + signDataBean.getSignTwo();
        } else if (difDay == dayArr[1]) {
            score = score + signDataBean.getSignTwo() + signDataBean.getSignFive();
        } else if (difDay < dayArr[0]) {
            score = score + signDataBean.getSignOne();
        } else if (difDay == dayArr[0]) {
            score = score + signDataBean.getSignOne() + signDataBean.getSignFour();
        }

        return score;

    }

    /**
     * The dialog cannot be cancelled. When its timer callback fires, the summary reloads with
     * saving turned on, and marks reload for today's month, not for the month the calendar is
     * showing.
     */
    private void showRequestResultDialog(String days, String scoreCount) {
        SignInResultDialog dialog = new SignInResultDialog();
        dialog.setCancelable(false);
        dialog.showDialog(getSupportFragmentManager(), days, scoreCount);
        dialog.setDialogTimeOverBack(new SimpleDialogFragment.DialogTimeOverBack() {
            @Override
            public void TimeOver() {
                getUserSignInApiList(true);

                long creteTime = java.util.Calendar.getInstance().getTimeInMillis();
                String time = DateFormatUtils.long2Str(creteTime, "yyyy-MM");
                getUserSignRecordApiList(time);
            }
        });
    }

    /**
     * 获取日历详情
     */
    private void getUserSignRecordApiList(String mouth) {
        String userId = preferenceUtils.getUserId();

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("type", "1");
        // The month goes to the server as createTime in yyyy-MM form.
        params.put("createTime", mouth);

        huRequest.getUserSignRecordApiList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String o) {
                if (TextUtils.isEmpty(o)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }

                SignScoreListBean scoreListBean = JSON.parseObject(o, SignScoreListBean.class);

                if (scoreListBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }

                if (scoreListBean.getCode() == 200) {
                    SignScoreListBean.SubDataBean subDataBean = scoreListBean.getData();
                    // Marks are replaced only when the list has entries, so a month with no
                    // records keeps the marks set earlier.
                    if (subDataBean != null &&
                            subDataBean.getList() != null && subDataBean.getList().size() > 0) {
                        Map<String, Calendar> map = listToMap(scoreListBean.getData().getList());
                        calendarView.setSchemeDate(map);
                        calendarView.update();
                    }

                } else {
                    ToastUtils.longToast(scoreListBean.getMessage());
                }


            }
        });
    }

    /**
     * Turns server records into calendar marks keyed by each Calendar's toString(), the key
     * setSchemeDate looks up. Null entries are skipped. Year, month and day are parsed with
     * Integer.parseInt, which throws NumberFormatException on non-numeric text. Two records for
     * the same day share a key, so the later one wins. Every mark gets the same colour and the day
     * number as its text. A null or empty list returns null, but the caller never passes one.
     */
    private Map<String, Calendar> listToMap(List<SignScoreListBean.DataBean> list) {
        if (list == null || list.size() <= 0) return null;
        Map<String, Calendar> map = new HashMap<>();
        Calendar tempCalendar;
        SignScoreListBean.DataBean tempBean;
        int year, month, day;
        for (int i = 0; i < list.size(); i++) {
            tempBean = list.get(i);
            if (tempBean == null) continue;
            year = Integer.parseInt(tempBean.getYear());
            month = Integer.parseInt(tempBean.getMonth());
            day = Integer.parseInt(tempBean.getDay());
            tempCalendar = getSchemeCalendar(year, month,
                    day, 0x4D229578, day + "");
            map.put(tempCalendar.toString(), tempCalendar);
        }
        return map;
    }

}

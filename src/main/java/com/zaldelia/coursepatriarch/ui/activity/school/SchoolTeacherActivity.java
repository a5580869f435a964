/*
 * Shows the current user's institution teachers as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped teacher. initView builds the list and its
 * adapter over the shared teacherlist and wires the refresh gestures. initData installs the click
 * handler, loads the saved user and fetches the first page. Every fetch goes through
 * getSchoolTeacherList, which sends the institution id and the current page, then merges the
 * parsed reply into teacherlist before notifying the adapter. Exceptions in these steps are caught
 * and logged instead of propagating.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.SchoolTeacherListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolTeacherAdapter;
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
 * 机构老师列表页
 */

public class SchoolTeacherActivity extends BaseActivity {
    @BindView(R.id.rlv_school_teacher_list)
    RecyclerView rlvSchoolTeacherList;
    @BindView(R.id.srl_school_teacher)
    SmartRefreshLayout srlSchoolTeacher;

    private HuRequest huRequest;
    /**
     * The adapter shares this list by reference, so the screen updates by changing the list and
     * then calling notifyDataSetChanged.
     */
    private List<SchoolTeacherListBean.DataBean.ListBean> teacherlist = new ArrayList<>();
    /**
     * One-based page number sent as pageNum; refresh resets it to 1 and load-more increments it
     * before each fetch.
     */
    private int page = 1;
    private SchoolTeacherAdapter teacherAdapter;
    private LinearLayoutManager mLayoutManager;
    private UserInfoBean.DataBean userInfo;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_teacher);
    }

    @Override
    public void initView() {
        try {
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_group_teacher), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            huRequest = HuRequest.getInstance();

            mLayoutManager = new LinearLayoutManager(this);
            rlvSchoolTeacherList.setLayoutManager(mLayoutManager);
            rlvSchoolTeacherList.setHasFixedSize(true);
            teacherAdapter = new SchoolTeacherAdapter(this, teacherlist);
            rlvSchoolTeacherList.setAdapter(teacherAdapter);

            srlSchoolTeacher.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The indicator closes after a fixed 1000 ms delay, whether or not the request
                    // has answered by then.
                    srlSchoolTeacher.finishRefresh(1000);
                    page = 1;
                    getSchoolTeacherList();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    srlSchoolTeacher.finishLoadMore(1000);
                    page = page + 1;
                    getSchoolTeacherList();
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // Position indexes teacherlist directly, the same list the adapter
                        // renders, so the tapped row and the bean agree.
                        SchoolTeacherListBean.DataBean.ListBean listBean = teacherlist.get(position);
                        Bundle bundle = new Bundle();
                        // These keys are what SchoolTeaDetailActivity receives in its extras:
                        // name, sex, message, picture and constellation.
                        bundle.putString("teacherName", listBean.getTeacherName());
                        bundle.putInt("sex", listBean.getSex());
                        bundle.putString("teacherMessage", listBean.getMessage());
                        bundle.putString("simplePicture", listBean.getSimplePicture());
                        bundle.putString("constellation", listBean.getConstellation());
                        showActivity(SchoolTeaDetailActivity.class, bundle);
                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }
                }
            });
            // userInfo must be set before the first fetch, because getSchoolTeacherList reads its
            // institution id for every request.
            userInfo = preferenceUtils.getUserInfo();
            getSchoolTeacherList();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    private void getSchoolTeacherList() {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        map.put("pageNum", page);
        huRequest.getSchoolTeacher(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                try {
                    // An empty body and a reply that parses to null both end with the same generic
                    // failure toast and leave the list untouched.
                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolTeacherListBean schoolTeacherListBean = JSON.parseObject(response, SchoolTeacherListBean.class);
                    if (schoolTeacherListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // Code 200 is the success case; any other code shows the server's message
                    // instead.
                    if (schoolTeacherListBean.getCode() == 200) {
                        List<SchoolTeacherListBean.DataBean.ListBean> list = schoolTeacherListBean.getData().getList();
                        // A page-1 reply replaces the rows while later pages append. For example,
                        // page 1 gives 10 rows, load-more on page 2 adds 10 more for 20, and a
                        // refresh back to page 1 clears them all and leaves the new 10. A null
                        // list changes nothing.
                        if (list != null && teacherlist != null && teacherlist.size() > 0 && page == 1) {
                            teacherlist.clear();
                        }
                        if (list != null) {
                            teacherlist.addAll(list);
                            teacherAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(schoolTeacherListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}

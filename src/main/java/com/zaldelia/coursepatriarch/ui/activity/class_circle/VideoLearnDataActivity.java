/*
 * Shows a paged list of course learning records for a course type taken from the launching bundle,
 * using a SmartRefreshLayout around a RecyclerView. initView builds the request helper and the
 * adapter, and wires pull-to-refresh and load-more to getVideoLearnData. That method posts the
 * type and page number, then replaces or appends rows in learnList. The page counter is shared
 * between the listeners and the response callback: it moves before each request and moves back on
 * failure. onResume triggers autoRefresh so the list reloads from page 1 each time the screen is
 * shown, and initData makes a row tap open SchoolVideoActivity for that row's package.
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
import com.zaldelia.coursepatriarch.beans.VideoLearnDataBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.VideoLearningDataAdapter;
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
 * 课程学习数据
 */
public class VideoLearnDataActivity extends BaseActivity {

    @BindView(R.id.rlv_learn_video_data_body)
    RecyclerView rlv_learn_video_data_body;
    @BindView(R.id.learn_data_refresh_layout)
    SmartRefreshLayout learnDataRefreshLayout;

    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    @BindView(R.id.empty_view_no_data_text)
    TextView emptyViewNoDataText;
    @BindView(R.id.common_empty_view)
    FrameLayout commonEmptyView;

    /**
     * Rows shown by the list. This list is passed to the adapter in initView, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<VideoLearnDataBean.DataBean.ListBean> learnList=new ArrayList<>();
    private VideoLearningDataAdapter learningDataAdapter;

    private HuRequest huRequest;
    /**
     * Course type read from the bundle key "type" and sent unchanged with every page request.
     */
    private String type;
    /**
     * One-based number of the page last requested. Load-more raises it before the request and
     * failures lower it again, but never below 1.
     */
    private int page = 1;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_learn_data_activity);
    }

    @Override
    public void initView() {
        try {
            huRequest=new HuRequest();
            //状态栏设置
            requestFulScreen(false, true, true);
            //页面标题
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.learn_data_class_course_learning), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);


            type = getBundleValueString("type");


            LinearLayoutManager manager = new LinearLayoutManager(this);
            rlv_learn_video_data_body.setLayoutManager(manager);
            rlv_learn_video_data_body.setHasFixedSize(true);
            rlv_learn_video_data_body.setNestedScrollingEnabled(false);
            learningDataAdapter = new VideoLearningDataAdapter(this, learnList);
            rlv_learn_video_data_body.setAdapter(learningDataAdapter);

            learnDataRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resetting to 1 makes the response clear learnList before adding the new
                    // rows.
                    page = 1;
                    getVideoLearnData();
                    // The spinner closes after a fixed 1000 ms delay, whenever the response
                    // arrives.
                    learnDataRefreshLayout.finishRefresh(1000);
                }
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Incremented first so the request asks for the next page. For example, after
                    // page 2 has loaded, load-more asks for 3, and a failed reply brings it back
                    // to 2.
                    page++;
                    getVideoLearnData();
                    learnDataRefreshLayout.finishLoadMore(1000);
                }
            });
        }catch (Exception e){
            FeiLogUtil.e("fei",e.toString());
        }
    }


    @Override
    public void initData() {
        try{
            learningDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("isCourseForeshow", false);
                    bundle.putInt("courseType", 2);
                    bundle.putBoolean("isAudio", false);
                    bundle.putString("mechanismId", "");
                    // Both the column id and the package id come from the clicked row's packageId.
                    // position indexes learnList directly, so it must match the adapter's rows.
                    bundle.putString("specialColumnId", String.valueOf(learnList.get(position).getPackageId()));
                    bundle.putString("courseId", "");
                    bundle.putString("packageId", String.valueOf(learnList.get(position).getPackageId()));
                    showActivity(SchoolVideoActivity.class,bundle);
                }
            });
        }catch (Exception e){
            FeiLogUtil.e("fei",e.toString());
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void getVideoLearnData(){
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);//课程类型
        // Captures the page this request asked for. The reply then decides whether to clear the
        // list from its own page, even if page changes while the request is in flight.
        final int requestPage = page;
        map.put("start",requestPage);//当前页数
        huRequest.getVideoLearnData(map, new BaseObserver<String>() {

            @Override
            public void onNext(String baseModelResponse) {
                try {
                    if (TextUtils.isEmpty(baseModelResponse)) {
                        // Undoes the load-more increment so the next load-more retries the same
                        // page; page 1 stays 1.
                        if (page > 1) page--;
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    VideoLearnDataBean learnDataBean = JSON.parseObject(baseModelResponse, VideoLearnDataBean.class);
                    if (learnDataBean == null) {
                        if (page > 1) page--;
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (learnDataBean.getCode() == 200) {
                        // Only a first-page reply replaces the list; a reply for any other page
                        // appends to it.
                        if (learnList!=null&&learnList.size()>0&&requestPage==1){
                            learnList.clear();
                        }
                        // If getData() returns null, the exception reaches the catch below, which
                        // rolls the page back and shows the failure toast.
                        List<VideoLearnDataBean.DataBean.ListBean> moduleList = learnDataBean.getData().getList();
                        // A null list adds nothing.
                        if (moduleList != null) {
                            learnList.addAll(moduleList);
                        }
                        learningDataAdapter.notifyDataSetChanged();
                    } else {
                        if (page > 1) page--;
                        ToastUtils.longToast(learnDataBean.getMessage());
                    }
                } catch (Exception e) {
                    if (page > 1) page--;
                    learningDataAdapter.notifyDataSetChanged();
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    FeiLogUtil.e("fei", e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only rolls the page back; the rows already shown stay as they were.
                super.onError(e);
                if (page > 1) page--;
            }
        });
    }



    @Override
    protected void onResume() {
        // The null check below covers a call before the views are bound. autoRefresh fires
        // onRefresh, so each return to this screen reloads page 1.
        super.onResume();
        //每次回到页面时刷新
        if (learnDataRefreshLayout != null)
            learnDataRefreshLayout.autoRefresh();
    }

}

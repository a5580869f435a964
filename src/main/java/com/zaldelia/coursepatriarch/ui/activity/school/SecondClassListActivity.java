/*
 * Shows one of two paged course lists, chosen once by the classType extra: 0 picks the
 * selected-course list and any other value the newest-course list. initView sets the title and
 * attaches only the adapter for that mode; initData attaches that adapter's click handler and
 * loads page 1. The refresh gestures reuse the same classType test to pick getJingXuanClass or
 * getZuiXinClass. Both fetchers share the page counter, merge replies into their own backing list
 * and notify their own adapter. A tapped row opens SchoolVideoActivity with ids taken from that
 * row.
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
import com.zaldelia.coursepatriarch.beans.SecondJingPinBannerBean;
import com.zaldelia.coursepatriarch.beans.SecondZuiXInListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.SecondJingXuanClassAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SecondZuiXinClassAdapter;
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
 * 精选/最新课程列表页
 */

public class SecondClassListActivity extends BaseActivity {
    @BindView(R.id.rlv_second_class_list)
    RecyclerView rlvSecondClassList;
    @BindView(R.id.srl_second_class)
    SmartRefreshLayout srl_second_class;

    /**
     * jingXuanList and zuiXinList each back one adapter by reference; on any one screen only the
     * list for the current classType gets filled.
     */
    private List<SecondJingPinBannerBean.DataBean.ListBean> jingXuanList = new ArrayList<>();
    private List<SecondZuiXInListBean.DataBean.ListBean> zuiXinList = new ArrayList<>();
    /**
     * Read once in initView and not changed afterwards, so every later branch on it matches the
     * adapter that was created.
     */
    private int classType;
    private HuRequest huRequest;
    /**
     * Shared one-based page number for whichever list is shown; refresh resets it to 1 and
     * load-more increments it before fetching.
     */
    private int page = 1;
    /**
     * Only one of these two adapters is created, so the other stays null; every use of an adapter
     * sits behind the same classType branch.
     */
    private SecondJingXuanClassAdapter secondJingXuanAdapter;
    private SecondZuiXinClassAdapter zuiXinClassAdapter;
    private LinearLayoutManager mLayoutManager;
    private UserInfoBean.DataBean userInfo;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_second_class_list);
    }

    @Override
    public void initView() {
        try {
            requestFulScreen(false, true, true);
            // The second argument, 0, is the fallback value, and 0 selects the selected-course
            // mode.
            classType = getBundleValueInt("classType",0);

            huRequest = HuRequest.getInstance();
            userInfo = preferenceUtils.getUserInfo();
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            mLayoutManager = new LinearLayoutManager(this);
            rlvSecondClassList.setLayoutManager(mLayoutManager);
            rlvSecondClassList.setHasFixedSize(true);
            // For example, classType 0 gives the selected-course title and
            // SecondJingXuanClassAdapter over jingXuanList, while 1 or any other value gives the
            // newest-course title and SecondZuiXinClassAdapter over zuiXinList.
            if(classType==0){
                mCustomToolbar.setToolbarDefault(resources.getString(R.string.article_video_selected_class),true);
                secondJingXuanAdapter=new SecondJingXuanClassAdapter(this,jingXuanList);
                rlvSecondClassList.setAdapter(secondJingXuanAdapter);
            }else{
                mCustomToolbar.setToolbarDefault(resources.getString(R.string.article_video_newest_class),true);
                zuiXinClassAdapter=new SecondZuiXinClassAdapter(this,zuiXinList);
                rlvSecondClassList.setAdapter(zuiXinClassAdapter);
            }

            srl_second_class.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // finishRefresh(1000) closes the indicator after a fixed delay rather than
                    // when the reply arrives; finishLoadMore below works the same way.
                    srl_second_class.finishRefresh(1000);
                    page = 1;
                    if(classType==0){
                        getJingXuanClass();
                    }else{
                        getZuiXinClass();
                    }
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more advances page before the fetch, so the request asks for the next
                    // page; after page 1, for example, it requests page 2.
                    srl_second_class.finishLoadMore(1000);
                    page = page + 1;
                    if(classType==0){
                        getJingXuanClass();
                    }else{
                        getZuiXinClass();
                    }
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try{
            if(classType==0){
                secondJingXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            Bundle bundle=new Bundle();
                            // Selected-course rows send courseType 2, isAudio false, an empty
                            // mechanismId and courseId, and the row id as both specialColumnId and
                            // packageId.
                            bundle.putBoolean("isCourseForeshow",false);
                            bundle.putInt("courseType",2);
                            bundle.putBoolean("isAudio",false);
                            bundle.putString("mechanismId","");
                            // The row's numeric id becomes text through String.valueOf; id 12, for
                            // example, becomes "12".
                            bundle.putString("specialColumnId",String.valueOf(jingXuanList.get(position).getId()));
                            bundle.putString("courseId","");
                            bundle.putString("packageId",String.valueOf(jingXuanList.get(position).getId()));
                            showActivity(SchoolVideoActivity.class,bundle);
                        } catch (Exception e) {
                            FeiLogUtil.i("fei", e.toString());
                        }
                    }
                });
                getJingXuanClass();
            }else{
                zuiXinClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            Bundle bundle=new Bundle();
                            bundle.putBoolean("isCourseForeshow",false);
                            bundle.putInt("courseType",2);
                            bundle.putBoolean("isAudio",false);
                            bundle.putString("mechanismId","");
                            bundle.putString("specialColumnId",String.valueOf(zuiXinList.get(position).getId()));
                            // A courseId of 0 is sent as an empty string and any other value as
                            // its decimal text; for example, courseId 57 becomes "57".
                            if(zuiXinList.get(position).getCourseId()!=0){
                                bundle.putString("courseId",String.valueOf(zuiXinList.get(position).getCourseId()));
                            }else{
                                bundle.putString("courseId","");
                            }
                            bundle.putString("packageId",String.valueOf(zuiXinList.get(position).getId()));
                            showActivity(SchoolVideoActivity.class,bundle);
                        } catch (Exception e) {
                            FeiLogUtil.i("fei", e.toString());
                        }
                    }
                });
                getZuiXinClass();
            }
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }

    private void getJingXuanClass() {
        Map<String, Object> map = new HashMap<>();
        // Only pageNum is sent, so this request does not read the saved user.
        map.put("pageNum", page);
        huRequest.getJingpinAllList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                try {
                    // An empty response or one that parses to null shows the generic failure toast
                    // and leaves jingXuanList as it was.
                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SecondJingPinBannerBean secondJingPinBannerBean = JSON.parseObject(response, SecondJingPinBannerBean.class);
                    if (secondJingPinBannerBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (secondJingPinBannerBean.getCode() == 200) {
                        List<SecondJingPinBannerBean.DataBean.ListBean> list = secondJingPinBannerBean.getData().getList();
                        // Page 1 replaces the existing rows and later pages append. A refresh
                        // after two loaded pages of 10, for example, clears the 20 rows and shows
                        // the 10 new ones.
                        if (list != null && jingXuanList != null && jingXuanList.size() > 0 && page == 1) {
                            jingXuanList.clear();
                        }
                        if (list != null) {
                            // Rows are appended in server order and the whole adapter is redrawn.
                            jingXuanList.addAll(list);
                            secondJingXuanAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any code other than 200 shows the server's message as a toast.
                        ToastUtils.longToast(secondJingPinBannerBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    private void getZuiXinClass() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // Same flow as getJingXuanClass, but against the newest-course request, zuiXinList and
        // zuiXinClassAdapter.
        huRequest.getZuiXinList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SecondZuiXInListBean secondZuiXInListBean = JSON.parseObject(response, SecondZuiXInListBean.class);
                    if (secondZuiXInListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (secondZuiXInListBean.getCode() == 200) {
                        List<SecondZuiXInListBean.DataBean.ListBean> list = secondZuiXInListBean.getData().getList();
                        // page is read when the reply arrives, not when the request was sent, so
                        // the clear-on-page-1 decision follows the counter's value at that moment.
                        if (list != null && zuiXinList != null && zuiXinList.size() > 0 && page == 1) {
                            zuiXinList.clear();
                        }
                        if (list != null) {
                            zuiXinList.addAll(list);
                            zuiXinClassAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(secondZuiXInListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });

    }

    /**
     * No views are routed here; row taps are handled by the adapters' item listeners.
     */
    @Override
    public void onClick(View view) {

    }
}

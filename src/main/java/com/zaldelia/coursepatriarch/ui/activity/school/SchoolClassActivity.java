/*
 * Shows a paged, pull-to-refresh list of one of two course kinds, chosen by the "classType" bundle
 * value: "shiting" selects the shiting list, adapter and request, and any other value selects the
 * tese ones. initView reads the type, builds the matching adapter and installs the refresh
 * listener; initData then attaches item clicks to that adapter and loads page 1. Both loaders
 * share the page field: they send its current value, and their response handlers write the loaded
 * page back, then replace the rows (page 1) or append them and notify the adapter.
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
import com.zaldelia.coursepatriarch.beans.SchoolClassBean;
import com.zaldelia.coursepatriarch.beans.SchoolShiTingClassBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolClassAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolShiTingClassAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolClassActivity extends BaseActivity {
    @BindView(R.id.rlv_school_class_list)
    RecyclerView rlvSchoolClassList;
    @BindView(R.id.srl_school_class)
    SmartRefreshLayout srlSchoolClass;

    private UserInfoBean.DataBean userInfo;
    private HuRequest huRequest;
    private SchoolClassAdapter classAdapter;
    private SchoolShiTingClassAdapter shiTingClassAdapter;
    /**
     * Both lists are handed to the adapters at construction and are only mutated in place
     * (clear/addAll), never replaced, so click positions index the same rows the adapter shows.
     */
    private List<SchoolClassBean.DataBean.ListBean> teSeList = new ArrayList<>();
    private List<SchoolShiTingClassBean.DataBean.ListBean> shiTingList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private String classType;
    /**
     * Last page that loaded successfully, starting at 1; refresh resets it to 1, and load-more
     * only raises it for the duration of building one request.
     */
    private int page = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_class);
    }

    @Override
    public void initView() {
        try {
            requestFulScreen(false, true, true);
            classType = getBundleValueString("classType");
            huRequest = HuRequest.getInstance();
            userInfo = preferenceUtils.getUserInfo();
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            mLayoutManager = new LinearLayoutManager(this);
            rlvSchoolClassList.setLayoutManager(mLayoutManager);
            rlvSchoolClassList.setHasFixedSize(true);

            // The type is read once here, and every later branch repeats the same "shiting" test,
            // so only the adapter created in this branch is ever non-null.
            if ("shiting".equals(classType)) {
                mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_class_shiting), true);
                shiTingClassAdapter = new SchoolShiTingClassAdapter(this, shiTingList);
                rlvSchoolClassList.setAdapter(shiTingClassAdapter);
            } else {
                mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_class_tese), true);
                classAdapter = new SchoolClassAdapter(this, teSeList);
                rlvSchoolClassList.setAdapter(classAdapter);
            }

            srlSchoolClass.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Closes the refresh animation after 1000 ms whatever the request does; the
                    // list updates separately when the response arrives.
                    srlSchoolClass.finishRefresh(1000);
                    // Page 1 makes the response handler clear the existing rows before adding the
                    // new ones.
                    page = 1;
                    if ("shiting".equals(classType)) {
                        getShiTingList();
                    } else {
                        getTeSeList();
                    }
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // As with refresh, the load-more indicator is closed on a timer rather than on
                    // the response.
                    srlSchoolClass.finishLoadMore(1000);
                    // The page is advanced while the request is built. Because it is no longer 1,
                    // the handler appends the returned rows; it is kept once that page loads.
                    page = page + 1;
                    if ("shiting".equals(classType)) {
                        getShiTingList();
                    } else {
                        getTeSeList();
                    }
                    // Example with page 3: the request is built for 4, page drops back to 3 here,
                    // and only a successful response sets it to 4; after a failed or empty
                    // response the next load-more asks for 4 again.
                    page = page - 1;
                }
            });

        } catch (Exception e) {
            // A failure here is only logged, so any later setup steps, such as the refresh
            // listener, are skipped.
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            if ("shiting".equals(classType)) {
                // Opens SchoolVideoActivity for the tapped row, passing its id as both
                // specialColumnId and packageId, empty mechanism and course ids, and courseType 2.
                shiTingClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isCourseForeshow", false);
                            bundle.putInt("courseType", 2);
                            bundle.putBoolean("isAudio", false);
                            bundle.putString("mechanismId", "");
                            bundle.putString("specialColumnId",String.valueOf(shiTingList.get(position).getId()));
                            bundle.putString("courseId", "");
                            bundle.putString("packageId",String.valueOf(shiTingList.get(position).getId()));
                            showActivity(SchoolVideoActivity.class, bundle);
                        } catch (Exception e) {
                            FeiLogUtil.i("fei", e.toString());
                        }
                    }
                });
                // First load; page is still its initial value 1.
                getShiTingList();
            } else {
                // Opens FeatureDetailsActivity with the tapped row's cover, name and both
                // descriptions copied into the bundle.
                classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("image", teSeList.get(position).getCover());
                            bundle.putString("name", teSeList.get(position).getCourseName());
                            bundle.putString("description", teSeList.get(position).getDescription());
                            bundle.putString("simple", teSeList.get(position).getSimpleDescription());
                            showActivity(FeatureDetailsActivity.class, bundle);
                        } catch (Exception e) {
                            FeiLogUtil.i("fei", e.toString());
                        }
                    }
                });
                getTeSeList();
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * Requests one page of the shiting list; only pageNum is sent.
     */
    private void getShiTingList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // The page is captured because load-more changes the field again right after this call
        // returns, before the response arrives.
        final int requestPage = page;
        huRequest.getShiTingList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    // An empty body or an unparseable one leaves the list and page untouched and
                    // only shows the failure toast.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolShiTingClassBean schoolShiTingClassBean = JSON.parseObject(result, SchoolShiTingClassBean.class);
                    if (schoolShiTingClassBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // Any code other than 200 shows the server's message and changes nothing.
                    if (schoolShiTingClassBean.getCode() == 200) {
                        List<SchoolShiTingClassBean.DataBean.ListBean> list = schoolShiTingClassBean.getData().getList();
                        // Rows are cleared only for a page-1 response that carries a list, so a
                        // refresh answered with no list keeps the old rows visible. A null data
                        // object throws here and is caught below.
                        if (list != null && shiTingList!=null && shiTingList.size()>0 && requestPage == 1){
                            shiTingList.clear();
                        }
                        if (list != null) {
                            shiTingList.addAll(list);
                            // Records the page only after its rows were added, so the next
                            // load-more continues from it.
                            page = requestPage;
                            shiTingClassAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(schoolShiTingClassBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Same flow as getShiTingList, but for the tese list, and it also sends the stored user's
     * mechanismId, so userInfo must be loaded first.
     */
    private void getTeSeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", userInfo.getMechanismId());
        params.put("pageNum", page);
        final int requestPage = page;
        huRequest.getTeSeList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolClassBean schoolClassBean = JSON.parseObject(result, SchoolClassBean.class);
                    if (schoolClassBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (schoolClassBean.getCode() == 200) {
                        List<SchoolClassBean.DataBean.ListBean> list = schoolClassBean.getData().getList();
                        // Same rule as the shiting handler: clear only on a page-1 response that
                        // has a list.
                        if (list != null && teSeList!=null && teSeList.size()>0 && requestPage == 1){
                            teSeList.clear();
                        }
                        if (list != null) {
                            teSeList.addAll(list);
                            page = requestPage;
                            classAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(schoolClassBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Not used for this screen; row taps go through the adapter listeners set in initData.
     */
    @Override
    public void onClick(View v) {

    }
}

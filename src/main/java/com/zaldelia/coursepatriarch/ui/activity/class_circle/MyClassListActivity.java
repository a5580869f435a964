/*
 * Lists the user's classes page by page, lets the user leave a class and opens the join screen.
 * Every onResume triggers autoRefresh, whose refresh handler resets page to 1 and calls
 * getMyClassList. Load-more asks for the next page, and the reply callback commits page and either
 * replaces or extends myClassList, which the adapter shares. exitClass sends the leave request for
 * one row and removes that row locally on success. huRequest and userInfo are set in initView and
 * are used by every request; most handlers catch exceptions and log them through FeiLogUtil.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GetMyClassListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.MyClassListAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.MyUtils;
import com.zaldelia.coursepatriarch.utils.PopWindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的班级列表
 */

public class MyClassListActivity extends BaseActivity {

    @BindView(R.id.tv_myclass_join)
    TextView tvMyclassJoin;
    @BindView(R.id.rlv_myclass_body)
    RecyclerView rlvMyclassBody;
    @BindView(R.id.myclass_refresh_layout)
    SmartRefreshLayout myclassRefreshLayout;

    private HuRequest huRequest;
    /**
     * Read once in initView. It supplies mechanismId for the list request and parentId for leaving
     * a class.
     */
    private UserInfoBean.DataBean userInfo;
    private LinearLayoutManager mLayoutManager;
    private MyClassListAdapter classAdapter;
    private List<GetMyClassListBean.DataBean.ListBean> myClassList = new ArrayList<>();
    /**
     * This is a 1-based page number, sent as "start". Refresh resets it to 1 and a successful load
     * more increments it.
     */
    private int page = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_class_list);
    }

    @Override
    public void initView() {
        try {
            huRequest = new com.zaldelia.coursepatriarch.api.HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_class_list_title), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            userInfo = preferenceUtils.getUserInfo();

            mLayoutManager = new LinearLayoutManager(this);
            rlvMyclassBody.setLayoutManager(mLayoutManager);
            rlvMyclassBody.setHasFixedSize(true);
            rlvMyclassBody.setNestedScrollingEnabled(false);
            classAdapter = new MyClassListAdapter(this, myClassList);
            rlvMyclassBody.setAdapter(classAdapter);
            myclassRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getMyClassList();
                    // finishRefresh(1000) closes the indicator after one second, whether or not
                    // the reply has arrived.
                    myclassRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page is raised only long enough for getMyClassList to copy it into
                    // requestPage, then restored. The reply sets page to the requested value on
                    // success, so a failed load leaves it unchanged. Example: with page 1 the
                    // request sends start=2, and page becomes 2 only when code 200 returns.
                    page++;
                    getMyClassList();
                    page--;
                    myclassRefreshLayout.finishLoadMore(1000);
                }
            });
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }

    }

    @Override
    public void initData() {
        try {
            classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                    // Passes the join TextView and the tapped row's position to the leave-class
                    // popup helper.
                    PopWindowUtil.initSignOutClassWindow(MyClassListActivity.this, MyClassListActivity.this, tvMyclassJoin, position);

                }
            });
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (myclassRefreshLayout != null) {
                // Runs on every resume, so coming back from the join screen reloads the list from
                // page 1.
                myclassRefreshLayout.autoRefresh();//触发自动刷新
            }
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }

    /**
     * 退出班级
     */
    public void exitClass(final int position) {

        Map<String, Object> map = new HashMap<>();
        // The id is read when the request is sent. The success branch searches by this id rather
        // than by position, so the matching row is removed even if the list changed meanwhile.
        final int groupId = myClassList.get(position).getId();
        map.put("groupId", groupId);
        map.put("parentId", userInfo.getId());
        // The reply is parsed as GetMyClassListBean only for its code and message.
        huRequest.exitClass(map, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {

                try {

                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    GetMyClassListBean getMyClassListBean = JSON.parseObject(result, GetMyClassListBean.class);
                    if (getMyClassListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (getMyClassListBean.getCode() == 200) {
                        // The row with that id is removed locally instead of reloading the list,
                        // and the adapter is notified at once and again 600 ms later.
                        for (int i = 0; i < myClassList.size(); i++) {
                            if (myClassList.get(i).getId() == groupId) {
                                myClassList.remove(i);
                                break;
                            }
                        }
                        classAdapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                classAdapter.notifyDataSetChanged();
                            }
                        }, 600);
                    } else {
                        ToastUtils.longToast(getMyClassListBean.getMessage());
                    }

                }catch (Exception e){
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }

    /**
     * 获取我的班级列表
     */
    private void getMyClassList() {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        // requestPage freezes the page for this request, because page can change before the reply
        // arrives.
        final int requestPage = page;
        map.put("start", requestPage);
        map.put("time", MyUtils.getTime());
        huRequest.getMyClassList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    GetMyClassListBean getMyClassListBean = JSON.parseObject(result, GetMyClassListBean.class);
                    if (getMyClassListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (getMyClassListBean.getCode() == 200) {
                        List<GetMyClassListBean.DataBean.ListBean> list = getMyClassListBean.getData().getList();
                        // The page number is committed only once the server reports success.
                        page = requestPage;
                        // Only a page-1 reply that carries a list clears the rows, so refresh
                        // replaces them and later pages append. Example: a refresh returning 10
                        // rows shows those 10, and a page-2 reply of 10 more makes 20. A page-1
                        // reply with a null list keeps the old rows.
                        if (list != null && myClassList != null && myClassList.size() > 0 && requestPage == 1) {
                            myClassList.clear();
                        }

                        if (list != null) {
                            myClassList.addAll(list);
                            classAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // For any other code the server message is shown, and both the rows and
                        // page stay as they were.
                        ToastUtils.longToast(getMyClassListBean.getMessage());
                    }
                }catch (Exception e){
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.tv_myclass_join)
    public void onViewClicked() {
        try {
            Bundle bundle = new Bundle();
            // Passes JoinMyClassActivity.myClass under the inToType key to the join screen.
            bundle.putString("inToType", JoinMyClassActivity.myClass);
            showActivity(JoinMyClassActivity.class, bundle);
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }
}

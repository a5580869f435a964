/*
 * Lists all classes available to the logged-in user in pages, lets the user toggle rows and sends
 * the toggled ones in a join request, then reloads the user profile before closing.
 * getLoginAllClass posts only the page as "start" and keeps page in step with what has loaded:
 * stale answers are dropped and a failed load-more moves page back. The row state is each bean's
 * isTeacherAdd value, which the server sets first and taps then flip; joinLoginClassTrue collects
 * the rows whose value is 1. After a 200 join reply, getMeInfo fetches and stores the user object
 * before finishing, while code 1010 opens SecondLoginActivity instead.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.LoginAllClassListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.adapter.LoginJoinClassListAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择登录的班级页面
 */

public class LoginJoinClassActivity extends BaseActivity {
    public static String myClass = "myClass";
    public static String schoolGroup = "schoolGroup";

    @BindView(R.id.tv_joinclass_true)
    TextView tvJoinclassTrue;
    @BindView(R.id.rlv_joinclass_body)
    RecyclerView rlvJoinclassBody;
    @BindView(R.id.joinclass_refresh_layout)
    SmartRefreshLayout joinclass_refresh_layout;

    private HuRequest huRequest;
    private String inToType;
    private LoginJoinClassListAdapter myClassAdapter;
    private List<LoginAllClassListBean.DataBean.ListBean> noJoinClassList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Sent as "start". A load-more advances it before the request and keeps it, and the callback
     * steps it back if that later page fails.
     */
    private int page = 1;
    //用户信息
    private UserInfoBean.DataBean userInfo;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_join_class);
    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();
            requestFulScreen(false,true,true);
            //标题名称：选择班级
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.select_class), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            userInfo = preferenceUtils.getUserInfo();
            mLayoutManager = new LinearLayoutManager(this);
            rlvJoinclassBody.setLayoutManager(mLayoutManager);
            rlvJoinclassBody.setHasFixedSize(true); //设置RecyclerView存在时不允许修改布局
            rlvJoinclassBody.setNestedScrollingEnabled(false); //禁止滑动，让recyclerview根据子view的高度自适应
            myClassAdapter = new LoginJoinClassListAdapter(this, noJoinClassList);
            rlvJoinclassBody.setAdapter(myClassAdapter);

            //下拉刷新、加载更多
            joinclass_refresh_layout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resetting to 1 makes the callback clear the old rows, and it also marks any
                    // later page that is still in flight as stale.
                    page = 1;
                    getLoginAllClass();
                    // Both spinners close after a fixed 1000 ms delay rather than on the response.
                    joinclass_refresh_layout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page stays advanced while the request runs: from 1, a load-more asks for 2,
                    // and page remains 2 unless that answer fails, which returns it to 1.
                    page++;
                    getLoginAllClass();
                    joinclass_refresh_layout.finishLoadMore(1000);
                }
            });

            //设置点击事件
            myClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //0--否，默认不选中
                    //1--是，默认选中
                    int isTeacherAdd = noJoinClassList.get(position).getIsTeacherAdd();
                    // Any value other than 1 counts as unselected and becomes 1, so a tapped row
                    // ends up holding 0 or 1.
                    if (1 == isTeacherAdd){
                        noJoinClassList.get(position).setIsTeacherAdd(0);
                    }else {
                        noJoinClassList.get(position).setIsTeacherAdd(1);
                    }
                    myClassAdapter.notifyDataSetChanged();
                }
            });


        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            getLoginAllClass();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tv_joinclass_true)
    public void onViewClicked() {
        try {
            //加入
            joinLoginClassTrue();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 登录后的班级接口
     */
    private void getLoginAllClass() {
        Map<String,Object> map = new HashMap<>();
        // Captured so the callback knows which page it answers, even after a refresh or another
        // load-more has changed page.
        final int requestPage = page;
        map.put("start",requestPage);
        huRequest.getLoginAllClass(map, new BaseObserver<String>() {
            @Override
            public void onNext(String json) {
                try {
                    // An answer for a later page that a refresh has since replaced is dropped.
                    if (requestPage > page){
                        return;
                    }
                    if (TextUtils.isEmpty(json)){
                        // Only a failed later page is rolled back, while a failed page 1 leaves
                        // page at 1; for example, a failed page 3 returns page to 2.
                        if (requestPage > 1){
                            page--;
                        }
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LoginAllClassListBean loginBackBean = JSON.parseObject(json, LoginAllClassListBean.class);
                    if (loginBackBean == null){
                        if (requestPage > 1){
                            page--;
                        }
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (loginBackBean.getCode() == 200){

                        // A page-1 answer replaces the current rows, and any other page is
                        // appended after them.
                        if (noJoinClassList != null && noJoinClassList.size() > 0){
                            if (requestPage == 1){
                                noJoinClassList.clear();
                            }
                        }

                        // A null getData() on code 200 is treated as an empty page.
                        List<LoginAllClassListBean.DataBean.ListBean> list = loginBackBean.getData() == null ? null : loginBackBean.getData().getList();
                        if (list != null){
                            noJoinClassList.addAll(list);
                        }
                        // The adapter is told to redraw even when the page brings no rows, so a
                        // list that was just cleared is shown empty.
                        myClassAdapter.notifyDataSetChanged();


                    }else {
                        // A non-200 code rolls back a later page in the same way as an empty or
                        // unparsable body.
                        if (requestPage > 1){
                            page--;
                        }
                        ToastUtils.longToast(loginBackBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 加入班级
     */
    private void joinLoginClassTrue() {
        // Joins the ids of rows whose isTeacherAdd is 1 with commas in list order, so ids 4 and 9
        // give "4,9". Rows the server marked as 1 are included even if the user never tapped them.
        String classIds = "";
        for (int i = 0; i < noJoinClassList.size(); i++) {
            //0--否，默认不选中
            //1--是，默认选中
            if (1 == noJoinClassList.get(i).getIsTeacherAdd()){
                if (TextUtils.isEmpty(classIds)){
                    classIds = classIds + noJoinClassList.get(i).getId();
                }else {
                    classIds = classIds+","+noJoinClassList.get(i).getId();
                }
            }
        }
        // When no row has the value 1, no request is sent.
        if (TextUtils.isEmpty(classIds)){
            Toast.makeText(mContext,getResources().getString(R.string.please_select_class),Toast.LENGTH_SHORT).show();
            return;
        }


        Map<String,Object> map = new HashMap<>();
        map.put("groupIds",classIds);
        map.put("teacherId",userInfo.getId());
        huRequest.joinLoginClassTrue(map, new BaseObserver<String>() {
            @Override
            public void onNext(String json) {
                try {
                    if (TextUtils.isEmpty(json)){

                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    IsOkBean loginBackBean = JSON.parseObject(json, IsOkBean.class);
                    if (loginBackBean == null){
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (loginBackBean.getCode() == 200){
                        // A successful join does not close the screen by itself; closing waits for
                        // getMeInfo to store the refreshed user object.
                        getMeInfo();

                    }else {
                        ToastUtils.longToast(loginBackBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    private void getMeInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("timer", MyUtils.getTime());
        huRequest.getUserInfoAgain(map,new BaseObserver<String>() {
            @Override
            public void onNext(String json) {
                // An empty body shows the login_fail toast and leaves this screen open.
                if (TextUtils.isEmpty(json)) {
                    ToastUtils.shortToast(R.string.login_fail);
                    return;
                }
                UserInfoBean userInfoBean = JSON.parseObject(json, UserInfoBean.class);
                if (userInfoBean.getCode() == 200){
                    UserInfoBean.DataBean userInfo = userInfoBean.getData();
                    //登录成功之后保存用户对象
                    preferenceUtils.setUserInfo(userInfo);

                    Toast.makeText(LoginJoinClassActivity.this, getResources().getString(R.string.join_success), Toast.LENGTH_SHORT).show();

                    //成功后退回上个页面
                    LoginJoinClassActivity.this.finish();

                }else if (userInfoBean.getCode() == 1010){
                    Intent intent = new Intent(mContext, SecondLoginActivity.class);
                    mContext.startActivity(intent);
                }else {
                    // Any other code shows the server's message and keeps the screen open.
                    ToastUtils.shortToast(userInfoBean.getMessage());
                }
            }
        });
    }
}

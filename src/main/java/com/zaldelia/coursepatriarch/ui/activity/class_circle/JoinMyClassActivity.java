/*
 * Shows the classes the parent has not joined yet in a paged, pull-to-refresh list, lets the user
 * tick several of them and sends the ticked ones in one join request. initView sets up the
 * toolbar, the RecyclerView over the shared noJoinClassList, the refresh and load-more listener
 * and the row click handler, and initData requests the first page. getNoJoinClass posts
 * mechanismId with the page as "start"; its callback replaces the rows for page 1 and appends them
 * for any other page. Taps flip each row's select flag in that same list, and joinClassTrue reads
 * those flags to build the id string. A 200 reply closes the screen.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GetMyClassListBean;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.JoinMyClassAdapter;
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
 * 【家长端】“我的班级”加入班级页面
 */

public class JoinMyClassActivity extends BaseActivity {
    /**
     * Compared with the "inToType" bundle extra in initView: the "myClass" value hides the hint
     * panel, and any other value, or no extra at all, leaves the panel shown.
     */
    public static String myClass = "myClass";
    public static String schoolGroup = "schoolGroup";

    @BindView(R.id.tv_joinclass_true)
    TextView tvJoinclassTrue;
    @BindView(R.id.iv_tishi_icon)
    ImageView ivTishiIcon;
    @BindView(R.id.cl_tishi)
    ConstraintLayout clTishi;
    @BindView(R.id.rlv_joinclass_body)
    RecyclerView rlvJoinclassBody;
    @BindView(R.id.joinclass_refresh_layout)
    SmartRefreshLayout joinclass_refresh_layout;

    private HuRequest huRequest;
    private String inToType;
    private JoinMyClassAdapter myClassAdapter;
    /**
     * Handed to the adapter in initView and afterwards changed only in place through clear and
     * addAll, never reassigned; each element also carries its own selection flag.
     */
    private List<GetMyClassListBean.DataBean.ListBean> noJoinClassList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Page numbers start at 1 and are sent as "start". Refresh resets to 1 and load-more
     * requests the next page, so a first load-more sends 2; the page is kept once it loads.
     */
    private int page = 1;
    //用户信息
    private UserInfoBean.DataBean userInfo;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_my_class);
    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();
            requestFulScreen(false,true,true);
            //标题名称：加入班级
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_class_list_title), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            //从哪个页面跳转过来
            inToType = getBundleValueString("inToType");
            //我的班级页面过来，隐藏提示语句
            if (myClass.equals(inToType)){
                clTishi.setVisibility(View.GONE);
            }

            // Must be loaded before getNoJoinClass runs, because both requests dereference
            // userInfo.
            userInfo = preferenceUtils.getUserInfo();
            mLayoutManager = new LinearLayoutManager(this);
            rlvJoinclassBody.setLayoutManager(mLayoutManager);
            rlvJoinclassBody.setHasFixedSize(true); //设置RecyclerView存在时不允许修改布局
            rlvJoinclassBody.setNestedScrollingEnabled(false); //禁止滑动，让recyclerview根据子view的高度自适应
            myClassAdapter = new JoinMyClassAdapter(this, noJoinClassList);
            rlvJoinclassBody.setAdapter(myClassAdapter);

            //下拉刷新、加载更多
            joinclass_refresh_layout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh restarts at page 1, so when the answer arrives the callback clears
                    // the old rows before it adds the new ones.
                    page = 1;
                    getNoJoinClass();
                    // The spinner closes after a fixed 1000 ms delay, not when the response
                    // arrives, so it can close before or after the data shows.
                    joinclass_refresh_layout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The bumped page only has to last until getNoJoinClass copies it into the
                    // request and into requestPage. Stepping it back right away means a load-more
                    // that fails or never answers does not skip a page: from page 1 the request
                    // asks for 2, and page stays 1 until a successful answer sets it to 2.
                    page++;
                    getNoJoinClass();
                    page--;
                    joinclass_refresh_layout.finishLoadMore(1000);
                }
            });

            //设置点击事件，切换选中状态
            myClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Selection is stored on the bean itself, so it survives adapter rebinds and
                    // is exactly what joinClassTrue reads later; a page-1 answer that clears the
                    // list also drops every selection.
                    boolean select = noJoinClassList.get(position).isSelect();
                    noJoinClassList.get(position).setSelect(!select);
                    myClassAdapter.notifyDataSetChanged();
                }
            });


        } catch (Exception e) {
            // Any exception during setup is only logged, and the steps after the failing one are
            // not run.
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            getNoJoinClass();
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
            joinClassTrue();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 未加入的班级接口
     */
    private void getNoJoinClass() {
        Map<String,Object> map = new HashMap<>();
        map.put("mechanismId",userInfo.getMechanismId()); //机构Id
        map.put("start",page);
        // Captured because the load-more handler changes page again as soon as this method
        // returns; the callback relies only on requestPage.
        final int requestPage = page;
        huRequest.getNoJoinClass(map, new BaseObserver<String>() {
            @Override
            public void onNext(String json) {
                try {
                    // An empty body, a bean that parses to null and a non-200 code each end in a
                    // toast and leave both the list and page unchanged.
                    if (TextUtils.isEmpty(json)){
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    GetMyClassListBean loginBackBean = JSON.parseObject(json, GetMyClassListBean.class);
                    if (loginBackBean == null){
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (loginBackBean.getCode() == 200){

                        // A page-1 answer replaces the current rows, and any other page is
                        // appended after them.
                        if (noJoinClassList != null && noJoinClassList.size() > 0){
                            if (requestPage == 1){
                                noJoinClassList.clear();
                                myClassAdapter.notifyDataSetChanged();
                            }
                        }

                        List<GetMyClassListBean.DataBean.ListBean> list = loginBackBean.getData().getList();
                        page = requestPage;
                        if (list != null){
                            noJoinClassList.addAll(list);
                            myClassAdapter.notifyDataSetChanged();
                        }


                    }else {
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
    private void joinClassTrue() {
        // Builds a comma-separated id list from the selected rows in list order; the empty check
        // decides whether a comma is needed, so selected ids 12 and 30 give "12,30".
        String classIds = "";
        for (int i = 0; i < noJoinClassList.size(); i++) {
            if (noJoinClassList.get(i).isSelect()){
                if (TextUtils.isEmpty(classIds)){
                    classIds = classIds + noJoinClassList.get(i).getId();
                }else {
                    classIds = classIds+","+noJoinClassList.get(i).getId();
                }
            }
        }
        // When nothing is selected, no request is sent.
        if (TextUtils.isEmpty(classIds)){
            Toast.makeText(mContext,getResources().getString(R.string.please_select_class),Toast.LENGTH_SHORT).show();
            return;
        }


        Map<String,Object> map = new HashMap<>();
        map.put("groupIds",classIds);
        map.put("parentId",userInfo.getId());
        huRequest.joinClassTrue(map, new BaseObserver<String>() {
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
                    // Success shows a toast and closes the screen. Any other code shows the server
                    // message and keeps the selection so the user can retry.
                    if (loginBackBean.getCode() == 200){

                        Toast.makeText(JoinMyClassActivity.this, getResources().getString(R.string.join_success), Toast.LENGTH_SHORT).show();

                        //成功后退回上个页面
                        JoinMyClassActivity.this.finish();

                    }else {
                        ToastUtils.longToast(loginBackBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }
}

/*
 * Shows a family-member list for one institution as seven fixed relationship slots, and lets the
 * user share a class invitation link. initData's auto-refresh fires the refresh listener, which
 * calls getMemberFamily. A successful reply rebuilds the seven placeholder slots with initDatas,
 * overlays the returned members onto them by relationship in handleResult, and hands the list to
 * the adapter. The invite button fetches share data, appends class and inviter parameters to its
 * URL and opens a SharePopDialog, which calls back into share; share pauses playback through
 * EventBus before ShareHelper runs, and shareResult posts the resume event. babyBeans is the one
 * list shared by the adapter, the merge and the empty-view check.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.MemberOfFamilyBean;
import com.zaldelia.coursepatriarch.beans.ShareInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.MemberOfFamilyAdapter;
import com.zaldelia.coursepatriarch.utils.ShareHelper;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭成员
 * */
public class MemberOfFamilyActivity extends BaseActivity implements
    SharePopDialog.SharePopDialogListener,ShareHelper.ShareResultListener{

    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;

    /**
     * Both ids are read from the launching bundle in initView. mechanismId scopes the member
     * request and classId goes into the invitation link; each is sent as an empty string when
     * absent.
     */
    private String mechanismId,classId;//机构id,班级id
    private com.zaldelia.coursepatriarch.api.HuRequest huRequest;
    /**
     * Backing list for the adapter; after any reply with code 200 it holds exactly seven slots,
     * some of them replaced by server entries.
     */
    private List<MemberOfFamilyBean.DataBean> babyBeans = new ArrayList<>();
    private MemberOfFamilyAdapter memberOfFamilyAdapter;

    //分享
    private SharePopDialog sharePopDialog;
    /**
     * share registers this activity on it as the listener that receives shareResult.
     */
    private ShareHelper shareHelper;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_of_family_layout);
    }

    @Override
    public void initView() {
        huRequest = new com.zaldelia.coursepatriarch.api.HuRequest();
        requestFulScreen(false,true,true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.member_of_family),true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

        shareHelper = new ShareHelper(this);

        // These bundle keys must match the names used by whatever screen starts this activity.
        mechanismId = getBundleValueString("mechanismId");
        classId = getBundleValueString("classId");

        initRefreshLayout();
        initRegionRecyclerView();
    }

    private void initRefreshLayout(){
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//顶部刷新样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));//底部加载更多样式
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMemberFamily();
            }
        });
        // Paging is not used here: a load-more gesture just closes its indicator at once, since
        // the list is fixed at seven slots.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initRegionRecyclerView(){
        memberOfFamilyAdapter = new MemberOfFamilyAdapter(this,babyBeans);
        memberOfFamilyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Adds 10 dp of top padding, converted to pixels for the current screen density.
        recyclerView.setPadding(0, CommonUtil.dip2px(this,10),0,0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(memberOfFamilyAdapter);
    }

    /**
     * Appends seven blank entries whose relationship values run from 1 to 7, one slot per
     * relationship. Because it appends rather than replaces, the caller clears babyBeans first.
     */
    private void initDatas(){
        for(int i = 0 ; i< 7 ;i++){
            MemberOfFamilyBean.DataBean dataBean = new MemberOfFamilyBean.DataBean();
            dataBean.setRelationship(i+1);
            babyBeans.add(dataBean);
        }
    }

    @Override
    public void initData() {
        if(refreshLayout!=null){
            // autoRefresh fires the OnRefreshListener installed in initRefreshLayout, and that
            // listener sends the first getMemberFamily request.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 获取家庭成员
     * */
    private void getMemberFamily(){
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        // A null or empty id is sent as an empty string rather than being left out of the map.
        map.put("userId",TextUtils.isEmpty(userId)?"":userId);
        map.put("mechanismId",TextUtils.isEmpty(mechanismId)?"":mechanismId);
        huRequest.getMemberFamily(map, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                // On an empty body or a failed parse the current rows stay. The empty view
                // therefore shows only if nothing has loaded yet.
                if(TextUtils.isEmpty(result)){
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    closeRefreshOrLoad();
                    showOrHideEmptyView(babyBeans,emptyView);
                    return;
                }
                MemberOfFamilyBean memberOfFamilyBean = JSON.parseObject(result,MemberOfFamilyBean.class);
                if(memberOfFamilyBean==null){
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    closeRefreshOrLoad();
                    showOrHideEmptyView(babyBeans,emptyView);
                    return;
                }
                // Only code 200 rebuilds the list; any other code shows the server message and
                // keeps the previous rows.
                if(memberOfFamilyBean.getCode()==200){
                    //初始化数据
                    if(babyBeans!=null && babyBeans.size()>0){
                        babyBeans.clear();
                    }
                    // The placeholders must exist before handleResult runs, because the merge only
                    // replaces slots that are already in babyBeans.
                    initDatas();
                    //合并列表
                    handleResult(memberOfFamilyBean.getData(),babyBeans);
                    memberOfFamilyAdapter.setNewData(babyBeans);
                }else{
                    ToastUtils.longToast(memberOfFamilyBean.getMessage());
                }
                closeRefreshOrLoad();
                showOrHideEmptyView(babyBeans,emptyView);
            }
        });
    }

    /**
     * 合并列表
     * */
    private void handleResult(List<MemberOfFamilyBean.DataBean> siblingsList ,List<MemberOfFamilyBean.DataBean> babyList){
        // Nothing is merged when either list is null or empty, so an empty server list leaves all
        // seven placeholders blank.
        if(siblingsList ==null ||siblingsList.size()<=0||babyList==null||babyList.size()<=0){
            return;
         }
        for(int n =0 ; n < siblingsList.size() ; n++){
            MemberOfFamilyBean.DataBean sibling = siblingsList.get(n);
            if(sibling==null)
                continue;
            for(int k =0 ;k < babyList.size() ;k++){
                MemberOfFamilyBean.DataBean baby = babyList.get(k);
                if(baby==null)
                    continue;
                // A server entry replaces every slot with the same relationship and is marked as
                // joined. Example: entries with relationship 2 and 5 replace indexes 1 and 4 and
                // leave five blank slots. If two entries share relationship 3, the later one ends
                // up in index 2, because the slot then holds the earlier entry, which still
                // matches.
                if(sibling.getRelationship() == baby.getRelationship()){
                    sibling.setJoin(true);
                    babyList.set(k,sibling);
                }
            }
        }

    }

    /**
     * 释放刷新或加载更多
     * */
    private void closeRefreshOrLoad() {
        // Closes both indicators, since the same reply handler serves refresh and load-more; it is
        // skipped when the view is not bound.
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 显示或者隐藏空背景层
     * */
    private void showOrHideEmptyView(List<MemberOfFamilyBean.DataBean> dataList, View emptyView) {
        // A null or empty list shows the empty layer, and any rows hide it.
        if (dataList != null && dataList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({ R.id.activity_member_of_family_invite_join_btn})
    public void handleClickEvent(View view){
        switch (view.getId()){
            case R.id.activity_member_of_family_invite_join_btn://邀请加入班级

                // The dialog opens only after the share-data request replies.
                getShareData();

                break;
        }
    }

    /**
     * 获取分享数据
     * */
    private void getShareData(){
        Map<String,Object> map = new HashMap<>();
        // Fixed request values for the share data; the title is sent empty.
        map.put("type","1");
        map.put("title","");
        map.put("photoType","1");

        huRequest.getShareData(map, new BaseObserver<String>(MemberOfFamilyActivity.this,true) {
            @Override
            public void onNext(String result) {
                if( TextUtils.isEmpty(result)){
                    return;
                }
                ShareInfoBean shareInfoBean = JSON.parseObject(result,ShareInfoBean.class);
                if( shareInfoBean == null)
                    return;
                // Non-200 codes show the server message and open no dialog, while empty or
                // unparsable bodies return silently.
                if( shareInfoBean.getCode() == 200 ){

                    ShareInfoBean.DataBean dataBean = shareInfoBean.getData();
                    String shareUrl =  dataBean.getUrl();

                    /**
                     * 分享Url链接采用GET拼接参数
                     * 1.classId    班级ID
                     * 2.state
                     * 3.invitationId    分享人的id
                     * 4.appSourceType    进入渠道
                     */
                    StringBuilder stringBuilder = new StringBuilder();
                    String userId = preferenceUtils.getUserId();
                    // Values are appended as they are, without URL encoding. Example: url S,
                    // classId 12 and userId 7 give
                    // S?classId=12&state=1&invitationId=7&appSourceType=1.
                    stringBuilder.append(shareUrl)
                            .append("?")
                            .append("classId=")
                            .append(TextUtils.isEmpty(classId)?"":classId)
                            .append("&")
                            .append("state=")
                            .append("1")
                            .append("&")
                            .append("invitationId=")
                            .append(TextUtils.isEmpty(userId)?"":userId)
                            .append("&")
                            .append("appSourceType=")
                            .append("1");

                    // The built link overwrites the url on the same data object, which goes to the
                    // dialog and comes back to share.
                    dataBean.setUrl(stringBuilder.toString());
                    goShare(dataBean);
                }else{
                    ToastUtils.longToast(shareInfoBean.getMessage());
                }
            }
        });
    }

    private void goShare(ShareInfoBean.DataBean dataBean){
        // A new dialog is made on each click and kept in the field so that share can pass it to
        // ShareHelper.
        sharePopDialog = new SharePopDialog(MemberOfFamilyActivity.this,dataBean, 1,MemberOfFamilyActivity.this);
        sharePopDialog.show();
    }

    @Override
    public void onClick(View view) {
    }

    //分享
    @Override
    public void share(int position, ShareInfoBean.DataBean shareInfoBean) {
        int platform = 0;
        // Position 0 maps to platform 0 and position 1 to platform 2; any other position keeps 0.
        switch (position){
            case 0:
                platform = 0;
                break;
            case 1:
                platform = 2;
                break;
        }

        /**
         * 发送暂停播放事件
         * */
        EventBus.getDefault().post(new BaseEvent<>(18, "PAUSE_PLAY", "", null));

        // The pause event is posted before sharing so that the resume event in shareResult pairs
        // with it. The listener is set again on each call, before directShareOpe runs.
        shareHelper.setShareResultListener(this);
        shareHelper.directShareOpe(sharePopDialog,shareInfoBean.getUrl(), shareInfoBean.getTitle(),
                shareInfoBean.getContent(),shareInfoBean.getPhoto(),shareInfoBean.getLogo(), platform,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can finish callbacks returned from
        // the platform app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void shareResult(boolean b) {
        // Resume is posted whatever the flag b says, so playback paused in share resumes after
        // both success and failure.
        EventBus.getDefault().post(new BaseEvent<>(19, "RESUME_PLAY", "", null));
    }
}

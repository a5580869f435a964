/*
 * Shows the user's delivery addresses in a pull-to-refresh, paged list and lets the user pick one
 * or edit it. Each onResume triggers autoRefresh; that goes through onRefresh to getDressList for
 * page 1, and the reply replaces the list and marks its first entry as selected. Load-more
 * requests the next page, and the page counter only moves on when that reply arrives. Tapping a
 * row moves the selection flag, posts the chosen bean on the default EventBus, closes the screen
 * and reports the address id to the server. Tapping a row's child view, or the add button, opens
 * AddHarvestDressActivity with a "type" extra of changeDress or addDress.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.os.Bundle;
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
import com.zaldelia.coursepatriarch.beans.DressListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.PayDressListAdapter;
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

import org.greenrobot.eventbus.EventBus;

public class PayDressListActivity extends BaseActivity {

    @BindView(R.id.rlv_dress_list)
    RecyclerView rlvDressList;
    @BindView(R.id.srl_dress_body)
    SmartRefreshLayout srlDressBody;
    @BindView(R.id.tv_add_dress)
    TextView tvAddDress;

    private HuRequest huRequest;
    private LinearLayoutManager mLayoutManager;
    /**
     * 1-based page number, sent as "start". Refresh resets it to 1 and a successful load-more
     * increments it.
     */
    private int page = 1;

    /**
     * The adapter shares adressList by reference, so changes to that list show up after
     * notifyDataSetChanged.
     */
    private PayDressListAdapter dressListAdapter;
    private List<DressListBean.DataBean.ListBean> adressList = new ArrayList<>();

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_dress_list);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.buy_dress), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        huRequest = new HuRequest();
        mLayoutManager = new LinearLayoutManager(this);
        rlvDressList.setLayoutManager(mLayoutManager);
        rlvDressList.setHasFixedSize(true);
        dressListAdapter = new PayDressListAdapter(this, adressList);
        rlvDressList.setAdapter(dressListAdapter);
        srlDressBody.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getDressList();
                // Closes the refresh header after a fixed 1000 ms, whether or not the request has
                // answered by then.
                srlDressBody.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances only while the request is built; the reply keeps it once the
                // page has loaded.
                page++;
                getDressList();
                page--;
                srlDressBody.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void initData() {
        dressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The old selection index is stored in the adapter. If it no longer points
                    // into the list, get throws, the catch logs it, and no event is posted and the
                    // screen stays open.
                    adressList.get(dressListAdapter.selectNum).setSelect(false);
                    adressList.get(position).setSelect(true);
                    dressListAdapter.selectNum = position;
                    dressListAdapter.notifyDataSetChanged();

                    // Listeners subscribed to DressListBean.DataBean.ListBean receive the tapped
                    // address before this screen finishes.
                    EventBus.getDefault().post(adressList.get(position));
                    finish();

                    // 把选中的地址提交到服务器
                    changeSelectDress(adressList.get(dressListAdapter.selectNum).getId());
                } catch (Exception e) {
                    FeiLogUtil.e("fei", e.toString());
                }
            }
        });

        dressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DressListBean.DataBean.ListBean listBean = adressList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("type", "changeDress");
                bundle.putString("userName", listBean.getReceiverName());
                bundle.putString("phone", listBean.getPhone());
                bundle.putString("dress", listBean.getAddress());
                bundle.putString("email", listBean.getEmail());
                // The numeric id is sent as a String by appending an empty string.
                bundle.putString("id", listBean.getId() + "");
                bundle.putString("cityId", listBean.getCityId());
                bundle.putString("area", listBean.getArea());
                bundle.putString("provinceId", listBean.getProvinceId());

                // The location label joins the area, city and province names in that order and
                // skips any that are null; for example area "A", city "B" and no province gives
                // "AB".
                String city = "";
                try {
                    if (null != listBean.getAreaName()) {
                        city = listBean.getAreaName();
                    }
                    if (null != listBean.getCityName()) {
                        city = city + listBean.getCityName();
                    }
                    if (null != listBean.getProvinceName()) {
                        city = city + listBean.getProvinceName();
                    }
                } catch (Exception e) {
                    city = "";
                }

                bundle.putString("dressName", city);
                showActivity(AddHarvestDressActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != srlDressBody) {
            // Because autoRefresh runs on every resume, the list reloads after returning from
            // AddHarvestDressActivity. The null check skips this when the view is not bound.
            srlDressBody.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tv_add_dress)
    public void onViewClicked() { //新增地址
        Bundle bundle = new Bundle();
        bundle.putString("type", "addDress");
        showActivity(AddHarvestDressActivity.class, bundle);
    }


    private void getDressList(){
        Map<String, Object> params = new HashMap<>();
        // The page is captured in a final local, so the reply knows which page it answers even
        // though onLoadMore puts page back right after this call.
        final int requestPage = page;
        params.put("start", requestPage);
        params.put("time", MyUtils.getTime());
        huRequest.getDressList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String value) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                DressListBean dressListBean = JSON.parseObject(value, DressListBean.class);
                if (null == dressListBean) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (dressListBean.getCode() == 200) {
                    try {
                        // Only a page-1 reply empties the list. Replies for later pages append to
                        // what is already shown.
                        if(null != adressList && adressList.size() > 0 && requestPage == 1){
                            adressList.clear();
                        }

                        List<DressListBean.DataBean.ListBean> listBeans = dressListBean.getData().getList();
                        // On success, page takes the requested value; for example a load-more from
                        // page 2 asks for 3 and sets page to 3 here. This happens even when the
                        // returned list is null or empty.
                        page = requestPage;
                        if(null != listBeans){
                            // The first address of a fresh page-1 load is flagged as selected. The
                            // adapter's selectNum is not changed here.
                            if(1 == requestPage && !listBeans.isEmpty()){
                                listBeans.get(0).setSelect(true);
                            }

                            adressList.addAll(listBeans);
                            dressListAdapter.notifyDataSetChanged();
                        }
                    }catch (Exception e){
                        FeiLogUtil.i("fei", e.toString());
                        dressListAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.longToast(dressListBean.getMessage());
                }
            }
        });
    }
    /*
    选择地址
     */
    private void changeSelectDress(int addressId){
        // The server receives the chosen id under the key "addressID". The reply is parsed as
        // DressListBean only to read its code and message.
        Map<String, Object> params = new HashMap<>();
        params.put("addressID", addressId);
        huRequest.changeSelectDress(params, new BaseObserver<String>() {
            @Override
            public void onNext(String value) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                DressListBean dressListBean = JSON.parseObject(value, DressListBean.class);
                if (null == dressListBean) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                // A successful reply does nothing further. Only an empty reply, an unparsable one
                // or a non-200 code shows a toast.
                if (dressListBean.getCode() != 200) {
                    ToastUtils.longToast(dressListBean.getMessage());
                }
            }
        });
    }
}

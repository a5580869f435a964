/*
 * Runs the course-purchase screen: it reads the package's cover, title, id, prices and material
 * type from the launching bundle, then fetches the duration price options and the first saved
 * delivery address from the server. The user picks a duration row, a pay-method checkbox and, for
 * physical materials, an address, which PayDressListActivity sends back over EventBus to
 * selectAdress. Pressing buy chains two requests: getPayInformation creates an order from
 * pricelist[priceNum], dressFirst, payType and realPrice, and its order code feeds goToPay, whose
 * parameters are handed to wxPayUtils. Results come back through onResume, which consumes a stored
 * WX callback string into mPayUtils, and through the PayCompleteListener methods, which open
 * PayResultSecondActivity.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.DressListBean;
import com.zaldelia.coursepatriarch.beans.GoToPaySecondBean;
import com.zaldelia.coursepatriarch.beans.PaymentOrderBean;
import com.zaldelia.coursepatriarch.beans.PriceListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.PaySelectLongTimeAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.utils.pay.PayCompleteListener;
import com.zaldelia.coursepatriarch.utils.pay.PayResult;
import com.zaldelia.coursepatriarch.utils.pay.PayUtils;
import com.zaldelia.coursepatriarch.wxapi.WXPayEntryActivity;
import com.zaldelia.coursepatriarch.wxapi.WXPayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPayUtils is built with this activity as its listener, so its outcomes land in PaySuccess,
 * PayFailure and PayCancel below.
 */
public class PaymentClassActivity extends BaseActivity implements  PayCompleteListener {

    @BindView(R.id.tv_dress_name)
    TextView tvDressName;
    @BindView(R.id.tv_class_dress)
    TextView tvClassDress;
    @BindView(R.id.ctl_dress_layout)
    ConstraintLayout ctlDressLayout;
    @BindView(R.id.iv_class_icon)
    ImageView ivClassIcon;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.activity_pay_center_pay_way_label)
    AppCompatTextView activityPayCenterPayWayLabel;
    @BindView(R.id.activity_pay_center_wechat_pay_checkbox_btn)
    AppCompatCheckBox wechatPayCheckBox;
    @BindView(R.id.rl_pay_center_wechat_pay_btn)
    RelativeLayout rlPayCenterWechatPayBtn;
    @BindView(R.id.activity_pay_center_ali_pay_checkbox_btn)
    AppCompatCheckBox aliPayCheckBox;
    @BindView(R.id.rl_pay_center_ali_pay_btn)
    RelativeLayout rlPayCenterAliPayBtn;
    @BindView(R.id.tv_school_video_price)
    TextView tvSchoolVideoPrice;
    @BindView(R.id.tv_video_ganxingqu_text)
    TextView tvVideoGanxingquText;
    @BindView(R.id.ll_video_ganxingqu)
    LinearLayout llVideoGanxingqu;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.activity_school_video_buy_bottom_layout)
    LinearLayout activitySchoolVideoBuyBottomLayout;
    @BindView(R.id.rlv_long_time)
    RecyclerView rlv_long_time;
    /**
     * Its rows are replaced through setNewData once getPiceList succeeds; its public selectNum
     * field holds the index of the highlighted row and is read and written by the item click
     * listener.
     */
    private PaySelectLongTimeAdapter longTimeAdapter;

    private HuRequest huRequest;                //网络请求类


    /**
     * Sent as the start parameter of the address query; nothing in this class changes it from 1.
     */
    private int page = 1;
    /**
     * 0 means no address is chosen, and the buy button refuses non-electronic orders while it is
     * 0; set from the first listed address or from an EventBus selection.
     */
    private int adressId = 0;
    /**
     * 2 when the wechat checkbox row was tapped last, 3 for the ali row; starts at 2 and is sent
     * unchanged as payType in the order request.
     */
    private int payType = 2;

    /**
     * 课程信息
     */
    private String packageCover;
    private String packageTitle;
    private String packageId;
    private String price;
    private String realPrice;
    /**
     * Decides whether the address row is shown and whether an address is required before an order
     * is created.
     */
    private int enclosure;
    /**
     * Duration options from the server; the entry at priceNum supplies the order's timeLong and
     * timeLongDays, and the entry flagged select is the highlighted row.
     */
    private  List<PriceListBean.DataBean> pricelist;
    /**
     * Index of the chosen duration; 0 by default, matching the first entry that getPiceList marks
     * selected.
     */
    private  int priceNum=0;
    /**
     * Supplies the order's address, addressee, email and phone; while null, those four are sent as
     * empty strings.
     */
    private DressListBean.DataBean.ListBean dressFirst;

    /**
     * 微信支付工具类
     */
    private WXPayUtils wxPayUtils;
    // 支付
    private PayUtils mPayUtils;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_class);
    }

    @Override
    public void initView() {

        try {
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.courses_open_title), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            huRequest = new HuRequest();
            activitySchoolVideoBuyBottomLayout.setVisibility(View.VISIBLE);

            // All values come from the launching bundle: price only feeds the initial label, while
            // realPrice is what the order, the pay entry and the result page use.
            packageCover = getBundleValueString("packageCover");
            packageTitle = getBundleValueString("packageTitle");
            packageId = getBundleValueString("packageId");
            price = getBundleValueString("price");
            realPrice = getBundleValueString("realPrice");
            // When the extra is absent the default 2 treats the package as electronic, so the
            // address row is hidden and no address is required.
            enclosure = getBundleValueInt("enclosure", 2);      //1实体资料  2 电子

            // Copied into static fields of WXPayEntryActivity, so the amount and package id are
            // shared with that class rather than passed by intent.
            WXPayEntryActivity.money = realPrice;
            WXPayEntryActivity.packageId = packageId;


            wxPayUtils = new WXPayUtils(this);
            // 创建
            mPayUtils = new PayUtils(this, this);

            Glide.with(this).load(packageCover).into(ivClassIcon);
            tvClassName.setText(getResources().getString(R.string.order_detail_class_name) + packageTitle);

            // Registration lets selectAdress receive the address picked in PayDressListActivity;
            // onDestroy unregisters so the bus stops holding this activity.
            EventBus.getDefault().register(this);


            //长时选择
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlv_long_time.setLayoutManager(linearLayoutManager);
            longTimeAdapter = new PaySelectLongTimeAdapter(this,pricelist);
            rlv_long_time.setAdapter(longTimeAdapter);

        // Moves the highlight: clears select on the row at longTimeAdapter.selectNum, sets it on
        // the tapped row, stores the index in both priceNum and selectNum and redraws the list.
        // Example: tapping row 2 while row 0 is selected unflags row 0, flags row 2, and the next
        // order sends row 2's months and days.
        longTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                priceNum=position;
                pricelist.get(longTimeAdapter.selectNum).setSelect(false);
                pricelist.get(position).setSelect(true);
                longTimeAdapter.selectNum=position;
                longTimeAdapter.notifyDataSetChanged();
                // A unit of "1200个月" is shown as permanent instead of the unit text; any other
                // unit follows a slash, so price 99 with unit "3个月" shows the prefix then
                // "99/3个月".
                if ("1200个月".equals(pricelist.get(position).getBuyUnit())){
                    tvSchoolVideoPrice.setText(getResources().getString(R.string.school_video_price) + pricelist.get(position).getPrice() + "/永久");
                }else {
                    tvSchoolVideoPrice.setText(getResources().getString(R.string.school_video_price) + pricelist.get(position).getPrice() + "/" + pricelist.get(position).getBuyUnit());
                }



                }
            });

            //电子版 没有地址信息
            if (2 == enclosure) {
                ctlDressLayout.setVisibility(View.GONE);
            }

            // The first label has the bundle price with no unit; tapping a duration row replaces
            // it with that row's price and unit.
            tvSchoolVideoPrice.setText(getResources().getString(R.string.school_video_price) + price);

        } catch (Exception e) {

            // Any exception here is logged and swallowed, and the remaining setup steps in the try
            // block are skipped.
            FeiLogUtil.i("fei", e.toString());

        }
    }

    /**
     * Clicks on the bound views reach onViewClicked through the binding class, not this method.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

        try {
            // Both requests are asynchronous and independent; their callbacks fill pricelist and
            // the default address whenever each response arrives.
            getPiceList();
            getDressList();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }


    }

    /**
     * The binding class attaches these four ids through debouncing listeners that forward here.
     */
    @OnClick({R.id.ctl_dress_layout, R.id.rl_pay_center_wechat_pay_btn, R.id.rl_pay_center_ali_pay_btn, R.id.tv_buy})
    public void onViewClicked(View view) {

        try {
            switch (view.getId()) {

                case R.id.ctl_dress_layout:

                    // The address picked there comes back through EventBus to selectAdress, not as
                    // an activity result.
                    showActivity(PayDressListActivity.class);

                    break;
                // The two pay rows behave as a radio pair: each checks its own box, unchecks the
                // other and sets payType.
                case R.id.rl_pay_center_wechat_pay_btn:       //微信支付

                    wechatPayCheckBox.setChecked(true);
                    aliPayCheckBox.setChecked(false);
                    payType = 2;

                    break;
                case R.id.rl_pay_center_ali_pay_btn:       //支付宝

                    wechatPayCheckBox.setChecked(false);
                    aliPayCheckBox.setChecked(true);
                    payType = 3;

                    break;
                case R.id.tv_buy:

                    // Electronic orders (2) go straight to order creation; any other enclosure
                    // value needs a non-zero adressId, otherwise a toast asks the user to pick an
                    // address.
                    if (2 == enclosure) {
                        getPayInformation();
                    } else {
                        if (adressId == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.please_select_adress), Toast.LENGTH_SHORT).show();
                        } else {
                            getPayInformation();
                        }
                    }

                    break;

            }

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }


    /**
     * 查询时间列表
     */
    private void getPiceList() {

        Map<String, Object> map = new HashMap<>();
        map.put("packageId", packageId);


        // An empty or unparsable response shows the generic failure toast and leaves pricelist
        // untouched.
        huRequest.getPiceList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {

                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                PriceListBean priceBean = JSON.parseObject(response, PriceListBean.class);
                if (priceBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                // Only code 200 counts as success; any other code shows the server's own message.
                if (200 == priceBean.getCode()) {

                    try {
                        pricelist=priceBean.getData();
                        // The first option is preselected to match priceNum 0 and the adapter's
                        // default; an empty or null list throws here and is only logged.
                        pricelist.get(0).setSelect(true);
                        // The adapter receives the same list object that the click listener and
                        // getPayInformation read, so flag changes show in both.
                        longTimeAdapter.setNewData(pricelist);


                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }

                } else {
                    ToastUtils.longToast(priceBean.getMessage());
                }
            }
        });


    }

    /**
     * 查询默认收货地址
     */
    private void getDressList() {

        Map<String, Object> map = new HashMap<>();
        map.put("start", page);

        huRequest.getDressList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {

                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                DressListBean dressBean = JSON.parseObject(response, DressListBean.class);
                if (dressBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                if (200 == dressBean.getCode()) {

                    try {

                        // Only the first address of the page becomes the default; a null or empty
                        // list leaves adressId at 0 and the labels unchanged.
                        if (dressBean.getData().getList() != null && dressBean.getData().getList().size() > 0) {

                            dressFirst = dressBean.getData().getList().get(0);
                            adressId = dressFirst.getId();
                            tvDressName.setText(dressFirst.getReceiverName() + " " + dressFirst.getPhone());
                            tvClassDress.setText(dressFirst.getAddress());
                            tvClassDress.setVisibility(View.VISIBLE);

                        }

                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }

                } else {
                    ToastUtils.longToast(dressBean.getMessage());
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 订阅EventBus 选择了地址
     *
     * @param adressBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAdress(DressListBean.DataBean.ListBean adressBean) {

        // The update is posted 500 ms later on a Handler of the main thread, then overwrites
        // dressFirst and adressId, which lets the buy button proceed for physical orders.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dressFirst = adressBean;
                adressId = adressBean.getId();
                tvDressName.setText(adressBean.getReceiverName() + " " + adressBean.getPhone());
                tvClassDress.setText(adressBean.getAddress());
                tvClassDress.setVisibility(View.VISIBLE);
            }
        }, 500);

    }


    /**
     * 拉取支付信息
     */
    private void getPayInformation() {

        // Without loaded durations there is no row at priceNum to read, so no order is created.
        if (pricelist == null || pricelist.isEmpty()) {
            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
            return;
        }

        String clientId = preferenceUtils.getUserId();

        Map<String, Object> map = new HashMap<>();

        // Address fields come from dressFirst when one is loaded; otherwise empty strings are
        // sent.
        if (dressFirst != null) {
            map.put("address", dressFirst.getAddress());
            map.put("addressee", dressFirst.getReceiverName());
            map.put("email", dressFirst.getEmail());
            map.put("phone", dressFirst.getPhone());
        } else {
            map.put("address", "");
            map.put("addressee", "");
            map.put("email", "");
            map.put("phone", "");
        }

        // Fields the server fills itself go as empty strings; price and realPrice both carry
        // realPrice, clientType is the string "2" and source the number 2.
        map.put("auditState", "");
        map.put("auditTime", "");
        map.put("auditUserId", "");
        map.put("clickPayTime", "");
        // clientId carries the user id from preferences, while userId below is always the string
        // "1".
        map.put("clientId", clientId);
        map.put("clientType", "2");
        map.put("createTime", "");
        map.put("createUserId", "");
        map.put("credentials", "");
        map.put("id", "");
        map.put("orderCode", "");
        map.put("orderType", "");
        map.put("packageId", packageId);
        map.put("payCode", "");
        map.put("payOffTime", "");
        map.put("payTime", "");
        map.put("payType", payType);
        map.put("price", realPrice);
        map.put("realPrice", realPrice);
        map.put("state", "");
        map.put("source", 2);
        map.put("mechanismUserId", "");
        try {
            // timeLong comes from getMonths and timeLongDays from getDays of the chosen row; if
            // reading throws, timeLong is sent empty and getDays is read again.
            map.put("timeLong", pricelist.get(priceNum).getMonths());
            map.put("timeLongDays", pricelist.get(priceNum).getDays());
        } catch (Exception e) {
            map.put("timeLong", "");
            map.put("timeLongDays", pricelist.get(priceNum).getDays());
        }
        map.put("userId", "1");





        // On code 200 the response data is the new order code, which is passed straight to
        // goToPay; other codes show the server message.
        huRequest.getPayInformation(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {

                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                PaymentOrderBean paymentOrderBean = JSON.parseObject(response, PaymentOrderBean.class);
                if (paymentOrderBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                if (200 == paymentOrderBean.getCode()) {

                    try {

                        String orderCode = paymentOrderBean.getData();
                        goToPay(orderCode);

                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }

                } else {
                    ToastUtils.longToast(paymentOrderBean.getMessage());
                }
            }
        });


    }


    /**
     * 拉起支付，去支付
     */
    private void goToPay(String orderCode) {

        // Second request: asks the server for payment parameters for the new order, with the
        // package title as subject and an empty type.
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("subject", packageTitle);
        map.put("type", "");


        huRequest.goToPay(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {

                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                GoToPaySecondBean goToPaySecondBean = JSON.parseObject(response, GoToPaySecondBean.class);
                if (goToPaySecondBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                if (200 == goToPaySecondBean.getCode()) {

                    try {

                        GoToPaySecondBean.DataBean data = goToPaySecondBean.getData();

                        // The returned parameters go to wxPayUtils.WXPaySecond whichever payType
                        // was chosen; payType only reaches the server inside the order request.
                        wxPayUtils.WXPaySecond(data);


                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }

                } else {
                    ToastUtils.longToast(goToPaySecondBean.getMessage());
                }
            }
        });
    }

    /**
     * 直接支付成功
     *
     * @param requestCode
     */
    @Override
    public void PaySuccess(int requestCode) {
        // Success passes "1" while failure and cancel both pass "0", so the result page sees
        // cancel as a failure.
        toPayResultPage("1");
    }

    /**
     * 直接支付失败
     *
     * @param requestCode
     * @param payResult
     */
    @Override
    public void PayFailure(int requestCode, PayResult payResult) {
        toPayResultPage("0");
    }

    /**
     * 直接支付取消
     *
     * @param requestCode
     * @param payResult
     */
    @Override
    public void PayCancel(int requestCode, PayResult payResult) {
        toPayResultPage("0");
    }

    /**
     * 去支付结果界面
     *
     * @param payState
     */
    public void toPayResultPage(String payState) {

        try {
            // Blocks the calling thread for one second before opening the result page; an
            // interrupt just ends the wait early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        Intent intent = new Intent(PaymentClassActivity.this, PayResultSecondActivity.class);
        Bundle bundle = new Bundle();
        boolean isPaySuccess;
        // Only the exact string "1" counts as success; null, empty or any other value opens the
        // page in the failed state.
        if (!TextUtils.isEmpty(payState) && "1".equals(payState)) {
            isPaySuccess = true;
        } else {
            isPaySuccess = false;
        }
        bundle.putBoolean("isPaySuccess", isPaySuccess);
        if (isPaySuccess) {
            // money and packageId are added only on success, so a failed result page gets just the
            // isPaySuccess flag.
            bundle.putString("money", realPrice);
            bundle.putString("packageId", packageId);
        }
        // This activity is not finished here, so it stays in the back stack under the result page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        startActivity(intent);

    }


    @Override
    protected void onResume() {

        super.onResume();

        // The stored WX callback string is consumed once: it is cleared before use, so later
        // resumes with nothing stored return early.
        String wxPayCallback = SharedPreferenceUtils.getInstance(this).getWXPayCallback();
        if (TextUtils.isEmpty(wxPayCallback)) {
            return;
        }

        SharedPreferenceUtils.getInstance(this).setWXPayCallback("");

        // mPayUtils is null if initView threw before creating it, in which case the cleared
        // callback is dropped.
        if (mPayUtils != null) {
            mPayUtils.wxCode(wxPayCallback);
        }

    }

    /**
     * 支付验证的信息
     *
     * @param requestCode
     * @param data
     */
    @Override
    public void PayValidate(int requestCode, String data) {

    }
}

/*
 * Shows the launch screen, fills the server URL settings from manifest metadata, asks for startup
 * permissions, then moves on to the main screen or the login screen. Several triggers send the
 * same handler message: a permission grant, the version callback reporting false, a tap on the
 * countdown text once no interception is set, and a restart with isExecGrant set. The handler
 * calls getAdvertisingDatas, which schedules toNextPage one second later and replaces any earlier
 * pending call, so repeated triggers still cause one move. A grant also starts the Baidu location
 * client, whose listener saves the address to preferences as JSON.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.liuwan.datetimepicker.DateFormatUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.LocationBean;
import com.zaldelia.coursepatriarch.beans.PhoneTypeBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.constants.HttpConstants;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.permission.AndPermissionUtils;
import com.zaldelia.coursepatriarch.constants.Constants;
import com.zaldelia.coursepatriarch.module.VersionUpdateModule;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SplashActivity extends BaseActivity
    implements VersionUpdateModule.OnInterceptListener, AndPermissionUtils.AddPermissionCallback {

    @BindView(R.id.activity_splash_version_text)
    AppCompatTextView currentVersionText;
    @BindView(R.id.activity_splash_count_time_text)
    AppCompatTextView countTimeText;

    private HuRequest huRequest;

    /**
     * Read only by onRestart, where true re-sends the splash message; it starts as false.
     */
    private boolean isExecGrant;

    /**
     * Created on the first location fix and reused for each later fix.
     */
    private LocationBean bean;

    /**
     * Starts true, so taps on the countdown text do nothing until onIntercept(false) arrives.
     */
    private boolean isIntercept = true;
    private AndPermissionUtils mPermissionUtils;

    private LocationClient locationClient;
    private MyLocationListener listener = new MyLocationListener();

    /**
     * Kept in a single field so that getAdvertisingDatas can cancel the earlier pending copy, by
     * identity, before posting again.
     */
    private final Runnable toNextPageRunnable = new Runnable() {
        @Override
        public void run() {
            toNextPage();
        }
    };

    /**
     * Every trigger sends SPLASH_MESSAGE_WHAT; the handler ignores any other message code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.MessageConstants.SPLASH_MESSAGE_WHAT:
                    getAdvertisingDatas();
                    break;
            }
        }
    };

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash_layout);
        isAddConnectListener = false;
        ((MyApplication) getApplication()).splash = this;
        // The URL fields are static and shared by the whole app, so each creation of this screen
        // overwrites them.
        initHttpConstants();
    }

    private void initHttpConstants() {
        HttpConstants.BASE_HOST = CommonUtil.getApplicationMetaValue(this, "ENVIRONMENT");
        HttpConstants.PRODUCT_NAME = CommonUtil.getApplicationMetaValue(this, "PRODUCT_NAME");

        // BASE_URL is a plain concatenation: host A and product B give AB, so any separator must
        // be part of the metadata values.
        HttpConstants.BASE_URL = HttpConstants.BASE_HOST + HttpConstants.PRODUCT_NAME;
    }

    @Override
    public void initView() {
        mCustomToolbar.setVisibility(View.GONE);
        huRequest = new HuRequest();

        // The client is only configured here; onGranted is what starts it.
        initBaiduLocation();

        requestFulScreen(false, true, true);
        //显示当前年份和版本号
        createBottomText();

        mPermissionUtils = new AndPermissionUtils(this, this);
        preferenceUtils.getDeviceCodeAndSave();
        // The result comes back through onGranted or onDenied on this activity, which was passed
        // in as the callback.
        mPermissionUtils.requestPermission(AndPermissionUtils.splashPermissions);
    }

    private void initBaiduLocation() {
        locationClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        // Address fields are requested but the nearby-place list is not; the listener copies those
        // address fields into the LocationBean.
        option.setIsNeedLocationPoiList(false);
        option.setIsNeedAddress(true);

        locationClient.setLocOption(option);
        locationClient.registerLocationListener(listener);
    }

    /**
     * 显示当前年份和版本号
     */
    private void createBottomText() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String cTime = DateFormatUtils.long2Str(date.getTime(), "yyyy-MM");
        String versionName = CommonUtil.getVersionName(this);

        // The date is formatted as yyyy-MM, so version name 1.2.0 gives the year and month
        // followed by " V1.2.0".
        currentVersionText.setText(cTime + " V" + versionName);

    }

    /**
     * 版本更新相关
     */
    @Override
    public void onIntercept(boolean hintInfo) {
        // Whatever value arrives is stored, so a later true blocks taps again; only false moves on
        // right away.
        isIntercept = hintInfo;
        if (!hintInfo) {
            handler.sendEmptyMessage(Constants.MessageConstants.SPLASH_MESSAGE_WHAT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this activity continues to the next page only when isExecGrant is true.
        if (isExecGrant) {
            handler.sendEmptyMessage(Constants.MessageConstants.SPLASH_MESSAGE_WHAT);
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions) {

    }

    @Override
    public void onGranted(@NonNull List<String> permissions) {
        // Navigation and location start together, and the move happens a second later whether or
        // not a fix has arrived.
        handler.sendEmptyMessage(Constants.MessageConstants.SPLASH_MESSAGE_WHAT);
        locationClient.start();
    }

    @Override
    public void onComeback() {

    }

    @OnClick({ R.id.activity_splash_count_time_text })
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_splash_count_time_text:
                // Taps do nothing while isIntercept is true, that is, until the version check
                // reports false.
                if (!isIntercept) {
                    handler.sendEmptyMessage(Constants.MessageConstants.SPLASH_MESSAGE_WHAT);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void downloadResult(boolean isSuccess) {

    }

    /**
     * 获取手机型号列表
     */
    public void getPhoneTypeList() {
        // Parses the reply with fastjson and stores the list on the application only when code is
        // 200 and the list is non-empty. Empty text, null results, other codes and exceptions all
        // leave the stored list unchanged.
        huRequest.getPhoneTypeList(new BaseObserver<String>(this, false) {
            @Override
            public void onNext(String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    PhoneTypeBean bean = JSON.parseObject(response, PhoneTypeBean.class);
                    if (bean == null) {
                        return;
                    }
                    if (bean.getCode() == 200) {
                        List<PhoneTypeBean.DataBean> list = bean.getData();
                        if (list == null) {
                            return;
                        }
                        if (list.size() > 0) {
                            MyApplication.getMyApplicationInstance().setPhoneTypeList(list);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Posts on the handler field, which runs on the main thread, as handleMessage does. Only one
     * pending move is kept.
     */
    public void getAdvertisingDatas() {
        //延时1秒执行（停顿一秒）
        handler.removeCallbacks(toNextPageRunnable);
        // Waits 1000 ms; a new call within that second cancels the pending move and starts the
        // wait again.
        handler.postDelayed(toNextPageRunnable, 1000);
    }

    /**
     * 跳转界面
     */
    private void toNextPage() {
        // Reads the saved login flag. Both branches finish the splash so that Back does not return
        // to it.
        boolean isLogin = preferenceUtils.getLogin();
        if (isLogin) {
            showActivity(MainActivity.class);
            finish();

        } else {
            Bundle bundle = new Bundle();
            // The login screen receives this class's simple name as fromClass, with isBindPhone
            // set to false.
            bundle.putString("fromClass", SplashActivity.class.getSimpleName());
            bundle.putBoolean("isBindPhone", false);
            showActivity(SecondLoginActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both pending messages and the delayed runnable, so no navigation fires after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);

        // locationClient is null only if initView never ran.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * An inner class, so it can write the activity's bean field and use preferenceUtils.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            try {
                String addr = bdLocation.getAddrStr();
                String country = bdLocation.getCountry();
                String province = bdLocation.getProvince();
                String city = bdLocation.getCity();
                String district = bdLocation.getDistrict();
                String street = bdLocation.getStreet();

                // The same bean is overwritten on every fix, so only the latest address is saved.
                if (bean == null) {
                    bean = new LocationBean();
                }
                bean.setAddr(addr);
                bean.setCity(city);
                bean.setCountry(country);
                bean.setProvince(province);
                bean.setDistrict(district);
                bean.setStreet(street);
                // Any exception thrown while reading the fix or saving it is caught and discarded
                // inside the callback.
                String locationDatas = JSON.toJSONString(bean);

                preferenceUtils.saveLocationDatas(locationDatas);
            } catch (Exception e) {

            }
        }
    }

}

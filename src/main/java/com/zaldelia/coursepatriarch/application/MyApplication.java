/*
 * Serves as the app-wide Application object. MultiDex is installed first, then onCreate stores the
 * instance in a static field and starts the push, map, downloader and Hyphenate chat SDKs, plus
 * UMUtils.init. It also answers whether the device is a notch-screen model, in two ways: by a
 * brand_model name match, or by asking MyUtils about the splash activity. Finally, it keeps a list
 * of registered activities so that exit can finish them all before ending the process.
 */
package com.zaldelia.coursepatriarch.application;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaldelia.coursepatriarch.beans.PhoneTypeBean;
import com.zaldelia.coursepatriarch.common.base.BaseApplication;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.umeng.UMUtils;
import com.zaldelia.coursepatriarch.utils.MyUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 全局Application
 */
public class MyApplication extends BaseApplication {

    /**
     * Assigned only in onCreate, so it stays null if read before the application is created.
     */
    private static MyApplication myApplication;
    /**
     * getPhoneType reads this activity, so it must be set before that call.
     */
    public Activity splash;

    private String[]bangScreenArr = {
            "Xiaomi_MI 8 Lite",
            "Xiaomi_MI 9 SE",
            "Xiaomi_MI 9",
            "GALAXY_Note 9",
            "HUAWEI_DUB-TL00",
            "HUAWEI_COL-AL10"
    };
    /**
     * Replaced through setPhoneTypeList. If it is null or empty, isBangScreen fills it from
     * bangScreenArr.
     */
    private List<PhoneTypeBean.DataBean>phoneTypeList=new ArrayList<>();
    private List<Activity> activityList = new LinkedList();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so classes in secondary dex files can load before onCreate and
        // the SDK setup run.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        UMUtils.init(this);
        SDKInitializer.initialize(this);
        FileDownloader.setup(this);
        initHuanxinIM();
        initYouZan();
    }

    /**
     * 单例模式获取类对象
     *
     * @return
     */
    public static MyApplication getMyApplicationInstance() {
        return myApplication;
    }

    public void setPhoneTypeList(List<PhoneTypeBean.DataBean> phoneTypeList) {
        this.phoneTypeList = phoneTypeList;
    }

    public void initYouZan() {
    }

    public void initHuanxinIM() {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(true);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        options.setAutoLogin(true);
        // The chat client and EaseUI are initialized with the same options object, client first.
        EMClient.getInstance().init(this, options);
        EaseUI.getInstance().init(this,options);
        EMClient.getInstance().setDebugMode(true);
    }

    /**
     * 当前机型是否在刘海屏机型列表中
     */
    public boolean isBangScreen() {
        if(bangScreenArr==null||bangScreenArr.length<=0){
            return false;
        }
        // The match is exact after lowercasing. For example, "Xiaomi_MI 9" becomes "xiaomi_mi 9"
        // and matches that entry, but not "Xiaomi_MI 9 SE".
        String phoneType = CommonUtil.getPhoneBrandAndModel().toLowerCase();
        if(TextUtils.isEmpty(phoneType)){
            return false;
        }
        // The fallback entries get ids 1 to 6 and are added to the list held in the field. An
        // empty list passed in by the caller is filled in place and reused on later calls.
        if(phoneTypeList==null||phoneTypeList.size()<=0){
            if(phoneTypeList==null){
                phoneTypeList=new ArrayList<>();
            }
            for (int i = 0; i < bangScreenArr.length; i++) {
                PhoneTypeBean.DataBean typeBean=new PhoneTypeBean.DataBean();
                typeBean.setId(i+1);
                typeBean.setName(bangScreenArr[i]);
                phoneTypeList.add(typeBean);
            }
        }
        for (int i = 0; i < phoneTypeList.size(); i++) {
            PhoneTypeBean.DataBean typeBean=phoneTypeList.get(i);
            if(typeBean==null){
                continue;
            }
            String phoneTypeTxt = typeBean.getName();
            if(TextUtils.isEmpty(phoneTypeTxt)){
                continue;
            }
            if(phoneTypeTxt.toLowerCase().equals(phoneType)){
                return true;
            }
        }
       return  false;
    }

    /**
     * 获取手机屏幕类型：1为刘海屏，0为普通屏
     * @return
     */
    public int getPhoneType() {
        // Returns 1 for a notch screen and 0 otherwise.
        return hasNotchInScreen(splash)?1:0;
    }

    public boolean hasNotchInScreen(Activity activity) {
        return MyUtils.hasNotchInScreen(activity);
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 从容器中移除已销毁的Activity
     */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exit() {
        // Only activities registered through addActivity and not yet removed are finished; then
        // System.exit(0) ends the process.
        for (Activity activity : activityList) {
            activity.finish();
        }
        System.exit(0);
    }
}

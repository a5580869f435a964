/*
 * Re-requests the current user's info, saves it through SharedPreferenceUtils, and then posts an
 * EventBus event. The two public entry points differ only in the event posted, with code 4
 * "REFRESH_USER_INFO" or code 3 "REFRESH_MAIN_CLASS_CIRCLE". Nothing is saved or posted unless the
 * response parses with code 200 and non-null data.
 */
package com.zaldelia.coursepatriarch.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 重新获取自己的用户信息，保存后通知界面刷新
 */
public class GetMeInfo {

    public static void getMeInfo(Activity activity) {
        request(activity, new BaseEvent<>(4, "REFRESH_USER_INFO", "", null));
    }

    /**
     * 取关学校后用户当前学校可能变了，保存后刷新首页班级圈
     */
    public static void getMeInfoShuaXinSchoollist(Activity activity) {
        request(activity, new BaseEvent<>(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
    }

    private static void request(final Activity activity, final BaseEvent<Object> event) {
        // With a null activity no request is sent at all.
        if (activity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The only parameter is a "timer" value from MyUtils.getTime.
        map.put("timer", MyUtils.getTime());
        HuRequest.getInstance().getUserInfoAgain(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    // An empty body or a finishing activity ends the callback before anything is
                    // saved or posted.
                    if (TextUtils.isEmpty(s) || activity.isFinishing()) {
                        return;
                    }
                    UserInfoBean userInfoBean = JSON.parseObject(s, UserInfoBean.class);
                    // The data is saved before the event is posted, so subscribers that read
                    // preferences see the new info.
                    if (userInfoBean != null && userInfoBean.getCode() == 200 && userInfoBean.getData() != null) {
                        SharedPreferenceUtils.getInstance(activity).setUserInfo(userInfoBean.getData());
                        EventBus.getDefault().post(event);
                    } else if (userInfoBean != null) {
                        FeiLogUtil.i("fei", userInfoBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }
}

/*
 * Carries one app-wide event as a plain object: an int code and a String name that identify it,
 * free text in conent, a payload of any type T in extra, and an optional babyName. The two nested
 * annotations hold the intended code and name constants and mark the constructor and setter
 * parameters. With SOURCE retention they are dropped at compile time and perform no check of their
 * own. A sender fills the event through the four-argument constructor, or through the empty
 * constructor plus setters, and a receiver reads it back with the getters.
 */
package com.zaldelia.coursepatriarch.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类似于EventBus
 */

public class BaseEvent<T> {
    /**
     * Identifies the event and is meant to be one of the EventCodeContains constants, but any int
     * is accepted and stored.
     */
    private int code;
    private String name;
    private String conent;
    private T extra;
    /**
     * Neither constructor sets this, so it stays null unless setBabyName is called.
     */
    private String babyName;

    public BaseEvent() {
    }

    /**
     * Fills every field except babyName; a caller that needs it must call setBabyName afterwards.
     */
    public BaseEvent(@EventCodeContains  int code, @EventNameContains String name, String conent, T extra) {
        this.code = code;
        this.name = name;
        this.conent = conent;
        this.extra = extra;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getCode() {
        return code;
    }

    /**
     * The annotation only marks the intended values, so a code outside EventCodeContains is stored
     * unchanged.
     */
    public void setCode(@EventCodeContains int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getConent() {
        return conent;
    }

    public void setName(@EventNameContains String name) {
        this.name = name;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public T getExtra() {
        return extra;
    }

    public void setExtra(T extra) {
        this.extra = extra;
    }

    /**
     * Each code here has a distinct value and a constant of the same identifier in
     * EventNameContains, so adding an event means adding it to both lists.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCodeContains {
        int GET_BIND_NEW_PHONE = 0x01;//登陆页面绑定手机号
        int CLOSE_LOGIN_PAGE = 0x02;//关闭登录页
        int REFRESH_MAIN_CLASS_CIRCLE = 0x03;//刷新首页班级圈
        int REFRESH_USER_INFO = 0x04;//刷新用户信息
        int REFRESH_MY_BABY_LIST = 0x05;//刷新我的宝贝列表
        int REFRESH_BABY_ADD_CLASS_CIRCLE_LIST = 0x06;//刷新是否加入过班级的宝贝列表
        int REFRESH_SELECT_ORGANIZATION = 0x07;//刷新所选的班级机构
        int REFRESH_PLAY_INFO = 0x08;//切换播放资源时刷新的播放资源
        int FINISH_MAIN_ACTIVITY = 0x09;//关闭首页MainActivity
        int TO_LIVE_LIST_PAGE = 0x0a;//跳到直播列表页
        int TO_PATRIARCH_COURSE_FRAGMENT = 0x0b;//跳到家长课Fragment
        int HUAN_XIN_REGIST = 0x0c;//注册环信
        int REFRESH_PATRIARCH_COURSE_FRAGMENT = 0x0d;//刷新家长课程列表
        int RE_SET_YOUZAN_TOKEN = 0x0e;//刷新有赞token
        int REFRESH_BABY_HEADER_IMG = 0x0f;//刷新宝贝照片
        int MAIN_PAGE_CLOSE_PLAY = 0x10;//首页关闭播放资源
        int CLOSE_KEYBORD = 0x11;//关闭键盘
        int BABY_SELECT = 0x2711;//选择宝贝
        int PAUSE_PLAY = 0x12;//暂停录播
        int RESUME_PLAY = 0x13;//开始播放录播
        int REFRESH_LIVE_FRAGMENT = 0x14;//刷新直播列表
        int TO_CLASSCRICLE_FRAGMENT = 0x15;//打开班级圈Fragment
        int REFRESH_ARTICLE_VIDEO = 0x16;//刷新文章视频
        int REFRESH_PAY_RESULT = 0x17;//刷新支付结果

    }

    /**
     * Every string equals its own constant's identifier, for example REFRESH_USER_INFO holds
     * "REFRESH_USER_INFO", so a name can be compared with equals or logged as it is.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventNameContains {
        String FINISH_MAIN_ACTIVITY = "FINISH_MAIN_ACTIVITY";
        String GET_BIND_NEW_PHONE = "GET_BIND_NEW_PHONE";
        String CLOSE_LOGIN_PAGE = "CLOSE_LOGIN_PAGE";
        String HUAN_XIN_REGIST = "HUAN_XIN_REGIST";
        String REFRESH_MAIN_CLASS_CIRCLE = "REFRESH_MAIN_CLASS_CIRCLE";
        String REFRESH_USER_INFO = "REFRESH_USER_INFO";
        String REFRESH_MY_BABY_LIST = "REFRESH_MY_BABY_LIST";
        String TO_CLASSCRICLE_FRAGMENT= "TO_CLASSCRICLE_FRAGMENT";
        String REFRESH_PAY_RESULT= "REFRESH_PAY_RESULT";
        String REFRESH_BABY_ADD_CLASS_CIRCLE_LIST = "REFRESH_BABY_ADD_CLASS_CIRCLE_LIST";
        String REFRESH_SELECT_ORGANIZATION = "REFRESH_SELECT_ORGANIZATION";
        String REFRESH_PLAY_INFO = "REFRESH_PLAY_INFO";
        String TO_LIVE_LIST_PAGE = "TO_LIVE_LIST_PAGE";
        String TO_PATRIARCH_COURSE_FRAGMENT = "TO_PATRIARCH_COURSE_FRAGMENT";
        String REFRESH_PATRIARCH_COURSE_FRAGMENT = "REFRESH_PATRIARCH_COURSE_FRAGMENT";
        String RE_SET_YOUZAN_TOKEN = "RE_SET_YOUZAN_TOKEN";
        String REFRESH_BABY_HEADER_IMG = "REFRESH_BABY_HEADER_IMG";
        String MAIN_PAGE_CLOSE_PLAY = "MAIN_PAGE_CLOSE_PLAY";
        String CLOSE_KEYBORD = "CLOSE_KEYBORD";
        String BABY_SELECT = "BABY_SELECT";
        String RESUME_PLAY = "RESUME_PLAY";
        String PAUSE_PLAY = "PAUSE_PLAY";
        String REFRESH_LIVE_FRAGMENT = "REFRESH_LIVE_FRAGMENT";
        String REFRESH_ARTICLE_VIDEO = "REFRESH_ARTICLE_VIDEO";
    }
}

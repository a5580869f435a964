/*
 * Generic event payload posted through EventBus, where an int code and a string name identify the
 * event and a text field plus a typed extra carry data. The nested source-retention annotations
 * hold matching pairs of name and code constants, so a sender passes the same event under both
 * keys, as MyService does for REFRESH_PLAY_INFO.
 */
package com.tencent.liteav.demo.play.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseEvent<T> {

    private int code;
    private String name;
    /**
     * Free text carried with the event; MyService posts an empty string here.
     */
    private String conent;
    /**
     * Optional typed payload; the play-info refresh event leaves it null, so receivers get no
     * PlayInfoBean from the event itself.
     */
    private T extra;

    /**
     * Leaves code at 0, which matches none of the EventCodeContains values, and the other fields
     * null.
     */
    public BaseEvent(){}

    public BaseEvent(int code, String name, String conent, T extra){
        this.code = code;
        this.name = name;
        this.conent = conent;
        this.extra = extra;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getConent() {
        return conent;
    }

    public void setName(String name) {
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
     * EventBus事件名类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventNameContains {
        /**
         * 获取到绑定新的手机号码
         */
        String GET_BIND_NEW_PHONE = "GET_BIND_NEW_PHONE";
        /**
         * 关闭登录界面
         */
        String CLOSE_LOGIN_PAGE = "CLOSE_LOGIN_PAGE";
        /**
         * 刷新主界面视频列表
         */
        String REFRESH_MAIN_CLASS_CIRCLE = "REFRESH_MAIN_CLASS_CIRCLE";
        /**
         * 刷新播放时候的相关信息
         */
        String REFRESH_PLAY_INFO = "REFRESH_PLAY_INFO";

    }


    /**
     * code事件类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCodeContains {
        /**
         * 获取到绑定新的手机号码
         */
        int GET_BIND_NEW_PHONE = 1;

        /**
         * 关闭登录界面
         */
        int CLOSE_LOGIN_PAGE = 2;

        /**
         * 刷新主界面视频列表
         */
        int REFRESH_MAIN_CLASS_CIRCLE = 3;

        /**
         * 刷新播放时候的相关信息
         */
        int REFRESH_PLAY_INFO = 4;
    }
}

package com.zaldelia.coursepatriarch.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:常量.
 */
public class Constants {

    //消息常量
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageConstants{
        //闪屏页面消息
        int SPLASH_MESSAGE_WHAT = 0X111;
        //跳转登录页
        int SPLASH_LOGION_WHAT = 0X113;
        //添加教阶管理员
        int CREATE_DEPART_PRINCIPAL_WHAT = 0X112;
    }
}

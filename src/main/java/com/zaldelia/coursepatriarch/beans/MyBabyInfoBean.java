/*
 * Its DataBean adds no members to MyBabyDataBean.DataBean and declares Serializable.
 */
package com.zaldelia.coursepatriarch.beans;

import java.io.Serializable;

public class MyBabyInfoBean extends BaseBean<MyBabyInfoBean.DataBean> {


    public static class DataBean extends MyBabyDataBean.DataBean implements Serializable {


    }
}

/*
 * Serializable holder for a list of MyStudyBean.DataBean courses; the field is named datas, but
 * its accessors are getList and setList.
 */
package com.zaldelia.coursepatriarch.beans;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderCourseListDatas implements Serializable {

    private List<MyStudyBean.DataBean> datas;

    public List<MyStudyBean.DataBean> getList() {
        return datas;
    }

    public void setList(List<MyStudyBean.DataBean> list) {
        this.datas = list;
    }
}

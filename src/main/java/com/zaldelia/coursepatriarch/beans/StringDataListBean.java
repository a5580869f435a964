/*
 * Wraps a list of strings. The no-argument constructor leaves data null, while the other
 * constructor stores the given list reference as passed.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class StringDataListBean {

    private List<String> data;

    public StringDataListBean() {
    }

    public StringDataListBean(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}

// Stand-in for the EaseUI chat module (not in the first commit): the product a product message carries as JSON.
package com.hyphenate.easeui.beans;

public class ProductDataBean {

    private String commodityId;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}

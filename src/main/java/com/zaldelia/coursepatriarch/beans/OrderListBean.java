/*
 * Reuses OrderBean.DataBean as the element type of a list payload.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class OrderListBean extends BaseBean<List<OrderBean.DataBean>> {
}

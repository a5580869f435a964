/*
 * Types a BaseBean payload as a list of SimpleBean entries.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class CommonListBean extends BaseBean<List<SimpleBean>> {
}

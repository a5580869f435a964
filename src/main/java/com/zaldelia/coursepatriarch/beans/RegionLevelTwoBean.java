/*
 * Adds no members, and its BaseBean payload is a list of MenuItemBean.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class RegionLevelTwoBean extends BaseBean<List<MenuItemBean>> {
}

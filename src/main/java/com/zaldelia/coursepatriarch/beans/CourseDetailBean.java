/*
 * Types a BaseBean payload as a single MyStudyBean.DataBean course.
 */
package com.zaldelia.coursepatriarch.beans;

public class CourseDetailBean extends BaseBean<MyStudyBean.DataBean> {
}

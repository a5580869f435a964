/*
 * Types a BaseBean payload as a single class-feed LikeCommentBean record.
 */
package com.zaldelia.coursepatriarch.beans;

public class ClassDynamicCommentResultBean extends BaseBean<ClassDynamicStateBean.LikeCommentBean> {
}

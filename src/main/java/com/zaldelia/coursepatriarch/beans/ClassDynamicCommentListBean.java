/*
 * Types a BaseBean payload as a list of class-feed LikeCommentBean records.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class ClassDynamicCommentListBean extends BaseBean<List<ClassDynamicStateBean.LikeCommentBean>> {

}

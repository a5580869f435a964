package com.zaldelia.coursepatriarch;

/**
 * Constants for this app's own permission names, used instead of literals.
 */
public final class Manifest {
  public static final class permission {
    /**
     * <p>Option for the custom receiver in push module: 推送消息自定义广播的权限</p>
     */
    public static final String JPUSH_MESSAGE="com.zaldelia.coursepatriarch.permission.JPUSH_MESSAGE";
  }
}

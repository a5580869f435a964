/*
 * Base for bus messages; its int code is the value RxBus subscribers filter on.
 */
package com.zaldelia.coursepatriarch.common.utils.rxbus;

/**
 * RxBus 消息，code 区分事件
 */
public class RxBusBaseMessage {

    private final int code;

    public RxBusBaseMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

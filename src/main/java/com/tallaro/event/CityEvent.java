/*
 * Carries one int count, fixed at construction and read through getTotalCount; it has no setter.
 */
package com.tallaro.event;

/**
 * 消息列表中未读条数（MsgFragment 发出，MainActivity 据此显示消息角标）
 */
public class CityEvent {
    private int totalCount;

    public CityEvent(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}

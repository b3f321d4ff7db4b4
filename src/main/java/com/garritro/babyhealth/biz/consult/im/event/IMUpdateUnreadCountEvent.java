/*
 * Signals an unread-count refresh; its one flag says whether only the local count should be
 * loaded. It does not extend BaseEvent.
 */
package com.garritro.babyhealth.biz.consult.im.event;

/**
 * 更新未读消息数 事件
 *
 */

public class IMUpdateUnreadCountEvent {

    //是否单独加载本地未读消息数
    private boolean isLoadLocalUnreadCount;

    public IMUpdateUnreadCountEvent(boolean isLoadLocalUnreadCount) {
        this.isLoadLocalUnreadCount = isLoadLocalUnreadCount;
    }

    public boolean isLoadLocalUnreadCount() {
        return isLoadLocalUnreadCount;
    }
}

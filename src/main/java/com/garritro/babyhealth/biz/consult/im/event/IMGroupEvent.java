/*
 * Carries a group notice as an event. It holds an int type, expected to be one of the two
 * constants below, and the affected group id. Both are fixed at construction and are only read
 * back through the getters.
 */
package com.garritro.babyhealth.biz.consult.im.event;

import com.garritro.lib.eventbus.event.BaseEvent;

/**
 * 有关群的信息
 *
 */

public class IMGroupEvent extends BaseEvent {
    public static final int IM_USER_REMOVED = 1;//群主将群成员踢出群
    public static final int IM_GROUP_DESTROY = 2;//群组被群主解散
    private int mMessageType;
    private String mGroupId;
    public IMGroupEvent(int mType, String mGroupId) {
        this.mMessageType = mType;
        this.mGroupId = mGroupId;
    }

    public static IMGroupEvent newInstance(int mType,String mGroupId){
        return new IMGroupEvent(mType,mGroupId);
    }

    public String getGroupId() {
        return mGroupId;
    }

    public int getMessageType() {
        return mMessageType;
    }
}

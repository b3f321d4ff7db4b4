/*
 * Reports an IM login result as an event holding one int, expected to be IM_LOGIN_SUCCESS or
 * IM_LOGIN_ERROR. The constructor sets the value and nothing changes it afterwards.
 */
package com.garritro.babyhealth.biz.consult.im.event;

import com.garritro.lib.eventbus.event.BaseEvent;

/**
 * IM登录结果
 *
 */

public class IMLoginStatusEvent extends BaseEvent {

    public static final int IM_LOGIN_SUCCESS = 1;//登录成功
    public static final int IM_LOGIN_ERROR = 2;//登录错误

    private int mMessageType;

    public IMLoginStatusEvent(int mMessageType) {
        this.mMessageType = mMessageType;
    }

    public static IMLoginStatusEvent newInstance(int mMessageType){
        return new IMLoginStatusEvent(mMessageType);
    }

    public int getMessageType() {
        return mMessageType;
    }
}

/*
 * Wraps incoming IM messages in an event that holds either one new message or a batch of offline
 * messages delivered on connection, tagged by an int type. Each constructor fills only its own
 * payload field and leaves the other null. Readers should therefore use getMessageType to choose
 * between getNewIMMessage and getOfflineIMMessages.
 */
package com.garritro.babyhealth.biz.consult.im.event;

import com.garritro.babyhealth.biz.consult.im.BaseIMMessageParams;
import com.garritro.lib.eventbus.event.BaseEvent;

import java.util.List;

/**
 * 消息监听事件
 *
 */

public class IMNewMessageEvent extends BaseEvent {

    public static final int IM_NEW_MESSAGE = 1;//收到一条新消息
    public static final int IM_OFFLINE_MESSAGE = 2;//收到 离线消息

    private int mMessageType = IM_NEW_MESSAGE;

    //收到新消息
    private BaseIMMessageParams mNewIMMessage;
    //连接成功时，附带的：离线消息
    private List<BaseIMMessageParams> mOfflineIMMessages;


    public IMNewMessageEvent(BaseIMMessageParams mMessage) {
        this.mNewIMMessage = mMessage;
    }

    /**
     * The list constructor keeps the IM_NEW_MESSAGE default, so an offline batch needs
     * setMessageType(IM_OFFLINE_MESSAGE) to be told apart.
     */
    public IMNewMessageEvent(List<BaseIMMessageParams> mMessage) {
        this.mOfflineIMMessages = mMessage;
    }

    public static IMNewMessageEvent newInstance(List<BaseIMMessageParams> mMessage){
        return new IMNewMessageEvent(mMessage);
    }

    public int getMessageType() {
        return mMessageType;
    }

    public BaseIMMessageParams getNewIMMessage() {
        return mNewIMMessage;
    }

    public List<BaseIMMessageParams> getOfflineIMMessages() {
        return mOfflineIMMessages;
    }

    /**
     * Returns this so the call can be chained directly after newInstance.
     */
    public IMNewMessageEvent setMessageType(int mMessageType) {
        this.mMessageType = mMessageType;
        return this;
    }

    public static IMNewMessageEvent newInstance(BaseIMMessageParams mMessage){
        return new IMNewMessageEvent(mMessage);
    }

}

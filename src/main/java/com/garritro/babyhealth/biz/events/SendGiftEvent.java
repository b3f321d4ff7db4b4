/*
 * Mutable event bundling a gift count, a message and the GiftInfo being sent; the constructor sets
 * all three, and setters can replace each one afterwards.
 */
package com.garritro.babyhealth.biz.events;

import com.garritro.babyhealth.api.gift.GetGiftConfig;

public class SendGiftEvent {

    private GetGiftConfig.GiftInfo giftInfo;

    private String message;

    /**
     * No range check: zero or negative counts are stored as given.
     */
    private int count;

    public SendGiftEvent(int count, String message, GetGiftConfig.GiftInfo giftInfo) {
        this.count = count;
        this.message = message;
        this.giftInfo = giftInfo;
    }

    public GetGiftConfig.GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public void setGiftInfo(GetGiftConfig.GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

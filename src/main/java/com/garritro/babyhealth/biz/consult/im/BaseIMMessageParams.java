package com.garritro.babyhealth.biz.consult.im;

/**
 * A consult IM message as the chat screens see it, whatever IM service carries it: kind, sender,
 * group, time, text, image and voice URLs, and the card kinds of the consult service. mStatus is
 * the send state.
 */
public abstract class BaseIMMessageParams {

    /** Send state of an outgoing message. */
    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    public Status mStatus = Status.CREATE;

    public abstract ChatType getChatType();

    /** The JSON extra of the message. */
    public abstract String getExtraData();

    /** For intent messages: the consult state code carried in the extra. */
    public abstract int getExtraType();

    public abstract int getHeight();

    public abstract String getFrom();

    public abstract String getLocalUrl();

    public abstract String getMessage();

    public abstract String getMsgId();

    public abstract long getMsgTime();

    public abstract int getMsgType();

    public abstract String getRemoteUrl();

    public abstract String getThumbnailUrl();

    /** The group (conversation) id. */
    public abstract String getTo();

    public abstract String getVoiceDuration();

    public abstract String getVoiceUrl();

    public abstract int getWidth();

    public abstract boolean isCallCountdownMessage();

    public abstract boolean isCallEndMessage();

    public abstract boolean isCouponMessage();

    public abstract boolean isDoctorCardMessage();

    public abstract boolean isHospitalMessage();

    public abstract boolean isImageMessage();

    public abstract boolean isIntentMessage();

    public abstract boolean isShoppingCouponMessage();

    public abstract boolean isShoppingMessage();

    public abstract boolean isTextMessage();

    public abstract boolean isToMe();

    public abstract boolean isVoiceMessage();

    public abstract void setMsgTime(long msgTime);

    public abstract void setRemoteUrl(String remoteUrl);
}

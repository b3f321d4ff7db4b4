/*
 * Adapts an io.rong Message to the app's BaseIMMessageParams interface. Each accessor checks the
 * wrapped content class (text, image or HQ voice) and reads the matching field, returning "" or 0
 * when that class does not apply. Those three content classes carry an extra JSON string.
 * checkExtraData parses it lazily into a cached RyExtraMessage, which the type predicates, the
 * sender, the recipient flag and the intent fields all read. getMsgType combines both checks: the
 * content class first, then the extra's numeric type for text.
 */
package com.garritro.babyhealth.biz.consult.im.ry;

import android.net.Uri;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.consult.im.BaseIMMessageParams;
import com.garritro.babyhealth.biz.consult.im.ChatType;
import com.garritro.lib.util.Util;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RyIMMessage extends BaseIMMessageParams {

    /**
     * Cached timestamp in which 0 means not yet resolved, so getMsgTime fills it on first use.
     */
    private long mMsgTime;

    private Message mMessage;

    /**
     * Parsed extra JSON, filled by checkExtraData; it stays null while the extra string is empty.
     */
    private RyExtraMessage mRyExtraMessage;

    /**
     * Returns an instance whose mMessage is null, unlike the public constructor, which requires a
     * Message.
     */
    public static RyIMMessage newInstance() {
        return new RyIMMessage();
    }

    private RyIMMessage(){}

    /**
     * Rejects a null Message and parses the extra eagerly, so later reads normally hit the cache.
     */
    public RyIMMessage(Message mMessage) {
        if (mMessage == null) {
            throw new IllegalArgumentException("the arguments emMessage can not be null !");
        }
        this.mMessage = mMessage;
        checkExtraData();
    }

    /**
     * Parses only while the cache is null. If parsing produces nothing, each later call retries
     * because the null check passes again.
     */
    private void checkExtraData(){
        if(mRyExtraMessage == null){
            String  mExtra = getExtraData();
            if(Util.isNotEmpty(mExtra)){
                mRyExtraMessage = Util.parseJson(mExtra,RyExtraMessage.class);
            }
        }
    }

    /**
     * The sender id comes from the extra's fUser mid; any missing link in that chain gives ""
     * rather than null.
     */
    private String getMid(){
        if(mRyExtraMessage != null && mRyExtraMessage.getfUser() != null && Util.isNotEmpty(mRyExtraMessage.getfUser().getMid())){
            return mRyExtraMessage.getfUser().getMid();
        }
        return "";
    }

    /**
     * Matches text contents only, so an image or voice message with the same extra type still
     * returns false. Any exception while reading or parsing is printed and treated as no match.
     */
    private boolean getRyExtraType(int msgType){
        try {
            if(mMessage.getContent() instanceof TextMessage){
                checkExtraData();
                if(mRyExtraMessage != null){
                    if(mRyExtraMessage.getType() == msgType){
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public ChatType getChatType() {
        // Only GROUP conversations map to a ChatType; every other conversation type returns null,
        // so callers must null-check.
        if (mMessage.getConversationType() == Conversation.ConversationType.GROUP){
            return ChatType.GroupChat;
        }
        return null;
    }

    @Override
    public String getExtraData() {
        // Only these three content classes expose an extra. Any other content yields "" and
        // therefore never gets a parsed extra.
        if(mMessage.getContent() instanceof TextMessage){
            return ((TextMessage)mMessage.getContent()).getExtra();
        }
        if(mMessage.getContent() instanceof ImageMessage){
            return ((ImageMessage)mMessage.getContent()).getExtra();
        }
        if(mMessage.getContent() instanceof HQVoiceMessage){
            return ((HQVoiceMessage)mMessage.getContent()).getExtra();
        }
        return "";
    }

    @Override
    public int getExtraType() {

        // Only intent messages (extra type 4) carry this value, stored as text in the extra
        // content's des field and converted with Util.parseInt; all others give 0.
        if(isIntentMessage()){
            checkExtraData();
            if(mRyExtraMessage != null && mRyExtraMessage.getContent() != null && Util.isNotEmpty(mRyExtraMessage.getContent().getDes())){
                return Util.parseInt(mRyExtraMessage.getContent().getDes());
            }
        }
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public String getFrom() {
        checkExtraData();
        return getMid();
    }

    @Override
    public String getLocalUrl() {
        if(mMessage.getContent() instanceof ImageMessage){
            Uri mLocalPath = ((ImageMessage)mMessage.getContent()).getLocalPath();
            if(mLocalPath != null){
                return mLocalPath.getPath();
            }
        }
        return "";
    }

    @Override
    public String getMessage() {
        if(mMessage.getContent() instanceof TextMessage){
            // Non-intent text returns the raw body. Intent text returns the extra content's t
            // field, or "" when that field is empty.
            if(!isIntentMessage()){
                return ((TextMessage)mMessage.getContent()).getContent();
            }else {
                checkExtraData();
                if(mRyExtraMessage != null && mRyExtraMessage.getContent() != null && Util.isNotEmpty(mRyExtraMessage.getContent().getT())){
                    return mRyExtraMessage.getContent().getT();
                }
            }
        }
        return "";
    }

    public Message getMessageContent(){
        return mMessage;
    }

    @Override
    public String getMsgId() {
        return mMessage.getUId();
    }

    @Override
    public long getMsgTime() {
        // Resolved lazily: received messages use the receive time and sent ones the send time. Any
        // other direction leaves 0, so the lookup repeats on the next call.
        if(mMsgTime == 0){
            if(mMessage.getMessageDirection() == Message.MessageDirection.RECEIVE){
                mMsgTime = mMessage.getReceivedTime();
            }else if(mMessage.getMessageDirection() == Message.MessageDirection.SEND){
                mMsgTime = mMessage.getSentTime();
            }
        }
        return mMsgTime;
    }

    @Override
    public int getMsgType() {
        // Text is classified by extra type in this order, and the first match wins: extra 1 gives
        // 1, 2 gives 14, 3 gives 15, 4 gives 16, 6 gives 17, 7 gives 18, 8 gives 19, 9 gives 20,
        // 10 gives 21. Text with no extra, or with any other extra type, falls through to 0.
        if(mMessage.getContent() instanceof TextMessage){
            if(isTextMessage()){
                return 1;
            }else if(isHospitalMessage()){
                return 14;
            }else if(isCouponMessage()){
                return 15;
            }else if(isIntentMessage()){
                return 16;
            }else if(isShoppingMessage()){
                return 17;
            }else if(isShoppingCouponMessage()){
                return 18;
            }else if(isDoctorCardMessage()){
                return 19;
            }else if(isCallCountdownMessage()){
                return 20;
            }else if(isCallEndMessage()){
                return 21;
            }
        }else if(mMessage.getContent() instanceof ImageMessage){
            return 2;
        }else if(mMessage.getContent() instanceof HQVoiceMessage){
            return 13;
        }
        return 0;
    }

    @Override
    public String getRemoteUrl() {
        if(mMessage.getContent() instanceof ImageMessage){
            Uri remoteUri = ((ImageMessage)mMessage.getContent()).getRemoteUri();
            if(remoteUri != null){
                return remoteUri.toString();
            }
        }
        return "";
    }

    public RyExtraMessage getRyExtraMessage() {
        checkExtraData();
        return mRyExtraMessage;
    }

    @Override
    public String getThumbnailUrl() {
        // Reads the same remote Uri as getRemoteUrl, so both methods return identical strings.
        if(mMessage.getContent() instanceof ImageMessage){
            Uri remoteUri = ((ImageMessage)mMessage.getContent()).getRemoteUri();
            if(remoteUri != null){
                return remoteUri.toString();
            }
        }
        return "";
    }

    @Override
    public String getTo() {
        return mMessage.getTargetId();
    }

    @Override
    public String getVoiceDuration() {
        MessageContent mContent = mMessage.getContent();
        if(mContent instanceof HQVoiceMessage){
            // The HQ voice duration is converted to a decimal string, so 5 becomes "5"; non-voice
            // content gives "".
            return String.valueOf(((HQVoiceMessage)mContent).getDuration());
        }
        return "";
    }

    @Override
    public String getVoiceUrl() {
        MessageContent mContent = mMessage.getContent();
        if(mContent instanceof HQVoiceMessage){
            Uri mediaUrl = ((HQVoiceMessage)mContent).getMediaUrl();
            if(mediaUrl != null){
                return mediaUrl.toString();
            }
        }
        return "";
    }

    @Override
    public int getWidth() {
        return 0;
    }

    /**
     * Each extra-type predicate delegates to getRyExtraType with a fixed code. Together they use
     * codes 1 to 10 except 5.
     */
    @Override
    public boolean isCallCountdownMessage() {
        return getRyExtraType(9);
    }

    @Override
    public boolean isCallEndMessage() {
        return getRyExtraType(10);
    }

    @Override
    public boolean isCouponMessage() {
        return getRyExtraType(3);
    }

    @Override
    public boolean isDoctorCardMessage() {
        return getRyExtraType(8);
    }

    @Override
    public boolean isHospitalMessage() {
        return getRyExtraType(2);
    }

    @Override
    public boolean isImageMessage() {
        // The image and voice checks look at the content class alone and ignore the extra.
        return mMessage.getContent() instanceof ImageMessage;
    }

    @Override
    public boolean isIntentMessage() {
        return getRyExtraType(4);
    }

    @Override
    public boolean isShoppingCouponMessage() {
        return getRyExtraType(7);
    }

    @Override
    public boolean isShoppingMessage() {
        return getRyExtraType(6);
    }

    @Override
    public boolean isTextMessage() {
        return getRyExtraType(1);
    }

    @Override
    public boolean isToMe() {
        checkExtraData();
        // True only when the parsed extra's to field equals "MEMBER" exactly; with no extra the
        // result is false.
        return mRyExtraMessage != null && Util.isNotEmpty(mRyExtraMessage.getTo()) && TextUtils.equals(mRyExtraMessage.getTo(),"MEMBER");
    }

    @Override
    public boolean isVoiceMessage() {
        return mMessage.getContent() instanceof HQVoiceMessage;
    }

    @Override
    public void setMsgTime(long mMsgTime){
        // A non-zero value stops getMsgTime from reading the Message, and setting 0 makes it
        // resolve the time again.
        this.mMsgTime = mMsgTime;
    }

    @Override
    public void setRemoteUrl(String remoteUrl) {
        ((ImageMessage)mMessage.getContent()).setRemoteUri(Uri.parse(remoteUrl));
    }

    @Override
    public String toString() {
        return "RyIMMessage{" +
                "mStatus=" + mStatus +
                ", mMsgTime=" + mMsgTime +
                ", mMessage=" + mMessage +
                ", mRyExtraMessage=" + mRyExtraMessage +
                '}';
    }
}

/*
 * Requests a page of chat history for one group, anchored at a timestamp and a direction, and
 * defines the records that come back. Each ChatMessage is also an ORMLite row in table "chat"
 * keyed by msgId, so the same type serves the network reply and the local store. A message can be
 * built empty, from live IM message params, or from a consult history entry, and each path fills
 * the fields differently. Besides data, a message chooses image and thumbnail URLs through
 * fallback chains and tracks an in-flight send with a LockTimer that reports a timeout after three
 * minutes unless stopped.
 */
package com.garritro.babyhealth.api.chatmsg;

import android.text.TextUtils;

import com.garritro.babyhealth.api.consult.ConsultChatMessagesReq;
import com.garritro.babyhealth.biz.consult.im.BaseIMMessageParams;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.util.LockTimer;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取聊天记录
 */
public class GetChatMessages extends APIBaseRequest<GetChatMessages.GetChatMessagesResponseData> {

    /**
     * The direction argument is meant to be one of these two constants, but the constructor
     * accepts any string, including null.
     */
    @OmittedAnnotation
    public static final String DIRECTION_LT = "lt";

    @OmittedAnnotation
    public static final String DIRECTION_GT = "gt";

    private String groupId;

    private long timestamp;

    private String direction;

    /**
     * All three values are stored as given, with no check on the group id, the timestamp or the
     * direction.
     */
    public GetChatMessages(String groupId, long timestamp, String direction) {
        this.groupId = groupId;
        this.timestamp = timestamp;
        this.direction = direction;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/getChatMessagesNew";
    }

    public static class GetChatMessagesResponseData extends BaseResponseData {

        private int usefulScore;
        private int status;
        private ArrayList<ChatMessage> chatMsgs;

        /**
         * Empty means no messages, so a reply that carries a score or status but zero chatMsgs
         * still counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(getChatMsgs()) == 0;
        }

        public int getUsefulScore() {
            return usefulScore;
        }

        public void setUsefulScore(int usefulScore) {
            this.usefulScore = usefulScore;
        }

        public int getStatus() {
            return status;
        }

        public ArrayList<ChatMessage> getChatMsgs() {
            return chatMsgs;
        }

        /**
         * Zero counts as a usable score and only negatives do not: -1 gives false, 0 gives true.
         */
        public boolean isUsefulScore() {
            return usefulScore >= 0;
        }
    }

    /**
     * msgId is the ORMLite id column, so two messages with the same msgId map to one row.
     */
    @DatabaseTable(tableName = "chat")
    public static class ChatMessage implements Serializable {

        @DatabaseField(canBeNull = true)
        private String id;

        @DatabaseField(canBeNull = true)
        private long timestamp;

        @DatabaseField(canBeNull = true)
        private String from;

        @DatabaseField(canBeNull = true)
        private String to;

        @DatabaseField(canBeNull = true)
        private String groupId;

        @DatabaseField(canBeNull = true)
        private String url;

        @DatabaseField(canBeNull = true)
        private String urltitle;

        @OmittedAnnotation
        @DatabaseField(canBeNull = true)
        private String imgpath;

        @DatabaseField(canBeNull = true)
        private String qnUrl;

        @DatabaseField(canBeNull = true)
        private String qnThumbUrl;

        @DatabaseField(canBeNull = true)
        private String thumb;

        @DatabaseField(canBeNull = true)
        private int width = 0;

        @DatabaseField(canBeNull = true)
        private int height = 0;

        @DatabaseField(canBeNull = true)
        private String msg;

        @DatabaseField(canBeNull = true)
        private int msgType;

        /**
         * Starts at 0, which equals STATUS_NONE, so a new or freshly loaded message is treated as
         * idle.
         */
        @OmittedAnnotation
        @DatabaseField(canBeNull = true)
        private int status = 0;

        /**
         * This field has no DatabaseField, so it is not stored; after reloading from the table it
         * reads 0. The same holds for emMessage, isAudioPlaying and both lock-timer fields.
         */
        private long resendtime;

        @DatabaseField(id = true)
        private String msgId;

        @DatabaseField(canBeNull = true)
        private String fromImUser;

        @OmittedAnnotation
        private BaseIMMessageParams emMessage = null;

        /**
         * Playback state is kept only in memory and resets to false on every new instance.
         */
        private boolean isAudioPlaying = false;

        /** 消息状态常量 */
        @OmittedAnnotation
        public static final int STATUS_NONE = 0;

        @OmittedAnnotation
        public static final int STATUS_INPROGRESS = 1;

        @OmittedAnnotation
        public static final int STATUS_FAIL = 2;

        /** 消息分类 */
        @OmittedAnnotation
        public static final int MESSAGE_TYPE_TEXT = 1;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_IMAGE = 2;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_HINT_TEXT = 3;

        /** 提示链接 */
        @OmittedAnnotation
        public static final int MESSAGE_TYPE_URL = 4;

        /** 结束问诊 */
        @OmittedAnnotation
        public static final int MESSAGE_TYPE_CONSULT_END = 5;

        /** 暂停问诊 */
        @OmittedAnnotation
        public static final int MESSAGE_TYPE_CONSULT_PAUSE = 6;

        /** 恢复问诊 */
        @OmittedAnnotation
        public static final int MESSAGE_TYPE_CONSULT_START = 7;

        /**
         * The proposal codes are 12 and 11, and the values run from 1 to 7 and then from 11 to 21.
         * Code compares msgType against these values, not their order.
         */
        @OmittedAnnotation
        public static final int MESSAGE_TYPE_PROPOSAL = 12;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_PROPOSAL_NO_APPRAISE = 11;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_VOICE = 13;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_HOSPITAL = 14;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_COUPON = 15;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_INTENT = 16;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_SHOPPING = 17;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_SHOPPING_COUPON = 18;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_DOCTOR_CARD = 19;//医生名片

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_CALL_COUNTDOWN = 20;

        @OmittedAnnotation
        public static final int MESSAGE_TYPE_CALL_END = 21;

        /**
         * The timer is created lazily by the first sendStart and then reused. It is not stored in
         * the table.
         */
        @OmittedAnnotation
        private LockTimer mSendLockTimer = null;

        /**
         * Holds the caller's current timeout handler. The timer's own callback reads this field
         * only when it fires, so it can be swapped or cleared while the timer runs.
         */
        private LockTimer.LockTimerCallback mSendLockTimerCallback = null;

        public ChatMessage() {

        }

        /**
         * A null message returns early and leaves every field at its default, including a null
         * msgId. Both groupId and to take message.getTo(). imgpath gets the local file path and
         * thumb the thumbnail URL. url is set only for image messages (the remote URL) or voice
         * messages (the voice URL, with the duration in urltitle), so other types keep a null url.
         * The source object is kept in emMessage.
         */
        public ChatMessage(BaseIMMessageParams message) {
            if (message == null) {
                return;
            }

            setEmMessage(message);
            setMsgType(message.getMsgType());
            setMsgId(message.getMsgId());
            setFrom(message.getFrom());
            setGroupId(message.getTo());
            setTo(message.getTo());
            setTimestamp(message.getMsgTime());
            setThumb(message.getThumbnailUrl());
            setImgpath(message.getLocalUrl());
            setWidth(message.getWidth());
            setHeight(message.getHeight());
            setMsg(message.getMessage());
            if (message.isImageMessage()) {
                setUrl(message.getRemoteUrl());
            } else if (message.isVoiceMessage()) {
                setUrl(message.getVoiceUrl());
                setUrltitle(message.getVoiceDuration());
            }
            setFromImId(message.getExtraData());
        }

        /**
         * Unlike the IM constructor, this one sets no emMessage, width or height, so they stay
         * null, 0 and 0. Both thumb and imgpath take the same remote URL, and the pTId fills both
         * groupId and to.
         */
        public ChatMessage(ConsultChatMessagesReq.ChatMessageData message) {
            if (message == null) {
                return;
            }
            setMsgType(message.getMsgType());
            setMsgId(message.getMsgId());
            setFrom(message.getFrom());
            setGroupId(message.getpTId());
            setTo(message.getpTId());
            setTimestamp(message.getMsgTime());
            setThumb(message.getRemoteUrl());
            setImgpath(message.getRemoteUrl());
            setMsg(message.getMessage());
            if (message.isImageMessage()) {
                setUrl(message.getRemoteUrl());
            } else if (message.isVoiceMessage()) {
                setUrl(message.getVoiceUrl());
                setUrltitle(message.getVoiceDuration());
            }
            setFromImId(message.getExtraData());
        }

        public BaseIMMessageParams getEmMessage() {
            return emMessage;
        }

        public void setEmMessage(BaseIMMessageParams emMessage) {
            this.emMessage = emMessage;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        /**
         * Reads the fromImUser field, which the constructors fill from the message's extra data.
         */
        public String getFromImId() {
            return fromImUser;
        }

        public void setFromImId(String imId) {
            this.fromImUser = imId;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getUrl() {
            return url;
        }

        public String getUrltitle() {
            return urltitle;
        }

        public String getImgpath() {
            return imgpath;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getMsg() {
            return msg;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getStatus() {
            return status;
        }

        public long getResendTime() {
            return resendtime;
        }

        public String getMsgId() {
            return msgId;
        }

        public boolean isAudioPlaying() {
            return isAudioPlaying;
        }

        public void setAudioPlaying(boolean audioPlaying) {
            isAudioPlaying = audioPlaying;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrltitle(String urltitle) {
            this.urltitle = urltitle;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setResendTime(long resendtime) {
            this.resendtime = resendtime;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        /**
         * Compares the current user id, turned into a string, with from. For example, user 42
         * matches from "42". TextUtils.equals handles nulls, so a null from gives false.
         */
        public boolean isSender() {
            return TextUtils.equals(UserInforUtil.getUserId() + "", getFrom());
        }

        /**
         * Returns false if sendStart was never called, because no timer exists yet.
         */
        public boolean isSendLocked() {
            if (mSendLockTimer != null) {
                return mSendLockTimer.isLocked();
            }
            return false;
        }

        /**
         * The timeout is 180000 ms, which is three minutes. Each call replaces the stored handler
         * and starts the same timer again. So only the handler from the latest call is notified,
         * and the earlier handlers are dropped.
         */
        public void sendStart(LockTimer.LockTimerCallback lockTimerCallback) {
            if (mSendLockTimer == null) {
                mSendLockTimer = new LockTimer(180000L, new LockTimer.LockTimerCallback() {
                    @Override
                    public void overtime() {
                        if (mSendLockTimerCallback != null) {
                            mSendLockTimerCallback.overtime();
                        }
                    }
                });
            }
            mSendLockTimerCallback = lockTimerCallback;
            mSendLockTimer.start();
        }

        /**
         * Does nothing before the first sendStart. Clearing the handler after stopping means a
         * late timeout, if one arrives, calls nothing. The timer object is kept for the next send.
         */
        public void sendStop() {
            if (mSendLockTimer != null) {
                mSendLockTimer.stop();
                mSendLockTimerCallback = null;
            }
        }

        public String getQnUrl() {
            return qnUrl;
        }

        public void setQnUrl(String qnUrl) {
            this.qnUrl = qnUrl;
        }

        /**
         * The order is qnThumbUrl, then thumb, then url. For example, qnThumbUrl "" and thumb null
         * fall through to url, which may itself be null.
         */
        public String getImageThumbUrl() {
            String thumbUrl;
            if (TextUtils.isEmpty(qnThumbUrl)) {
                if (!TextUtils.isEmpty(thumb)) {
                    thumbUrl = thumb;
                } else {
                    thumbUrl = url;
                }
            } else {
                thumbUrl = qnThumbUrl;
            }
            return thumbUrl;
        }

        /**
         * The order is qnUrl, then url, then imgpath, where imgpath may be a local path. If all
         * three are empty, the result is qnUrl's own empty or null value.
         */
        public String getImageUrl() {
            String picUrl;
            if (TextUtils.isEmpty(qnUrl)) {
                if (TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(imgpath)) {
                        picUrl = imgpath;
                    } else {
                        picUrl = qnUrl;
                    }
                } else {
                    picUrl = url;
                }
            } else {
                picUrl = qnUrl;
            }
            return picUrl;
        }

        public String getQnThumbUrl() {
            return qnThumbUrl;
        }

        public void setQnThumbUrl(String qnThumbUrl) {
            this.qnThumbUrl = qnThumbUrl;
        }
    }

}

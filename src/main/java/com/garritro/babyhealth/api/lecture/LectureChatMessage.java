/*
 * Models one message of the lecture chat protocol as a Body payload plus a Summary header. It can
 * be stored through Java serialization and, through LectureInfo, as Gson JSON. The chat
 * constructor builds an outgoing CHAT message with sender details, and the four-string constructor
 * builds an ENTER_LECTURE request that carries credentials and a device id. Responses are judged
 * by Body's error code through isSuccess, isKickOut and isFinished. The transient flags hold
 * playback and resend state that neither kind of serialization keeps.
 */
package com.garritro.babyhealth.api.lecture;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.TimeZone;

public class LectureChatMessage implements Serializable {

    /**
     * Command names stored in Summary.cmd; within this class only ENTRY and CHAT are written by
     * code.
     */
    public static final String ENTRY = "ENTER_LECTURE";
    public static final String CLOSE = "CLOSE_LECTURE";
    public static final String FORBID = "FORBID_USER";
    public static final String REMOVE_FORBID = "REMOVE_FORBID";
    public static final String CHAT = "CHAT";
    public static final String LECTURE_BEGIN = "BEGIN_LECTURE";
    public static final String LECTURE_INFO = "LECTURE_INFO";
    public static final String HISTORY = "HISTORY";
    public static final String SYSMSG = "SYSMSG";

    public static final int MODE_REQ = 0;
    public static final int MODE_RSP = 1;
    public static final int MODE_PUSH = 2;
    /**
     * Error codes compared with Body.code by the status methods below: 200 for success, 2003 for
     * finished and 3003 for kicked out.
     */
    private static final String STATUS_OK = "200";
    private static final String STATUS_FINISH = "2003";
    private static final String STATUS_KICK_OUT = "3003";

    private Body body;

    private Summary summary;

    /**
     * Zero means uploaded, which is what isUploadSuccess tests. Unlike the flags below it is not
     * transient, so it survives serialization and the JSON kept by LectureInfo.
     */
    private int uploadStatus = 0;

    /**
     * Transient, so a restored copy starts false; Gson's default settings skip transient fields
     * too.
     */
    private transient boolean isAudioPlayed = false;

    private transient boolean isPlaying = false;

    private transient boolean isResend = false;

    /**
     * Builds an outgoing chat message whose Body holds only the text. userType is passed on as the
     * Summary's msgType, and the Summary constructor fixes cmd to CHAT, chatMode to 1 and
     * interactMode to 0.
     */
    public LectureChatMessage(String lectureId, String msgId, String txt, int userType, String userId, String userName, String headPic) {
        body = new Body(txt);
        summary = new Summary(userType, userId, userName, headPic);
        summary.setLectureId(lectureId);
        summary.setMsgId(msgId);
    }

    /**
     * Builds the ENTER_LECTURE request. Credentials and the device id go in Body, while Summary
     * gets only the lecture id and the command, so its sender fields stay null.
     */
    public LectureChatMessage(String userId, String passwd, String deviceId, String lectureId) {
        body = new Body(userId, passwd, deviceId);
        summary = new Summary();
        summary.setLectureId(lectureId);
        summary.setCmd(ENTRY);
    }

    public Body getBody() {
        return body;
    }

    public Summary getSummary() {
        return summary;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public boolean isAudioPlayed() {
        return isAudioPlayed;
    }

    /**
     * Returns false when body is null; otherwise it is true only for error code 3003. isFinished
     * works the same way for 2003.
     */
    public boolean isKickOut() {
        return body != null && STATUS_KICK_OUT.equals(body.getErrCode());
    }

    public boolean isFinished() {
        return body != null && STATUS_FINISH.equals(body.getErrCode());
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isResend() {
        return isResend;
    }

    /**
     * A missing code counts as success: code null or "" gives true, "200" gives true and "2003"
     * gives false. A null body gives false.
     */
    public boolean isSuccess() {
        return body != null && (STATUS_OK.equals(body.getErrCode()) || TextUtils.isEmpty(body.getErrCode()));
    }

    public boolean isUploadSuccess() {
        return uploadStatus == 0;
    }

    public void setAudioPlayed(boolean played) {
        isAudioPlayed = played;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setResend(boolean resend) {
        isResend = resend;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Payload part of the message. Chat uses only txt and entry uses only userId, passwd and
     * deviceId; the other fields have getters but no setter here, except startTime.
     */
    public static class Body implements Serializable {

        private int userTotal;

        private String txt;

        private String userId;

        private String passwd;

        private String code;

        private String errMsg;

        /**
         * Read as a flag: hasNewHistory is true only for 1, so both 0 and 2 read as false.
         */
        private int isHistory;

        private String deviceId;

        /**
         * Starts at Integer.MIN_VALUE when built through either constructor, so a value never set
         * differs from 0.
         */
        private int startTime = Integer.MIN_VALUE;

        private String lecturerUid;

        private long videoDuration;

        private List<String> delegates;

        public Body(String userId, String passwd, String deviceId) {
            this.userId = userId;
            this.passwd = passwd;
            this.deviceId = deviceId;
        }

        public Body(String txt) {
            this.txt = txt;
        }

        public List<String> getDelegates() {
            return delegates;
        }

        public String getErrCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getLecturerUid() {
            return lecturerUid;
        }

        public int getStartTime() {
            return startTime;
        }

        public String getTxt() {
            return txt;
        }

        public int getUserTotal() {
            return userTotal;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public boolean hasNewHistory() {
            return isHistory == 1;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }
    }

    public static class Summary implements Serializable {

        private String cmd;

        private String lectureId;

        private String msgId;

        private String senderId;

        private String senderName;

        private String senderHeadPic;

        private String receiverId;

        private String receiverHeadPic;

        private String receiverName;

        private long sendTime;

        private int duration;

        private int chatMode;

        private int senderType;

        private int interactMode;

        private int isLast;

        private String displayTimestamp;

        private int msgType;

        private String fileName;

        public Summary(int msgType, String userId, String userName, String headPic) {
            this.msgType = msgType;
            this.senderId = userId;
            this.senderName = userName;
            this.senderHeadPic = headPic;
            this.interactMode = 0;
            this.chatMode = 1;
            this.cmd = CHAT;
        }

        /**
         * Leaves every field at its default; the entry constructor then sets only lectureId and
         * cmd.
         */
        public Summary() {
        }

        public int getChatMode() {
            return chatMode;
        }

        public String getCmd() {
            return cmd;
        }

        public String getDisplayTimestamp() {
            return displayTimestamp;
        }

        public int getDuration() {
            return duration;
        }

        public String getFileName() {
            return fileName;
        }

        public int getInteractMode() {
            return interactMode;
        }

        public String getLectureId() {
            return lectureId;
        }

        public String getMsgId() {
            return msgId;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getReceiverHeadPic() {
            return receiverHeadPic;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getSenderHeadPic() {
            return senderHeadPic;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getSenderName() {
            return senderName;
        }

        public int getType() {
            return senderType;
        }

        /**
         * Any nonzero senderType counts, so 1, 2 or a negative value return true and only 0
         * returns false.
         */
        public boolean isAdminOrLecturer() {
            return senderType != 0;
        }

        public boolean isLastHistoryItem() {
            return isLast == 1;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setDisplayTimestamp(String displayTimestamp) {
            this.displayTimestamp = displayTimestamp;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setLectureId(String lectureId) {
            this.lectureId = lectureId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        /**
         * Stores the given time minus the default zone's raw UTC offset, which ignores daylight
         * saving. In a UTC+8 zone, 1,000,000,000 ms is stored as 1,000,000,000 - 28,800,000 =
         * 971,200,000. getSendTime returns the stored value as is, so each call to setSendTime
         * shifts its own argument.
         */
        public void setSendTime(long sendTime) {
            this.sendTime = sendTime - TimeZone.getDefault().getRawOffset();
        }

        public void setSenderType(int senderType) {
            this.senderType = senderType;
        }
    }
}

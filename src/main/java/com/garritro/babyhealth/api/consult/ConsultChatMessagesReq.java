/*
 * Request for one batch of consultation chat messages by order code, starting from a timestamp,
 * with selectType and a limit of 30. Each ChatMessageData keeps the server's raw fields and, the
 * first time a content getter needs it, parses the raw JSON c into a MessageHistoryData that later
 * calls reuse. Message kind comes from the object type cT and, for text messages, from the numeric
 * type in the parsed extra data. getMsgType tests these in a fixed order and maps the first match
 * to an app code.
 */
package com.garritro.babyhealth.api.consult;

import android.text.TextUtils;

import com.garritro.babyhealth.biz.consult.im.ry.MessageHistoryData;
import com.garritro.babyhealth.biz.consult.im.ry.RyExtraMessage;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 问诊消息列表
 */
public class ConsultChatMessagesReq extends APIBaseRequest<ConsultChatMessagesReq.ConsultChatMessagesResponse> {

    /**
     * Values meant for the selectType constructor argument; this class only stores whichever value
     * it is given.
     */
    public static final int DIRECTION_GT = 1;

    public static final int DIRECTION_LT = 3;

    /**
     * Object type names compared against cT: text, image and HQVC, with HQVC treated as voice by
     * isVoiceMessage.
     */
    private static final String TXTMSG_TYPE = "RC:TxtMsg";

    private static final String IMGMSG_TYPE = "RC:ImgMsg";

    private static final String HQVCMSG_TYPE = "RC:HQVCMsg";

    private String orderCode;
    private long timestamp;
    private int selectType;
    private long limit;

    /**
     * limit is always 30; timestamp and selectType are stored exactly as passed.
     */
    public ConsultChatMessagesReq(String orderCode, long timestamp, int selectType) {
        this.orderCode = orderCode;
        this.timestamp = timestamp;
        this.selectType = selectType;
        this.limit = 30;
    }


    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertConsult/getConsultChatMessages";
    }


    public static class ConsultChatMessagesResponse extends BaseResponseData {
        private List<ChatMessageData> list;

        public List<ChatMessageData> getList() {
            return list;
        }
    }

    /**
     * One message record; the raw fields come from the server or the setters, and everything about
     * its content is read from c after parsing.
     */
    public static class ChatMessageData {
        private String id;

        private long cA;

        private String cS;

        // message object type, e.g. RC:TxtMsg
        private String cT;

        // raw message JSON, parsed lazily into historyMsg
        private String c;

        // message time
        private long dT;

        private String pFId;

        // message id
        private String pMId;

        private String pTId;

        // sender id
        private String sId;

        private String sTId;

        /**
         * Parsed form of c. It stays null while c is empty or the parse yields null, and then the
         * getters fall back to an empty string, false or code 0.
         */
        private MessageHistoryData historyMsg;

        /**
         * Parses c once: after a non-null result later calls return at once, and if the parse
         * yields null the next call tries again. On success the extra data, if present, gets
         * voicePlay set to true.
         */
        private void checkHistoryMsgData() {
            if (historyMsg == null && Util.isNotEmpty(c)) {
                historyMsg = Util.parseJson(c, MessageHistoryData.class);
                if (historyMsg != null && historyMsg.getExtraMessageData() != null) {
                    historyMsg.getExtraMessageData().setVoicePlay(true);
                }
            }
        }

        public String getC() {
            return c;
        }

        /**
         * Re-serializes the parsed extra data to JSON; returns an empty string when c is unparsed
         * or has no extra data.
         */
        public String getExtraData() {
            checkHistoryMsgData();
            if (historyMsg != null && historyMsg.getExtraMessageData() != null) {
                return Util.getJson(historyMsg.getExtraMessageData());
            }
            return "";
        }

        public String getFrom() {
            return sId;
        }

        public String getId() {
            return id;
        }

        /**
         * For intent messages (extra type 4) with content, returns that content's getT text
         * instead of the message body; otherwise returns the parsed body, or an empty string if
         * nothing was parsed.
         */
        public String getMessage() {
            checkHistoryMsgData();
            if (historyMsg != null) {
                if (isIntentMessage() && historyMsg.getExtraMessageData() != null && historyMsg.getExtraMessageData().getContent() != null) {
                    return historyMsg.getExtraMessageData().getContent().getT();
                }
                return historyMsg.getContent();
            }
            return "";
        }

        public String getMsgId() {
            return pMId;
        }

        public long getMsgTime() {
            return dT;
        }

        /**
         * Returns the first match in this order: image 2, voice 13, then extra types 2→14, 3→15,
         * 4→16, 1→1, 6→17, 7→18, 8→19, 9→20 and 10→21, else 0. The image and voice tests use only
         * cT, while the extra-type tests also need cT to be text. For example, a text message with
         * extra type 6 gives 17, while one with extra type 5, no extra data or an unparseable body
         * gives 0.
         */
        public int getMsgType() {
            if (isImageMessage()) {
                return 2;
            } else if (isVoiceMessage()) {
                return 13;
            } else if (isHospitalMessage()) {
                return 14;
            } else if (isCouponMessage()) {
                return 15;
            } else if (isIntentMessage()) {
                return 16;
            } else if (isTextMessage()) {
                return 1;
            } else if (isShoppingMessage()) {
                return 17;
            } else if (isShoppingCouponMessage()) {
                return 18;
            } else if (isDoctorCardMessage()) {
                return 19;
            } else if (isCallContdown()) {
                return 20;
            } else if (isCallEndMessage()) {
                return 21;
            }
            return 0;
        }

        /**
         * Image address from the parsed message, or an empty string when c is unparsed.
         */
        public String getRemoteUrl() {
            checkHistoryMsgData();
            if (historyMsg != null) {
                return historyMsg.getImageUri();
            }
            return "";
        }

        /**
         * True only when cT is the text type and the parsed extra data's type equals the argument.
         * Any Throwable raised while parsing or comparing is printed and turned into false, so
         * callers never see it.
         */
        public boolean getRyExtraType(int toastMessage) {
            try {
                if (TextUtils.equals(cT, TXTMSG_TYPE)) {
                    checkHistoryMsgData();
                    if (historyMsg != null && historyMsg.getExtraMessageData() != null) {
                        if (historyMsg.getExtraMessageData().getType() == toastMessage) {
                            return true;
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return false;
        }

        /**
         * Duration from the parsed message turned into a string, for example 12 becomes "12";
         * empty when c is unparsed.
         */
        public String getVoiceDuration() {
            checkHistoryMsgData();
            if (historyMsg != null) {
                return String.valueOf(historyMsg.getDuration());
            }
            return "";
        }

        /**
         * Remote audio address from the parsed message, or an empty string when c is unparsed.
         */
        public String getVoiceUrl() {
            checkHistoryMsgData();
            if (historyMsg != null) {
                return historyMsg.getRemoteUrl();
            }
            return "";
        }

        public long getcA() {
            return cA;
        }

        public String getcS() {
            return cS;
        }

        public String getpTId() {
            return pTId;
        }

        public String getsId() {
            return sId;
        }

        public String getsTId() {
            return sTId;
        }

        public boolean isCallContdown() {
            return getRyExtraType(9);
        }

        public boolean isCallEndMessage() {
            return getRyExtraType(10);
        }

        public boolean isCouponMessage() {
            return getRyExtraType(3);
        }

        public boolean isDoctorCardMessage() {
            return getRyExtraType(8);
        }

        public boolean isHospitalMessage() {
            return getRyExtraType(2);
        }

        /**
         * Image and voice tests look only at cT and never trigger parsing of c.
         */
        public boolean isImageMessage() {
            return TextUtils.equals(cT, IMGMSG_TYPE);
        }

        public boolean isIntentMessage() {
            return getRyExtraType(4);
        }

        public boolean isShoppingCouponMessage() {
            return getRyExtraType(7);
        }

        public boolean isShoppingMessage() {
            return getRyExtraType(6);
        }

        public boolean isTextMessage() {
            return getRyExtraType(1);
        }

        /**
         * True when the extra data's fUser mid equals the current member id from UserInforUtil, or
         * else when its to field equals "MEMBER". False when c is unparsed or has no extra data.
         */
        public boolean isToMe() {
            checkHistoryMsgData();
            if (historyMsg != null && historyMsg.getExtraMessageData() != null) {
                RyExtraMessage ryExtraMessage = historyMsg.getExtraMessageData();
                if (ryExtraMessage.getfUser() != null && TextUtils.equals(ryExtraMessage.getfUser().getMid(), UserInforUtil.getMemberStrId())) {
                    return true;
                }
                return TextUtils.equals(ryExtraMessage.getTo(), "MEMBER");
            }
            return false;
        }

        public boolean isVoiceMessage() {
            return TextUtils.equals(cT, HQVCMSG_TYPE);
        }

        /**
         * Replacing c after a parse does not refresh historyMsg, because the cache is only filled
         * while it is null.
         */
        public void setC(String c) {
            this.c = c;
        }

        public void setId(String id){
            this.id = id;
        }

        public void setcA(long cA){
            this.cA = cA;
        }

        public void setcS(String cS){
            this.cS = cS;
        }

        public void setcT(String cT){
            this.cT = cT;
        }

        public void setdT(long dT){
            this.dT = dT;
        }

        public void setpFId(String pFId){
            this.pFId = pFId;
        }

        public void setpMId(String pMId){
            this.pMId = pMId;
        }

        public void setpTId(String pTId){
            this.pTId = pTId;
        }

        public void setsId(String sId){
            this.sId = sId;
        }

        public void setsTId(String sTId){
            this.sTId = sTId;
        }
    }
}

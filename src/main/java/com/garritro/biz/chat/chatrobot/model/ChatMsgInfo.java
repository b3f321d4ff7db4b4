/*
 * Holds one row of the robot chat list. It combines what was sent (uid, content, send type, time
 * fields) with the robot's parsed ReplyContentBean and with voice-playback UI state (play state,
 * doctor-voice index, play position, loading flag). When a reply bean is present, getIntent,
 * getExampleList, getChatDetailList and isWelcome read through it; without one they return an
 * empty string, null, the separately set detail list and false. setCurrentPosition stores the play
 * position and forwards it to an optional ChangePositionListener. ChatrobotAdapter reads getType
 * and isSender to choose a row layout.
 */
package com.garritro.biz.chat.chatrobot.model;

import java.util.List;

public class ChatMsgInfo {

    private String mSendUid;

    private String mChatContent;

    /**
     * isSender is true only when this equals 1; the default 0 and every other value read as not
     * sent.
     */
    private int mSendType;

    private String mCreateTime;

    private String mResultId;

    private boolean isShowGuideDoctor;//是否显示询问医生

    private String mRobotHeadUrl;

    private long mTimeStamp;//返回的时间戳

    private long mCurrentPosition;//当前播放的时间

    /**
     * Stays -1 until setPlayDoctorVoiceIndex is called; ChatrobotAdapter passes it unchanged to
     * ChatRowText.changeDoctorView.
     */
    private int mPlayDoctorVoiceIndex = -1;

    private int id;

    private String mSendContent;

    /**
     * The default 0 equals CHAT_DEFAULT_TYPE, so a message whose type was never set shows as a
     * text row.
     */
    private int mType;

    //是否播放医生语音
    private boolean isPlayDoctorVoice;

    /**
     * Uses the same CHAT_*_TYPE constants as mType and starts at CHAT_STOP_TYPE (2).
     */
    private int mCurrentVoiceState = CHAT_STOP_TYPE;

    /**
     * Starts true and stays true until setLoading(false) is called.
     */
    private boolean isLoading = true;


    private ChangePositionListener mChangePositionListener;

    private ReplyContentBean mReplyContentBean;

    /**
     * Returned only while no reply bean is set; once one is set, the reply's detail list wins,
     * even if it is null.
     */
    private List<ChatDetailBean> mChatDetailList;

    public static final int CHAT_DEFAULT_TYPE = 0;

    public static final int CHAT_PLAY_TYPE = 1;

    /**
     * Used as a message type, this value falls to a received text row in
     * ChatrobotAdapter.getItemViewType.
     */
    public static final int CHAT_STOP_TYPE = 2;

    /**
     * The intent strings are matched against ReplyContentBean.getIntent(); within this class only
     * WELCOME_INTENT_TYPE is compared, in isWelcome.
     */
    public static final String B_MILK_INTENT_TYPE = "b_milk";

    public static final String SB_MILK_INTENT_TYPE = "sb_milk";

    public static final String OTHER_INTENT_TYPE = "other";

    public static final String KEYWORD_INTENT_TYPE = "keyword";

    public static final String NO_RESULT_INTENT_TYPE = "no_result";

    public static final String VOICE_INTENT_TYPE = "voice";

    public static final String QUERY_VIP_USER_INTENT_TYPE = "query_vip_user";

    public static final String QUERY_USER_FANSNO_INTENT_TYPE = "query_user_fansno";

    public static final String TOOL_INTENT_TYPE = "tool";

    public static final String RATD_BY_SEARCH_INTENT_TYPE = "ratd_by_search";

    public static final String HELLO_INTENT_TYPE = "hello";

    public static final String CANYOU_INTENT_TYPE = "canyou";

    public static final String WELCOME_INTENT_TYPE = "welcome";

    public void setRobotHeadUrl(String robotHeadUrl) {
        this.mRobotHeadUrl = robotHeadUrl;
    }

    /**
     * @return 机器人头像地址
     */
    public String getRobotHeadUrl() {
        return mRobotHeadUrl;
    }

    /**
     * With no reply bean the result is "", but a reply bean whose intent is unset gives null.
     */
    public String getIntent() {
        ReplyContentBean bean = getReplyContentBean();
        if (null != bean) {
            return bean.getIntent();
        }
        return "";
    }

    /**
     * Both the reply bean and its example detail must be present; otherwise the result is null,
     * not an empty list.
     */
    public List<ExampleBean> getExampleList() {
        if (null != mReplyContentBean && null != mReplyContentBean.getExampleDetail()) {
            return mReplyContentBean.getExampleDetail().getExampleList();
        }
        return null;
    }

    public void setSendType(int sendType) {
        mSendType = sendType;
    }

    public String getResultId() {
        return mResultId;
    }

    public void setResultId(String resultId) {
        this.mResultId = resultId;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.mCreateTime = createTime;
    }

    public boolean isSender() {
        return 1 == mSendType;
    }

    public String getSendContent() {
        return mSendContent;
    }

    public void setSendContent(String sendContent) {
        this.mSendContent = sendContent;
    }

    public void setReplyContentBean(ReplyContentBean replyContentBean) {
        mReplyContentBean = replyContentBean;
    }

    public ReplyContentBean getReplyContentBean() {
        return mReplyContentBean;
    }

    public List<ChatDetailBean> getChatDetailList() {
        if (null != mReplyContentBean) {
            return mReplyContentBean.getDetailList();
        }
        return mChatDetailList;
    }

    public void setChatDetailList(List<ChatDetailBean> detailList) {
        this.mChatDetailList = detailList;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setChangePositionListener(ChangePositionListener changePositionListener) {
        mChangePositionListener = changePositionListener;
    }

    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * The first argument is only forwarded to the listener; only currentPosition is stored, and
     * with no listener the call just stores it.
     */
    public void setCurrentPosition(int position, long currentPosition) {
        this.mCurrentPosition = currentPosition;
        if (null != mChangePositionListener) {
            mChangePositionListener.onChange(position, currentPosition);
        }
    }

    public interface ChangePositionListener {
        void onChange(int position, long currentPosition);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPlayDoctorVoice() {
        return isPlayDoctorVoice;
    }

    public void setPlayDoctorVoice(boolean playDoctorVoice) {
        isPlayDoctorVoice = playDoctorVoice;
    }

    public void setPlayDoctorVoiceIndex(int index) {
        mPlayDoctorVoiceIndex = index;
    }

    public int getPlayDoctorVoiceIndex() {
        return mPlayDoctorVoiceIndex;
    }

    public int getCurrentVoiceState() {
        return mCurrentVoiceState;
    }

    public void setCurrentVoiceState(int currentVoiceState) {
        this.mCurrentVoiceState = currentVoiceState;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public String getChatContent() {
        return mChatContent;
    }

    public void setChatContent(String chatContent) {
        this.mChatContent = chatContent;
    }

    public boolean isShowGuideDoctor() {
        return isShowGuideDoctor;
    }

    public void setShowGuideDoctor(boolean showGuideDoctor) {
        isShowGuideDoctor = showGuideDoctor;
    }

    public String getSendUid() {
        return mSendUid;
    }

    public void setSendUid(String sendUid) {
        this.mSendUid = sendUid;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isWelcome() {
        ReplyContentBean replyContentBean = getReplyContentBean();
        if (null != replyContentBean) {
            // Calling equals on the constant means a null intent gives false instead of throwing.
            return WELCOME_INTENT_TYPE.equals(replyContentBean.getIntent());
        }
        return false;
    }
}

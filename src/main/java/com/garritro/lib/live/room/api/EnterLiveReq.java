/*
 * Describes the /live/liveInfo request made when entering a live room, and the data it returns.
 * The constructor maps the requested style onto a type value. EnterLiveResponse carries the room
 * (LiveData), notices (NoticeData), recommendation lists (RecommendData), recent comments, tokens
 * and flags. Most of these are plain getter and setter pairs, and several int fields are exposed
 * as boolean checks against fixed codes. NoticeData and RecommendData are the item types shown by
 * the notice and image adapters.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;

import java.util.List;

public class EnterLiveReq extends APIBaseRequest<EnterLiveReq.EnterLiveResponse> {
    /**
     * CYT_STYLE and SHOPPING_STYLE name input styles, while QUESTION_START and QUESTION_END name
     * type values. SHOPPING_STYLE and QUESTION_START share the value 1.
     */
    public static final int CYT_STYLE = 0;
    public static final int QUESTION_END = 2;
    public static final int QUESTION_START = 1;
    public static final int SHOPPING_STYLE = 1;

    /**
     * Both fields are set only in the constructor.
     */
    private String liveId;
    private int type;

    public EnterLiveReq(String liveId, int inputType) {
        this.liveId = liveId;
        // CYT_STYLE is replaced by QUESTION_START and every other value passes through unchanged:
        // input 0 gives type 1, input 1 stays 1, and input 2 stays 2.
        this.type=inputType == CYT_STYLE? QUESTION_START :inputType;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE+"/live/liveInfo";
    }

    public static class EnterLiveResponse extends BaseResponseData{

        /**
         * True only when userStatus is 1; any other value, including the default 0, gives false.
         */
        public boolean isSpeak() {
            return userStatus==1;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        private int userStatus;

        /**
         * Returns null unless the field has been set, because it starts with no object.
         */
        public LiveData getLive() {
            return live;
        }

        public void setLive(LiveData live) {
            this.live = live;
        }

        private LiveData live;

        public List<NoticeData> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeData> noticeList) {
            this.noticeList = noticeList;
        }

        private List<NoticeData> noticeList;


        /**
         * recommendNum is stored apart from the lists, so nothing here ties it to any list's size.
         */
        public int getRecommendNum() {
            return recommendNum;
        }

        public void setRecommendNum(int recommendNum) {
            this.recommendNum = recommendNum;
        }

        private int recommendNum;

        public List<RecommendData> getRecommendItemList() {
            return recommendItemList;
        }

        public void setRecommendItemList(List<RecommendData> recommendItemList) {
            this.recommendItemList = recommendItemList;
        }

        private List<RecommendData> recommendItemList;

        public List<RecommendData> getRecommendImageList() {
            return recommendImageList;
        }

        public void setRecommendImageList(List<RecommendData> recommendImageList) {
            this.recommendImageList = recommendImageList;
        }

        private List<RecommendData> recommendImageList;

        /**
         * The getter and setter say TimeLine while the backing field is recommendTimelineList;
         * both read and write that single field.
         */
        public List<RecommendData> getRecommendTimeLineList() {
            return recommendTimelineList;
        }

        public void setRecommendTimeLineList(List<RecommendData> recommendTimeLineList) {
            this.recommendTimelineList = recommendTimeLineList;
        }

        private List<RecommendData> recommendTimelineList;


        public int getReportMessage() {
            return reportMessage;
        }

        public void setReportMessage(int reportMessage) {
            this.reportMessage = reportMessage;
        }

        private int reportMessage;

        public List<MessageBean> getRecentCommentList() {
            return recentCommentList;
        }

        public void setRecentCommentList(List<MessageBean> recentCommentList) {
            this.recentCommentList = recentCommentList;
        }

        private List<MessageBean> recentCommentList;

        public String getLiveTypeImg() {
            return liveTypeImg;
        }

        public void setLiveTypeImg(String liveTypeImg) {
            this.liveTypeImg = liveTypeImg;
        }

        private String liveTypeImg;

        public String getLiveTypeContent() {
            return liveTypeContent;
        }

        public void setLiveTypeContent(String liveTypeContent) {
            this.liveTypeContent = liveTypeContent;
        }

        private String liveTypeContent;

        /**
         * True only when allowView is 1. The field has no setter here, and its default of 0 gives
         * false.
         */
        public boolean isAllowView() {
            return allowView==1;
        }

        private int allowView;

        /**
         * Holds a single RecommendData rather than a list, kept apart from the three
         * recommendation lists.
         */
        public RecommendData getLiveAnswerDetail() {
            return liveAnswerDetail;
        }

        public void setLiveAnswerDetail(RecommendData liveAnswerDetail) {
            this.liveAnswerDetail = liveAnswerDetail;
        }

        private RecommendData liveAnswerDetail;

        /**
         * The Agora tokens and user id are returned exactly as stored; this class does no checking
         * of them.
         */
        public String getAgoraRtcToken() {
            return agoraRtcToken;
        }

        public String getAgoraRtmToken() {
            return agoraRtmToken;
        }

        public int getAgoraUserId() {
            return agoraUserId;
        }

        public void setAgoraRtcToken(String agoraRtcToken) {
            this.agoraRtcToken = agoraRtcToken;
        }

        public void setAgoraRtmToken(String agoraRtmToken) {
            this.agoraRtmToken = agoraRtmToken;
        }

        public void setAgoraUserId(int agoraUserId) {
            this.agoraUserId = agoraUserId;
        }

        private String agoraRtcToken;
        private String agoraRtmToken;
        private int agoraUserId;

        private List<GetUserCreatorInfoReq.CreatorUserInfoData> creatorUserInfoList;

        public List<GetUserCreatorInfoReq.CreatorUserInfoData> getCreatorUserInfoList() {
            return creatorUserInfoList;
        }

        public void setCreatorUserInfoList(List<GetUserCreatorInfoReq.CreatorUserInfoData> creatorUserInfoList) {
            this.creatorUserInfoList = creatorUserInfoList;
        }

        /**
         * This is the response's own type and is separate from the request's type field.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private int type;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        private String videoUrl;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Reads redirectSkipmodel, whose name differs in case from the getter. The field has no
         * setter in this class.
         */
        public String getRedirectSkipModel() {
            return redirectSkipmodel;
        }



        private String shareUrl;
        private String redirectSkipmodel;
    }

    /**
     * Describes one live room. liveStatus, openLiveSource, isHorizontalScreen and vipOnly are int
     * codes that are read through the boolean checks below.
     */
    public static class LiveData{
        public int getAppointment() {
            return appointment;
        }

        public String getLiveCover() {
            return liveCover;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getLiveIntro() {
            return liveIntro;
        }


        public String getLiveLecturer() {
            return liveLecturer;
        }

        public String getLiveLecturerCover() {
            return liveLecturerCover;
        }

        public String getLiveName() {
            return liveName;
        }

        public long getLiveStartTime() {
            return liveStartTime;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getRecuritStatus() {
            return recuritStatus;
        }

        public int getStyle() {
            return style;
        }

        public long getViewCount() {
            return viewCount;
        }

        /**
         * liveStatus 1 counts as live, 2 as playback, and any non-zero value as live-or-playback.
         * For example, 3 makes isLiveOrPlaybackState true while isLive and isPlaybackState are
         * both false.
         */
        public boolean isLive() {
            return this.liveStatus == 1;
        }

        public boolean isLiveOrPlaybackState() {
            return this.liveStatus != 0;
        }

        public boolean isPlaybackState() {
            return this.liveStatus == 2;
        }

        /**
         * True only when openLiveSource is 2; the field has no setter in this class.
         */
        public boolean isAnchorUsePhone() {
            return this.openLiveSource == 2;
        }

        public void setAppointment(int appointment) {
            this.appointment = appointment;
        }

        /**
         * True only when vipOnly is 1; the field has no setter, so it keeps whatever value it was
         * given when the object was filled.
         */
        public boolean isVipOnly() {
            return vipOnly==1;
        }

        /**
         * The int field has the same name as this method, which Java allows because fields and
         * methods are resolved separately.
         */
        public boolean isHorizontalScreen() {
            return isHorizontalScreen == 1;
        }

        /**
         * miniproUserName and miniproPath have getters but no setters.
         */
        public String getMiniproUserName() {
            return miniproUserName;
        }

        public String getMiniproPath() {
            return miniproPath;
        }

        public void setLiveCover(String liveCover) {
            this.liveCover = liveCover;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setLiveIntro(String liveIntro) {
            this.liveIntro = liveIntro;
        }

        public void setLiveLecturer(String liveLecturer) {
            this.liveLecturer = liveLecturer;
        }

        public void setLiveLecturerCover(String liveLecturerCover) {
            this.liveLecturerCover = liveLecturerCover;
        }


        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public void setLiveStartTime(long liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setRecuritStatus(int recuritStatus) {
            this.recuritStatus = recuritStatus;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setViewCount(long viewCount) {
            this.viewCount = viewCount;
        }


        private String liveCover;
        private String liveId;
        private String liveIntro;
        private String liveLecturer;
        private String liveLecturerCover;
        private String liveName;
        private long liveStartTime;
        private int liveStatus;
        private int recuritStatus;
        private int style;
        private long viewCount;
        private int openLiveSource;
        private int isHorizontalScreen;
        private String miniproUserName;
        private String miniproPath;
        private int vipOnly;


        private int appointment;
    }

    /**
     * One notice row. createAt is the long value the notice adapter turns into its publish-time
     * text, and showTime is an int kept alongside it.
     */
    public static class NoticeData{

        private String content;
        private long createAt;
        private int showTime;

        public String getContent() {
            return content;
        }

        public long getCreateAt() {
            return createAt;
        }

        public int getShowTime() {
            return showTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setShowTime(int showTime) {
            this.showTime = showTime;
        }
    }

    /**
     * One recommended entry. The image adapter uses only cover, as the displayed image, the
     * preview source and the analytics title.
     */
    public static class RecommendData{

        public String getCover() {
            return cover;
        }

        public long getCreateAt() {
            return createAt;
        }

        public String getDigest() {
            return digest;
        }

        public String getId() {
            return id;
        }

        /**
         * marketPrice has a getter but no setter in this class.
         */
        public String getMarketPrice() {
            return marketPrice;
        }

        public String getName() {
            return name;
        }

        public int getShowTime() {
            return showTime;
        }

        public String getSkipmodel() {
            return skipmodel;
        }

        public String getSkuInfo() {
            return skuInfo;
        }


        public int getSortNum() {
            return sortNum;
        }

        /**
         * Renders the int as decimal text: sortNum 3 gives "3", and the default 0 gives "0".
         */
        public String getSortNumStr() {
            return String.valueOf(sortNum);
        }

        public String getTag() {
            return tag;
        }

        /**
         * True only when top is 1; the field has no setter here.
         */
        public boolean isTop() {
            return top==1;
        }

        public int getType() {
            return type;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }


        public void setDigest(String digest) {
            this.digest = digest;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowTime(int showTime) {
            this.showTime = showTime;
        }

        public void setSkipmodel(String skipmodel) {
            this.skipmodel = skipmodel;
        }

        public void setSkuInfo(String skuInfo) {
            this.skuInfo = skuInfo;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String cover;
        private long createAt;
        private String digest;
        private String id;
        private String name;
        private int showTime;
        private String skipmodel;
        private String tag;
        private int type;

        private int sortNum;

        private String skuInfo;
        private String marketPrice;

        private int top;
        private long topTime;
    }
}

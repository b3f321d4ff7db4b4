package com.garritro.lib.api.user;

/**
 * Reads a member's creator profile (user info and data center figures).
 */
public class GetUserCreatorInfoReq extends com.garritro.lib.api.APIBaseRequest<GetUserCreatorInfoReq.GetUserCreatorInfoResponse> implements java.io.Serializable {
    private String memberId;
    private boolean needUserInfo;
    private boolean needCreatorInfo;
    private boolean needDataCenter;

    public GetUserCreatorInfoReq(String memberId, boolean needUserInfo, boolean needCreatorInfo, boolean needDataCenter) {
        this.memberId = memberId;
        this.needUserInfo = needUserInfo;
        this.needCreatorInfo = needCreatorInfo;
        this.needDataCenter = needDataCenter;
    }

    public GetUserCreatorInfoReq() {
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public boolean isNeedUserInfo() {
        return needUserInfo;
    }

    public void setNeedUserInfo(boolean needUserInfo) {
        this.needUserInfo = needUserInfo;
    }

    public boolean isNeedCreatorInfo() {
        return needCreatorInfo;
    }

    public void setNeedCreatorInfo(boolean needCreatorInfo) {
        this.needCreatorInfo = needCreatorInfo;
    }

    public boolean isNeedDataCenter() {
        return needDataCenter;
    }

    public void setNeedDataCenter(boolean needDataCenter) {
        this.needDataCenter = needDataCenter;
    }

    @Override
    public String getUrl() {
        return com.garritro.lib.api.APIConfig.BASE + "/user/getUserCreatorInfo";
    }

    public static class GetUserCreatorInfoResponse extends com.garritro.lib.api.BaseResponseData implements java.io.Serializable {
        private CreatorUserInfoData userCreatorInfo;
        private java.util.List<com.garritro.lib.model.user.Child> memberChilds;

        public CreatorUserInfoData getUserCreatorInfo() {
            return userCreatorInfo;
        }

        public void setUserCreatorInfo(CreatorUserInfoData userCreatorInfo) {
            this.userCreatorInfo = userCreatorInfo;
        }

        public java.util.List<com.garritro.lib.model.user.Child> getMemberChilds() {
            return memberChilds;
        }

        public void setMemberChilds(java.util.List<com.garritro.lib.model.user.Child> memberChilds) {
            this.memberChilds = memberChilds;
        }
    }

    public static class CreatorUserInfoData extends androidx.databinding.BaseObservable implements java.io.Serializable {
        private String icoBorderColor;
        private String identityIco;
        private java.util.List<com.garritro.lib.model.user.Tag> userLabels;
        private String doctorId;
        private boolean highIdentityLevel;
        private int followStatus;
        private String officialCertification;
        private boolean followed;
        private String ico;
        private boolean userIdentityLevel;
        private boolean consultUser;
        private boolean containTags;
        private boolean yourself;
        private String location;
        private String nickName;
        private String personalPageImg;
        private boolean useDefaultHead;
        private String signature;
        private String babyInfo;
        private String memberId;
        private String identifyName;
        private int identityLevel;
        private String littleTag;
        private String signContent;
        private int maxSignLine;
        private String memberStrId;

        public String getIcoBorderColor() {
            return icoBorderColor;
        }

        public void setIcoBorderColor(String icoBorderColor) {
            this.icoBorderColor = icoBorderColor;
        }

        public String getIdentityIco() {
            return identityIco;
        }

        public void setIdentityIco(String identityIco) {
            this.identityIco = identityIco;
        }

        public java.util.List<com.garritro.lib.model.user.Tag> getUserLabels() {
            return userLabels;
        }

        public void setUserLabels(java.util.List<com.garritro.lib.model.user.Tag> userLabels) {
            this.userLabels = userLabels;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public boolean isHighIdentityLevel() {
            return highIdentityLevel;
        }

        public void setHighIdentityLevel(boolean highIdentityLevel) {
            this.highIdentityLevel = highIdentityLevel;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public String getOfficialCertification() {
            return officialCertification;
        }

        public void setOfficialCertification(String officialCertification) {
            this.officialCertification = officialCertification;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public boolean isUserIdentityLevel() {
            return userIdentityLevel;
        }

        public void setUserIdentityLevel(boolean userIdentityLevel) {
            this.userIdentityLevel = userIdentityLevel;
        }

        public boolean isConsultUser() {
            return consultUser;
        }

        public void setConsultUser(boolean consultUser) {
            this.consultUser = consultUser;
        }

        public boolean isContainTags() {
            return containTags;
        }

        public void setContainTags(boolean containTags) {
            this.containTags = containTags;
        }

        public boolean isYourself() {
            return yourself;
        }

        public void setYourself(boolean yourself) {
            this.yourself = yourself;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPersonalPageImg() {
            return personalPageImg;
        }

        public void setPersonalPageImg(String personalPageImg) {
            this.personalPageImg = personalPageImg;
        }

        public boolean isUseDefaultHead() {
            return useDefaultHead;
        }

        public void setUseDefaultHead(boolean useDefaultHead) {
            this.useDefaultHead = useDefaultHead;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getBabyInfo() {
            return babyInfo;
        }

        public void setBabyInfo(String babyInfo) {
            this.babyInfo = babyInfo;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getIdentifyName() {
            return identifyName;
        }

        public void setIdentifyName(String identifyName) {
            this.identifyName = identifyName;
        }

        public int getIdentityLevel() {
            return identityLevel;
        }

        public void setIdentityLevel(int identityLevel) {
            this.identityLevel = identityLevel;
        }

        public String getLittleTag() {
            return littleTag;
        }

        public void setLittleTag(String littleTag) {
            this.littleTag = littleTag;
        }

        public String getSignContent() {
            return signContent;
        }

        public void setSignContent(String signContent) {
            this.signContent = signContent;
        }

        public int getMaxSignLine() {
            return maxSignLine;
        }

        public void setMaxSignLine(int maxSignLine) {
            this.maxSignLine = maxSignLine;
        }

        public String getMemberStrId() {
            return memberStrId;
        }

        public void setMemberStrId(String memberStrId) {
            this.memberStrId = memberStrId;
        }

        /** true when this profile is the signed-in member's own. */
        public boolean self() {
            return yourself;
        }

        /** true when an identity badge is to be shown. */
        public boolean showIdentifyIcon() {
            return identityIco != null && identityIco.length() > 0;
        }

        /** Stores a new follow state (followed). */
        public void setFollow(boolean follow) {
            this.followed = follow;
        }
    }

    public static class UserDataCenterInfoData extends androidx.databinding.BaseObservable implements java.io.Serializable {
        private int interactCount;
        private int publishCount;
        private int fansCount;
        private int followCount;
        private int videoPublishCount;
        private int articlePublishCount;
        private int hotPublishCount;

        public int getInteractCount() {
            return interactCount;
        }

        public void setInteractCount(int interactCount) {
            this.interactCount = interactCount;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getVideoPublishCount() {
            return videoPublishCount;
        }

        public void setVideoPublishCount(int videoPublishCount) {
            this.videoPublishCount = videoPublishCount;
        }

        public int getArticlePublishCount() {
            return articlePublishCount;
        }

        public void setArticlePublishCount(int articlePublishCount) {
            this.articlePublishCount = articlePublishCount;
        }

        public int getHotPublishCount() {
            return hotPublishCount;
        }

        public void setHotPublishCount(int hotPublishCount) {
            this.hotPublishCount = hotPublishCount;
        }
    }
}

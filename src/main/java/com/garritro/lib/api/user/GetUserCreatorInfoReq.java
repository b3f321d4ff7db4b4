/*
 * Requests a member's creator profile, with three flags choosing whether user info, creator info
 * and data-center figures are asked for. The response carries the profile as CreatorUserInfoData
 * and a list of the member's children. Both data classes extend the data-binding BaseObservable.
 * Only setIco, setLocation, setNickName, setPersonalPageImg and setFollow call
 * notifyPropertyChanged; every other setter changes its value without refreshing bound views.
 */
package com.garritro.lib.api.user;

/**
 * Reads a member's creator profile (user info and data center figures).
 */
public class GetUserCreatorInfoReq extends com.garritro.lib.api.APIBaseRequest<GetUserCreatorInfoReq.GetUserCreatorInfoResponse> implements java.io.Serializable {
    /**
     * The member whose profile is asked for; the no-arg constructor leaves it null and all three
     * flags false.
     */
    private String memberId;
    private boolean needUserInfo;
    private boolean needCreatorInfo;
    private boolean needDataCenter;

    /**
     * Stores the id and flags exactly as given; no flag depends on another, so all three may be
     * false.
     */
    public GetUserCreatorInfoReq(String memberId, boolean needUserInfo, boolean needCreatorInfo, boolean needDataCenter) {
        this.memberId = memberId;
        this.needUserInfo = needUserInfo;
        this.needCreatorInfo = needCreatorInfo;
        this.needDataCenter = needDataCenter;
    }

    public GetUserCreatorInfoReq() {
    }

    @Override
    public String getUrl() {
        return com.garritro.lib.api.APIConfig.BASE + "/user/getUserCreatorInfo";
    }

    public static class GetUserCreatorInfoResponse extends com.garritro.lib.api.BaseResponseData implements java.io.Serializable {
        /**
         * Has no setter, so it is filled only when the reply is parsed and stays null if the reply
         * lacks it.
         */
        private CreatorUserInfoData userCreatorInfo;
        /**
         * The member's children; like userCreatorInfo it has no setter and may be null.
         */
        private java.util.List<com.garritro.lib.model.user.Child> memberChilds;

        public CreatorUserInfoData getUserCreatorInfo() {
            return userCreatorInfo;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this response.
         */
        public java.util.List<com.garritro.lib.model.user.Child> getMemberChilds() {
            return memberChilds;
        }
    }

    /**
     * The personal page's header reads ico as field 62, location as 83, nickName as 89 and personalPageImg as 94: their
     * setters tell it, so a profile edit (DynamicActivity.updateUserHeadImage) or a new cover shows on the open page.
     */
    public static class CreatorUserInfoData extends androidx.databinding.BaseObservable implements java.io.Serializable {
        private String icoBorderColor;
        private String identityIco;
        private java.util.List<com.garritro.lib.model.user.Tag> userLabels;
        private String doctorId;
        private boolean highIdentityLevel;
        /**
         * followStatus and followed are separate fields. setFollowStatus leaves followed alone,
         * and setFollowed and setFollow leave followStatus alone, so code that changes one must
         * keep the other in step itself.
         */
        private int followStatus;
        private String officialCertification;
        private boolean followed;
        private String ico;
        private boolean userIdentityLevel;
        private boolean consultUser;
        private boolean containTags;
        /**
         * Read by both isYourself and self(), which return the same value.
         */
        private boolean yourself;
        private String location;
        private String nickName;
        private String personalPageImg;
        private boolean useDefaultHead;
        private String signature;
        private String babyInfo;
        private String memberId;
        private String identifyName;
        /**
         * identityLevel, highIdentityLevel and userIdentityLevel are three independent fields;
         * nothing here derives one from another.
         */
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

        public java.util.List<com.garritro.lib.model.user.Tag> getUserLabels() {
            return userLabels;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public boolean isHighIdentityLevel() {
            return highIdentityLevel;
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

        public boolean isFollowed() {
            return followed;
        }

        /**
         * Unlike setFollow, this sets the field without notifying, so bound views keep showing the
         * old follow state until something else refreshes them.
         */
        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
            // The field is stored before the notification, so a binding that reads getIco in
            // response gets the new value; the other notifying setters keep the same order.
            notifyPropertyChanged(62);
        }

        public boolean isUserIdentityLevel() {
            return userIdentityLevel;
        }

        public boolean isConsultUser() {
            return consultUser;
        }

        public boolean isContainTags() {
            return containTags;
        }

        public boolean isYourself() {
            return yourself;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
            notifyPropertyChanged(83);
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
            notifyPropertyChanged(89);
        }

        public String getPersonalPageImg() {
            return personalPageImg;
        }

        public void setPersonalPageImg(String personalPageImg) {
            this.personalPageImg = personalPageImg;
            notifyPropertyChanged(94);
        }

        public boolean isUseDefaultHead() {
            return useDefaultHead;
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

        public String getIdentifyName() {
            return identifyName;
        }

        public int getIdentityLevel() {
            return identityLevel;
        }

        public String getSignContent() {
            return signContent;
        }

        public int getMaxSignLine() {
            return maxSignLine;
        }

        /** true when this profile is the signed-in member's own. */
        public boolean self() {
            return yourself;
        }

        /** true when an identity badge is to be shown. */
        public boolean showIdentifyIcon() {
            // Null and the empty string both mean no badge; any other text, even a single space,
            // counts as a badge.
            return identityIco != null && identityIco.length() > 0;
        }

        /**
         * Stores a new follow state (followed) and tells the bindings that show it: the personal page's
         * header reads followed as field 53, the follow button and the page's bottom view as field 64.
         */
        public void setFollow(boolean follow) {
            this.followed = follow;
            notifyPropertyChanged(53);
            // Both ids fire on every call, even when follow equals the current value, so the
            // bindings refresh each time.
            notifyPropertyChanged(64);
        }
    }

    /**
     * Counters of a creator's activity; GetUserCreatorInfoResponse holds no field of this type.
     */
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

        public int getPublishCount() {
            return publishCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        /**
         * Only fansCount and followCount have setters, so they are the only counters that can
         * change after parsing; each is stored as given, negatives included.
         */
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

        public int getArticlePublishCount() {
            return articlePublishCount;
        }

        public int getHotPublishCount() {
            return hotPublishCount;
        }
    }
}

/*
 * Requests one member's personal profile from the personalInfo path under APIConfig.BASE, keyed by
 * the member ID given to the constructor. The response groups three parts: a list of Child
 * records, a TalentData block and a UserData block. TalentData exposes its int flag as a boolean
 * through isTalent, while UserData passes its fields, including a list of Tag values, through
 * plain getters and setters. Callers read the response and then reach into talent and user, each
 * of which stays null until set.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Tag;

import java.util.List;

public class PersonalInfoReq extends APIBaseRequest<PersonalInfoReq.PersonalInfoResponse> {

    /**
     * The only input this request holds; it takes no part in the URL.
     */
    private String memberId;

    public PersonalInfoReq(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/live/personalInfo";
    }


    public static class PersonalInfoResponse extends BaseResponseData {

        /**
         * Holds Child records from the user model package; the list is stored and returned as the
         * same reference, with no copy.
         */
        private List<Child> memberChilds;
        private TalentData talent;
        private UserData user;

        public List<Child> getMemberChilds() {
            return memberChilds;
        }

        public TalentData getTalent() {
            return talent;
        }

        public UserData getUser() {
            return user;
        }

        public void setMemberChilds(List<Child> memberChilds) {
            this.memberChilds = memberChilds;
        }

        public void setTalent(TalentData talent) {
            this.talent = talent;
        }

        public void setUser(UserData user) {
            this.user = user;
        }
    }

    public static class TalentData {

        private int isTalent;
        /**
         * Held as a plain String; nothing here parses or checks it.
         */
        private String skipModel;
        private String talentBgPic;
        private String talentDesc;
        private String talentTitle;

        /**
         * Only the exact value 1 counts as a talent; 0 or any other value returns false.
         */
        public boolean isTalent() {
            return isTalent == 1;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getTalentBgPic() {
            return talentBgPic;
        }

        public String getTalentDesc() {
            return talentDesc;
        }

        public String getTalentTitle() {
            return talentTitle;
        }

        /**
         * Takes the raw int that isTalent later compares with 1; for example setIsTalent(2) makes
         * isTalent() return false.
         */
        public void setIsTalent(int isTalent) {
            this.isTalent = isTalent;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public void setTalentBgPic(String talentBgPic) {
            this.talentBgPic = talentBgPic;
        }

        public void setTalentDesc(String talentDesc) {
            this.talentDesc = talentDesc;
        }

        public void setTalentTitle(String talentTitle) {
            this.talentTitle = talentTitle;
        }
    }

    public static class UserData {

        /**
         * A raw int code passed through unchanged; no method here interprets it.
         */
        private int followStatus;
        private String ico;
        private String location;
        private String memberId;
        private String nickName;
        private String personalPageImg;
        private String signature;
        /**
         * The getter returns this same list, so changes made through getTags show up in this
         * object.
         */
        private List<Tag> tags;

        public int getFollowStatus() {
            return followStatus;
        }

        public String getIco() {
            return ico;
        }

        public String getLocation() {
            return location;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPersonalPageImg() {
            return personalPageImg;
        }

        public String getSignature() {
            return signature;
        }

        public List<Tag> getTags() {
            return tags;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPersonalPageImg(String personalPageImg) {
            this.personalPageImg = personalPageImg;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTags(List<Tag> tags) {
            this.tags = tags;
        }
    }

}

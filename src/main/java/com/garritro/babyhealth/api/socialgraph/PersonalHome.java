/*
 * Describes a request for one member's personal home page and the data it returns. The constructor
 * stores the member id, and getUrl builds the address from the older APIConfig.BASE rather than a
 * new-API base. PersonalHomeRsp bundles the user, their children, follow, fan, total and gift
 * counts, a talent record, recommended users and an official-tag record. PersonalHomeRsp and
 * SocialGrapUserTagOfficialBean are inner classes, so by Java rules each instance needs an
 * enclosing PersonalHome, while GrapshRecommendUser is static and stands alone.
 */
package com.garritro.babyhealth.api.socialgraph;

import com.garritro.babyhealth.biz.talent.Talent;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Child;

import java.util.List;

public class PersonalHome extends APIBaseRequest<PersonalHome.PersonalHomeRsp> {

    private String memberId;

    public PersonalHome(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/socialGraph/personalHome";
    }

    /**
     * Non-static, so it can only be created with a PersonalHome instance in scope.
     */
    public class PersonalHomeRsp extends BaseResponseData {
        private Feed.SimpleUserTagBean user;
        private List<Child> memberChilds;
        private long followCount;
        private long fansCount;
        private long totalCount;
        private long giftCount;
        private Talent talent;
        private List<GrapshRecommendUser> grapshRecommendUsers;

        private SocialGrapUserTagOfficialBean userTagOfficial;

        public SocialGrapUserTagOfficialBean getUserTagOfficial() {
            return userTagOfficial;
        }

        /**
         * Unlike the other counts, this returns text: a giftCount of 1500 gives "1500", with no
         * grouping or formatting, and an unset field gives "0".
         */
        public String getGiftCount() {
            return String.valueOf(giftCount);
        }

        /**
         * totalCount has both a getter and a setter, while giftCount and talent can only be read.
         */
        public long getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }

        public Talent getTalent() {
            return talent;
        }

        public Feed.SimpleUserTagBean getUser() {
            return user;
        }

        public void setUser(Feed.SimpleUserTagBean user) {
            this.user = user;
        }

        public List<Child> getMemberChilds() {
            return memberChilds;
        }

        public void setMemberChilds(List<Child> memberChilds) {
            this.memberChilds = memberChilds;
        }

        public long getFollowCount() {
            return followCount;
        }

        public void setFollowCount(long followCount) {
            this.followCount = followCount;
        }

        public long getFansCount() {
            return fansCount;
        }

        public void setFansCount(long fansCount) {
            this.fansCount = fansCount;
        }

        public List<GrapshRecommendUser> getGrapshRecommendUsers() {
            return grapshRecommendUsers;
        }

        public void setGrapshRecommendUsers(List<GrapshRecommendUser> grapshRecommendUsers) {
            this.grapshRecommendUsers = grapshRecommendUsers;
        }
    }

    public static class GrapshRecommendUser {
        private String memberId;
        private String nickName;
        private String ico;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * The accessor pair is named Icon but reads and writes the field ico.
         */
        public String getIcon() {
            return ico;
        }

        public void setIcon(String ico) {
            this.ico = ico;
        }
    }

    public class SocialGrapUserTagOfficialBean {
        private int isOfficial;
        private String desc;
        private String identity;

        /**
         * Only the exact value 1 counts as official, so 0, 2 or -1 all return false.
         */
        public boolean isOfficial() {
            return isOfficial == 1;
        }

        public String getDesc() {
            return desc;
        }

        public String getIdentity() {
            return identity;
        }
    }
}

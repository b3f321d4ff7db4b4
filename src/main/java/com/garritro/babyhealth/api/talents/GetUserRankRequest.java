/*
 * Builds a user ranking request from three values: a ranking kind, a time window and a flag asking
 * for the caller's own rank. The response holds that own rank plus the list of ranked users, and
 * each UserRank carries a TalentUserInfo with talent details. Every field of the three response
 * classes has a setter, so callers can also assemble or patch responses.
 */
package com.garritro.babyhealth.api.talents;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 获取用户排行
 */
public class GetUserRankRequest extends APIBaseRequest<GetUserRankRequest.UserRankRspData> {

    //排行种类
    public final static int PRAISE_TYPE = 1;
    /**
     * These are the remaining behaviorType codes after PRAISE_TYPE, running 1 to 4. The
     * constructor does not check that the value it gets is one of them.
     */
    public final static int FANS_TYPE = 2;
    public final static int COMMENT_TYPE = 3;
    public final static int COLLECT_TYPE = 4;

    //时间参数
    public final static int TIME_YDAY_TYPE = 1; //昨天
    /**
     * Codes for timeType; as with the kind constants, the constructor accepts any int.
     */
    public final static int TIME_RECENT_TYPE = 2; //近七天

    private int behaviorType;
    private int timeType;
    /**
     * Held as a String even though the constructor takes an int.
     */
    private String isSearchMyRank;

    public GetUserRankRequest(int behaviorType, int timeType, int isSearchMyRank) {
        this.behaviorType = behaviorType;
        this.timeType = timeType;
        // Concatenating with an empty string turns the int into its decimal text, so 1 becomes "1"
        // and 0 becomes "0"; any int is accepted.
        this.isSearchMyRank = "" + isSearchMyRank;
    }

    @Override
    public String getUrl() {
        // The whole endpoint comes from one APIConfig constant rather than a base plus a path.
        return APIConfig.GET_USER_COUP_RANK;
    }


    public static class UserRankRspData extends BaseResponseData {

        /** 我的排名数据 */
        private UserRank myRank;

        /** 上榜数据 */
        private List<UserRank> allRanks;

        public UserRank getMyRank() {
            return myRank;
        }

        public List<UserRank> getAllRanks() {
            return allRanks;
        }

        public void setMyRank(UserRank myRank) {
            this.myRank = myRank;
        }

        public void setAllRanks(List<UserRank> allRanks) {
            this.allRanks = allRanks;
        }
    }

    /**
     * One ranked user; talentTag holds a TalentUserInfo object rather than a plain tag string.
     */
    public static class UserRank {
        /** 用户Id */
        private String userId;

        /** 用户昵称 */
        private String nickName;

        /** 头像地址 */
        private String ico;

        /** 次数 */
        private int count;

        /** 名次 */
        private int rank;

        /** 达人tag */
        private TalentUserInfo talentTag;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIco() {
            return ico;
        }

        public int getCount() {
            return count;
        }

        public int getRank() {
            return rank;
        }

        public TalentUserInfo getTalentTag() {
            return talentTag;
        }



        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setTalentTag(TalentUserInfo talentTag) {
            this.talentTag = talentTag;
        }
    }


    /**
     * Talent details attached to a ranked user; isTalent is an int flag using the 0 and 1 values
     * noted on it, not a boolean.
     */
    public static class TalentUserInfo {
        /** 是否是达人 ,0 否, 1 是*/
        private int isTalent;

        /** 达人背景图 */
        private String talentBgPic;

        /** 达人描述 */
        private String talentDesc;

        /** 达人头衔 */
        private String talentTitle;

        /** 跳转 */
        private String skipModel;

        public int getIsTalent() {
            return isTalent;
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

        public void setIsTalent(int isTalent) {
            this.isTalent = isTalent;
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

        public String getSkipModel() {
            return skipModel;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }
    }

}

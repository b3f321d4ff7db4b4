/*
 * Requests the talent ranking home data from APIConfig.BASE plus "/talent/home" and sends no
 * request fields. The response is a list of CoupRankGroup entries, each holding a behaviour type
 * and its own Rank list. All three nested classes are non-static inner classes, so creating one
 * directly in Java needs an enclosing GetTalentHome instance.
 */
package com.garritro.babyhealth.api.talents;

import com.garritro.babyhealth.biz.talent.Talent;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 获取达人排行榜
 */
public class GetTalentHome extends APIBaseRequest<GetTalentHome.GetTalentHomeRsp> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/talent/home";
    }

    public class GetTalentHomeRsp extends BaseResponseData {

        private List<CoupRankGroup> coupRankGroups; //排行信息

        public List<CoupRankGroup> getCoupRankGroups() {
            return coupRankGroups;
        }

    }

    /**
     * 排行种类
     */
    public class CoupRankGroup {

        private int behaviorType; //1接地气点赞排行榜   2妈妈圈关注排行榜   3妈妈圈评论排行榜  4文章收藏排行榜

        private List<Rank> ranks;   //排行榜单

        /**
         * The getter name differs from the field: getBehavior returns behaviorType, whose codes
         * are listed beside the field.
         */
        public int getBehavior() {
            return behaviorType;
        }

        public List<Rank> getRanks() {
            return ranks;
        }
    }

    /**
     * 排行榜单
     */

    public class Rank {
        private String nickName;        //用户昵称
        private int count;       //获赞数量
        private String ico;             //用户头像

        private int rank;               //排名

        private String userId;

        private Talent talentTag;                //达人标签

        public String getIco() {
            return ico;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRank() {
            return rank;
        }

        /**
         * Returns count as decimal text, so a count of 1200 yields "1200"; no getter returns the
         * raw int.
         */
        public String getStrCount() {
            return String.valueOf(count);
        }

        public Talent getTalentTag() {
            return talentTag;
        }

        public String getUserId() {
            return userId;
        }
    }

}

/*
 * Requests the home homeIndex endpoint with no parameters and reads the personal page data. The
 * response extends the login response type, so it carries everything that type holds. On top of
 * that it adds ad info, several icon lists of HomeIndexData tool entries, and collection, coupon,
 * follower and yuandou counts. It also holds sign-in and VIP status, a VIP card and talent data.
 * TalentData is Serializable and has setters, while VipCard has getters only. Status fields are
 * kept as raw ints and turned into booleans by small checks, each with its own rule.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.user.Login;

import java.io.Serializable;
import java.util.List;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 */
public class MineIndexData extends APIBaseRequest<MineIndexData.MineIndexDataResponse> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/home/homeIndex";
    }

    /**
     * The int field isTalent and the method isTalent() share a name, which Java allows;
     * setIsTalent writes the raw int, and isTalent() reads it as a flag.
     */
    public static class TalentData implements Serializable {

        private int isTalent;// 是否是能人0 否 1 是
        private String skipModel;// 跳转连接
        private String talentBgPic;
        private String talentDesc;
        private String talentTitle;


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
         * True only for 1; 0 and any other value read as not a talent.
         */
        public boolean isTalent() {
            return isTalent == 1;
        }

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

    /**
     * Card text, pictures, a url and a skipModel string, with getters only, so its values come
     * solely from whatever fills the fields.
     */
    public static class VipCard {

        public String getIntroduce() {
            return introduce;
        }

        public String getLittleTipPic() {
            return littleTipPic;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getSmallVipUrl() {
            return smallVipUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVipPic() {
            return vipPic;
        }

        private String introduce;
        private String littleTipPic;
        private String skipModel;
        private String smallVipUrl;
        private String title;
        private String vipPic;

    }

    public static class MineIndexDataResponse extends Login.LoginResponseData {
        private GetAdList.AdInfo adInfo;

        private List<HomeIndexData.HomeToolListData> clincIcons;
        private long collectionCount;
        private long couponCount;
        private List<HomeIndexData.HomeToolListData> eduIcons;
        private long followerCount;
        private long yuandouCount;
        private int signStatus;

        private List<HomeIndexData.HomeToolListData> toolsIcons;
        private List<HomeIndexData.HomeToolListData> vipRightsIcons;
        private List<HomeIndexData.HomeToolListData> zhenxuanIcons;
        private int vipStatus;

        private VipCard vipCard;

        private TalentData talent;

        public GetAdList.AdInfo getAdInfo() {
            return adInfo;
        }

        public List<HomeIndexData.HomeToolListData> getClincIcons() {
            return clincIcons;
        }

        public long getCollectionCount() {
            return collectionCount;
        }

        public long getCouponCount() {
            return couponCount;
        }

        public List<HomeIndexData.HomeToolListData> getEduIcons() {
            return eduIcons;
        }

        public long getFollowerCount() {
            return followerCount;
        }

        public TalentData getTalent() {
            return talent;
        }

        public List<HomeIndexData.HomeToolListData> getToolsIcons() {
            return toolsIcons;
        }

        public VipCard getVipCard() {
            return vipCard;
        }

        public List<HomeIndexData.HomeToolListData> getVipRightsIcons() {
            return vipRightsIcons;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public long getYuandouCount() {
            return yuandouCount;
        }

        public List<HomeIndexData.HomeToolListData> getZhenxuanIcons() {
            return zhenxuanIcons;
        }

        /**
         * True only when signStatus is 1; any other value means not signed.
         */
        public boolean isSignSuccess() {
            return signStatus == 1;
        }

        /**
         * Unlike the other flags, any positive vipStatus counts: 1 or 2 both give true, while 0 or
         * a negative value gives false.
         */
        public boolean isVip() {
            return vipStatus > 0;
        }

        /**
         * This and setTalent are the only setters on the response; they let the ad and talent data
         * be replaced after the object is built, while the other fields can only be read.
         */
        public void setAdInfo(GetAdList.AdInfo adInfo) {
            this.adInfo = adInfo;
        }

        public void setTalent(TalentData talent) {
            this.talent = talent;
        }
    }
}

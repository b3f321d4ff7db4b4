/*
 * Requests one page of tribe entries together with the VIP group icons for members and
 * non-members, ads and a stripe banner. Callers choose only the page number, and the page size
 * stays at 20. The response extends NewCommonPageData for paging. Each TribeInfo reuses the
 * KnowledgeBean fields and adds counts, images and jump data, and it offers the counts both as
 * display strings and as raw ints.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.biz.vip.model.VipStripeBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.util.Util;

import java.util.List;

//伙伴
public class GetTribeInfoList extends APIBaseRequest<GetTribeInfoList.GetTribeInfoListRsp> {

    private int pageNumber;

    /**
     * Stays at 20 because no constructor or setter changes it.
     */
    private int pageSize = 20;

    public GetTribeInfoList(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_GATEWAY + "/vip/getTribeInfo";
    }


    public class GetTribeInfoListRsp extends NewCommonPageData {
        private List<HomeIndexData.HomeToolListData> vipGroupIcons;
        private List<HomeIndexData.HomeToolListData> vipGroupIconsNoVip;
        private List<TribeInfo> tribeInfoList;
        private List<GetAdList.AdInfo> adInfoList;
        private VipStripeBean stripe;

        public List<GetAdList.AdInfo> getAdInfoList() {
            return adInfoList;
        }

        /**
         * Returns the member icon list; the non-member list can only be reached through
         * getFirstEntranceNoVip.
         */
        public List<HomeIndexData.HomeToolListData> getEntranceList() {
            return vipGroupIcons;
        }

        /**
         * Takes index 0 of the member icons through Util.getItem, so a caller that shows a single
         * entrance gets the first one in the list.
         */
        public HomeIndexData.HomeToolListData getFirstEntrance() {
            return Util.getItem(vipGroupIcons, 0);
        }

        public HomeIndexData.HomeToolListData getFirstEntranceNoVip() {
            return Util.getItem(vipGroupIconsNoVip, 0);
        }

        public VipStripeBean getStripe() {
            return stripe;
        }

        public List<TribeInfo> getTribeInfoList() {
            return tribeInfoList;
        }
    }


    /**
     * Static nested class, so list items can be built without a GetTribeInfoList instance;
     * setImgList is its only setter.
     */
    public static class TribeInfo extends GetKnowledgeDetail.KnowledgeBean {

        private int commentCount;
        private String extContent;
        private String iconImg;
        private List<String> imgList;
        private int isTop;
        private String jumpSkipModelVal;
        private String moduleCode;
        private int readCount;
        private int suitType;

        /**
         * Turns a negative count into "0" for display, so commentCount -3 returns "0" and 15
         * returns "15"; getCommentCountInt gives the raw value.
         */
        public String getCommentCount() {
            return commentCount >= 0 ? String.valueOf(commentCount) : "0";
        }

        public int getCommentCountInt() {
            return commentCount;
        }

        public String getExtContent() {
            return extContent;
        }

        public String getIconImg() {
            return iconImg;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public int getIsTop() {
            return isTop;
        }

        public String getJumpSkipModelVal() {
            return jumpSkipModelVal;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        /**
         * Uses the same clamping as getCommentCount: readCount -1 gives "0" and 240 gives "240";
         * getReadCountInt keeps negatives.
         */
        public String getReadCount() {
            return readCount >= 0 ? String.valueOf(readCount) : "0";
        }

        public int getReadCountInt() {
            return readCount;
        }

        public int getSuitType() {
            return suitType;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }
    }

}

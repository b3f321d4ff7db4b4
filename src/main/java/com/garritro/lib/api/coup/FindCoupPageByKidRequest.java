/*
 * Requests one page of coup items for a given kid and models the reply. The constructor stores a
 * starting item id, a page size and the kid, and getUrl points at the fixed
 * APIConfig.COUP_LIST_BY_KID endpoint. The response carries top-level paging counts plus two
 * CoupPage blocks, a regular list and a hot list, each holding CoupDetail items with their own
 * paging counts. CoupDetail mixes server fields with client-side flags, such as expanded, hot and
 * ad state, that list code can set after the items arrive.
 */
package com.garritro.lib.api.coup;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.user.CommonUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName FindCoupPageByKidRequest
 * @Desc 根据宝宝id，获取该宝宝晒单列表
 */
public class FindCoupPageByKidRequest extends APIBaseRequest<FindCoupPageByKidRequest.FindMyCoupPageResponseData> {

    private int id;
    private int pageSize;
    private int kid;

    /**
     * The firstCoupId argument is kept in the field id, so the parameter and field names differ;
     * no argument is range-checked, and zero or negative values pass through unchanged.
     */
    public FindCoupPageByKidRequest(int firstCoupId, int pageSize, int kid) {
        this.id = firstCoupId;
        this.pageSize = pageSize;
        this.kid = kid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_LIST_BY_KID;
    }


    /**
     * Extends BaseResponseData, unlike CoupDetailResponseData below; its four paging counts sit
     * beside the ones inside each CoupPage, so callers must choose which set to read.
     */
    public static class FindMyCoupPageResponseData extends BaseResponseData {
        private int total;
        private int totalPages;
        private int pageNumber;
        private int pageSize;
        /**
         * Nothing here assigns a default, so either page stays null unless it is populated.
         */
        private CoupPage coupPage;//列表
        private CoupPage hotCoupPage;//列表


        public CoupPage getCoupPage() {
            return coupPage;
        }

        public CoupPage getHotCoupPage() {
            return hotCoupPage;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One paged block: the item list plus its own total, totalPages, pageNumber and pageSize,
         * all zero until populated.
         */
        public static class CoupPage {
            private List<CoupDetailResponseData.CoupDetail> content;

            private int total;
            private int totalPages;
            private int pageNumber;
            private int pageSize;

            /**
             * Returns the list reference itself, not a copy, so changes a caller makes show up in
             * this page.
             */
            public List<CoupDetailResponseData.CoupDetail> getContent() {
                return content;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotal() {
                return total;
            }

            public int getTotalPages() {
                return totalPages;
            }
        }
    }

    /**
     * Wraps a single CoupDetail under the field coup and does not extend BaseResponseData.
     */
    public static class CoupDetailResponseData {
        private CoupDetail coup;


        public CoupDetail getCoup() {
            return coup;
        }

        /**
         * Because the class implements Serializable, Java serialization of an item also walks
         * commonUserInfo and adInfoList, so the values in those fields must be serializable
         * whenever they are set, or writing the item fails.
         */
        public static class CoupDetail implements Serializable {
            private int id;
            private int userId;
            private int kid;
            private String content;
            /**
             * Kept as the raw int; hasPic() reports true only for 1, so 0, 2 or any other value
             * reads as no picture.
             */
            private int hasPic;
            private List<String> pickeys;
            private int hotCount;
            private int fromType;// 1为普通的晒单，2为宝宝日记
            /**
             * These are two separate counters: collectionNums backs getCollectionNum and
             * setCollectionNum, while collectionCount backs getCollectionCount and has no setter.
             */
            private int collectionNums;
            private String createTime;
            private String updateTime;
            private String nickname;
            private String bcpTitle;
            private String ico;
            private int collectionCount;
            private int commentCount;
            private int praiseCount;
            private boolean isCollection;
            private boolean isPraise;
            private int shareNum;
            /**
             * Also exposed through getShareUrl and setShareUrl, so both accessor pairs read and
             * write this one field.
             */
            private String shareurl;//分享链接

            private int mcid;
            private String relbody;
            private String monthday;//发布时间
            private CommonUserInfo commonUserInfo;//每个对应的用户的信息

            private int pageid;
            private String expected_date;
            private String babyname;
            private String birthday;
            private String bcp_user_type;
            private int babyYear;
            private int babyMonth;
            private int babyDay;
            private String us_city;
            private String us_province;
            private String knowledgeTitle;
            private boolean isExpanded;//记录当前评论是否有展开状态
            /**
             * Exposed as isFollowed and setFollowed rather than under the field's own name.
             */
            private boolean isFollow;

            private boolean isHot = false; //是否是热门晒单

            private boolean isAd = false; // 是否是广告


            /**
             * Stays null unless it is filled, for example through setAdInfoList.
             */
            private List<GetAdList.AdInfo> adInfoList;

            public List<GetAdList.AdInfo> getAdInfoList() {
                return adInfoList;
            }

            public void setAdInfoList(List<GetAdList.AdInfo> adInfoList) {
                this.adInfoList = adInfoList;
            }

            public int getShareNum() {
                return shareNum;
            }

            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public boolean isFollowed() {
                return isFollow;
            }

            public void setFollowed(boolean followed) {
                this.isFollow = followed;
            }

            public boolean isExpanded() {
                return isExpanded;
            }

            public void setExpanded(boolean expanded) {
                isExpanded = expanded;
            }

            public boolean isHot() {
                return isHot;
            }

            /**
             * Named setIsHot, not setHot; the flag starts false and no other member in this class
             * changes it.
             */
            public void setIsHot(boolean hot) {
                isHot = hot;
            }

            public boolean isAd() {
                return isAd;
            }

            public void setIsAd(boolean isAd) {
                this.isAd = isAd;
            }

            public int getId() {
                return id;
            }

            public boolean hasPic() {
                return hasPic == 1;
            }

            public void setHasPic(int hasPic) {
                this.hasPic = hasPic;
            }

            public boolean isCollection() {
                return isCollection;
            }

            public void setCollection(boolean collection) {
                isCollection = collection;
            }

            public int getKid() {
                return kid;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * Returns bcpTitle, and setCoupTitle writes that same field.
             */
            public String getCoupTitle() {
                return bcpTitle;
            }

            public String getIco() {
                return ico;
            }

            public int getCollectionNum() {
                return collectionNums;
            }

            public int getCollectionCount() {
                return collectionCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getShareUrl() {
                return shareurl;
            }

            /**
             * Reads monthday, which setPublishTime also writes.
             */
            public String getPublishTime() {
                return monthday;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Returns the raw bcp_user_type string unchanged; no mapping is applied here.
             */
            public String getUserStatus() {
                return bcp_user_type;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getBabyname() {
                return babyname;
            }

            public String getExpectedDate() {
                return expected_date;
            }

            public int getBabyDay() {
                return babyDay;
            }

            public int getBabyMonth() {
                return babyMonth;
            }

            public int getBabyYear() {
                return babyYear;
            }

            public String getUsProvince() {
                return us_province;
            }

            public String getUsCity() {
                return us_city;
            }

            public String getContent() {
                return content;
            }

            public CommonUserInfo getCommonUserInfo() {
                return commonUserInfo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getRelBody() {
                return relbody;
            }

            public int getPageid() {
                return pageid;
            }

            public List<String> getPicKeys() {
                return pickeys;
            }

            public boolean isPraise() {
                return isPraise;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getMcid() {
                return mcid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPicKeys(List<String> picKeys) {
                this.pickeys = picKeys;
            }

            public void setCollectionNum(int collectionNum) {
                this.collectionNums = collectionNum;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setKid(int kid) {
                this.kid = kid;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setCoupTitle(String coupTitle) {
                this.bcpTitle = coupTitle;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setBabyname(String babyname) {
                this.babyname = babyname;
            }

            public void setPraise(boolean praise) {
                isPraise = praise;
            }

            public void setUs_city(String us_city) {
                this.us_city = us_city;
            }

            public void setUs_province(String us_province) {
                this.us_province = us_province;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCommonUserInfo(CommonUserInfo commonUserInfo) {
                this.commonUserInfo = commonUserInfo;
            }

            public void setPublishTime(String publishTime) {
                this.monthday = publishTime;
            }

            public void setShareUrl(String shareUrl) {
                this.shareurl = shareUrl;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setHotCount(int hotCount) {
                this.hotCount = hotCount;
            }

            public int getHotCount() {
                return hotCount;
            }

            public void setFromType(int fromType) {
                this.fromType = fromType;
            }

            public int getFromType() {
                return fromType;
            }

            /**
             * True only when fromType is 2; the default 0 and every other value give false.
             */
            public boolean isBabyDailyCoup() {
                return 2 == fromType;
            }

            public String getKnowledgeTitle() {
                return knowledgeTitle;
            }

            public void setKnowledgeTitle(String knowledgeTitle) {
                this.knowledgeTitle = knowledgeTitle;
            }

            /**
             * TextUtils.isEmpty treats both a null and an empty relbody as having no recommended
             * content, so an item whose relbody was never set returns true.
             */
            public boolean isNoRecommendContent() {
                return TextUtils.isEmpty(relbody);
            }

            /**
             * Leaves every field at its default, with isHot and isAd false, so the setters can
             * fill the item one field at a time.
             */
            public CoupDetail() {
            }

            /**
             * Builds a minimal item from id, ico, name, content and praise count; name goes into
             * nickname, and every other field keeps its default.
             */
            public CoupDetail(int id, String ico, String name, String content, int praiseCount) {
                this.id = id;
                this.content = content;
                this.nickname = name;
                this.praiseCount = praiseCount;
                this.ico = ico;
            }
        }
    }

}

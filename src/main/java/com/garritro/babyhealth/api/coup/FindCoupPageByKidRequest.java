/*
 * Builds a paged coup-list request filtered by baby id and defines the data shapes its response is
 * read into. The request holds an id, a page size chosen by the caller and the kid, and getUrl
 * returns COUP_LIST_BY_KID. FindMyCoupPageResponseData is the typed response: it carries two
 * CoupPage blocks, an ordinary page and a hot page, plus its own top-level paging counters. Each
 * CoupPage lists CoupDetail items. CoupDetail is the per-post model, declared inside
 * CoupDetailResponseData, and its setters allow local changes to praise, collection, follow and
 * expanded state.
 */
package com.garritro.babyhealth.api.coup;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.CommonUserInfo;

import java.io.Serializable;
import java.util.List;

public class FindCoupPageByKidRequest extends APIBaseRequest<FindCoupPageByKidRequest.FindMyCoupPageResponseData>{
    private int id;
    private int pageSize;//一页的数目
    private int kid;//宝宝id

    public FindCoupPageByKidRequest(int id, int pageSize, int kid) {
        this.id = id;
        this.pageSize = pageSize;
        this.kid = kid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_LIST_BY_KID;
    }

    /**
     * Wraps a single coup field. CoupDetail, declared here, is also the element type of
     * CoupPage.content, so list rows and single details share one model.
     */
    public static class CoupDetailResponseData
    {
        private CoupDetail coup;
        public CoupDetail getCoup()
        {
            return coup;
        }

        /**
         * Most fields here have no setter, so they keep whatever the parsed response or the
         * constructor gave them. The setters cover counts and flags that can change after loading.
         */
        public static class CoupDetail implements Serializable{
            private int id;//coupId
            private String content;//内容
            private int kid;//宝宝id
            private int userId;
            private String createTime;
            private int praiseCount;
            private boolean isPraise;
            private boolean isCollection;
            private int commentCount;
            private int collectionCount;
            private String ico;
            private boolean isFollow;
            private String nickname;
            private String babyname;
            private String birthday;
            private int babyYear;
            private int babyMonth;
            private int babyDay;
            /**
             * An explicit false, the same as the Java default. It changes only through setIsHot.
             */
            private boolean isHot = false;
            private List<String> pickeys;//所有上传的图片key
            private String relbody;
            private String shareurl;//分享url
            private int shareNum;
            private int collectionNums;
            private int mcid;
            private boolean isExpanded;//是否展开
            /**
             * Kept as an int flag. hasPic() counts only the value 1 as true, so 0, 2 or any other
             * value reads as no picture.
             */
            private int hasPic;//是否包含图片
            private CommonUserInfo commonUserInfo;
            private String bcpTitle;
            private int hotCount;

            /**
             * These are read through getUsProvince and getUsCity but written through
             * setUs_province and setUs_city.
             */
            private String us_province, us_city;
            private int fromType;
            private String knowledgeTitle;
            private String expected_date;
            private String bcp_user_type;
            private String updateTime;
            /**
             * Holds the publish time. setPublishTime and getPublishTime use this field, not
             * createTime.
             */
            private String monthday;

            /**
             * Exposed only through getPageid. Nothing here sets it.
             */
            private int pageid;
            /**
             * Sets only id, ico, nickname, content and praiseCount. Every other field stays at its
             * default (null, 0 or false), so, for example, hasPic() is false and getPicKeys() is
             * null until they are set.
             */
            public CoupDetail(int id, String ico, String nickname, String content, int praiseCount) {
                this.id = id;
                this.content = content;
                this.nickname = nickname;
                this.praiseCount = praiseCount;
                this.ico = ico;
            }

            public CommonUserInfo getCommonUserInfo() {
                return commonUserInfo;
            }

            public void setCommonUserInfo(CommonUserInfo commonUserInfo) {
                this.commonUserInfo = commonUserInfo;
            }

            /**
             * True when relbody is null or empty, per TextUtils.isEmpty. No setter or constructor
             * here assigns relbody.
             */
            public boolean isNoRecommendContent() {
                return TextUtils.isEmpty(relbody);
            }

            public String getRelBody() {
                return relbody;
            }


            /**
             * Backed by the isFollow field, although the accessor pair is named
             * isFollowed/setFollowed.
             */
            public boolean isFollowed() {
                return isFollow;
            }

            public void setFollowed(boolean followed) {
                isFollow = followed;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it are seen by
             * every holder of this detail.
             */
            public List<String> getPicKeys() {
                return pickeys;
            }

            public void setPicKeys(List<String> picKeys) {
                this.pickeys = picKeys;
            }

            public String getShareUrl() {
                return shareurl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareurl = shareUrl;
            }

            public boolean isExpanded() {
                return isExpanded;
            }

            public void setExpanded(boolean expanded) {
                isExpanded = expanded;
            }

            public boolean hasPic() {
                return hasPic==1;
            }

            public void setHasPic(int isHasPic){
                hasPic = isHasPic;
            }

            public int getShareNum() {
                return shareNum;
            }

            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }

            /**
             * Reads collectionNums, a separate field from the collectionCount read by
             * getCollectionCount. setCollectionNum updates only collectionNums.
             */
            public int getCollectionNum() {
                return collectionNums;
            }

            public void setCollectionNum(int collectionNum) {
                this.collectionNums = collectionNum;
            }

            /**
             * The title is stored in bcpTitle. This getter and the setter below only rename it.
             */
            public String getCoupTitle() {
                return bcpTitle;
            }

            public void setCoupTitle(String coupTitle) {
                this.bcpTitle = coupTitle;
            }

            public void setPublishTime(String publishTime) {
                this.monthday = publishTime;
            }

            public String getExpectedDate(){
                return expected_date;
            }

            /**
             * Returns the raw bcp_user_type string unchanged.
             */
            public String getUserStatus() {
                return bcp_user_type;
            }

            public String getPublishTime() {
                return monthday;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setContent(String content){
                this.content = content;
            }

            public int getMcid() {
                return mcid;
            }

            public void setCollection(boolean collection) {
                isCollection = collection;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setPraise(boolean praise) {
                isPraise = praise;
            }

            public void setBirthday(String birthday){
                this.birthday = birthday;
            }

            public void setKnowledgeTitle(String topic)
            {
                knowledgeTitle = topic;
            }

            public void setKid(int kid)
            {
                this.kid = kid;
            }

            public boolean isCollection() {
                return isCollection;
            }

            public boolean isPraise() {
                return isPraise;
            }

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getKid() {
                return kid;
            }

            public int getUserId() {
                return userId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount){
                this.praiseCount = praiseCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getCollectionCount() {
                return collectionCount;
            }

            public String getBabyname() {
                return babyname;
            }

            public String getNickname() {
                return nickname;
            }

            public String getIco() {
                return ico;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getBabyYear() {
                return babyYear;
            }

            public int getBabyMonth() {
                return babyMonth;
            }

            public int getBabyDay() {
                return babyDay;
            }

            public String getKnowledgeTitle(){
                return knowledgeTitle;
            }

            public void setUserId(int userId){
                this.userId = userId;
            }

            public String getUsProvince() {
                return us_province;
            }

            public String getUsCity() {
                return us_city;
            }

            public void setUs_province(String us_province) {
                this.us_province = us_province;
            }

            public void setUs_city(String us_city) {
                this.us_city = us_city;
            }

            public void setIsHot(boolean isHot){
                this.isHot = isHot;
            }

            public boolean isHot(){
                return this.isHot;
            }

            public void setHotCount(int hotCount) {
                this.hotCount = hotCount;
            }

            public int getHotCount() {
                return hotCount;
            }

            public int getPageid() {
                return pageid;
            }

            /**
             * True only when fromType is exactly 2. For example, fromType 0 or 1 gives false.
             */
            public boolean isBabyDailyCoup(){
                return 2 == fromType;
            }

            public int getFromType() {
                return fromType;
            }
        }
    }

    /**
     * The top-level pageNumber, pageSize, total and totalPages are fields separate from the
     * counters inside coupPage and hotCoupPage. Nothing here copies or derives one set from the
     * other.
     */
    public static class FindMyCoupPageResponseData extends BaseResponseData {
        private CoupPage coupPage;
        private CoupPage hotCoupPage;
        private int pageNumber;
        private int pageSize;
        private int total;
        private int totalPages;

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

        public CoupPage getCoupPage() {
            return coupPage;
        }

        public CoupPage getHotCoupPage() {
            return hotCoupPage;
        }

        /**
         * A page block whose counters are kept exactly as received. Its content holds the
         * CoupDetail rows for that page.
         */
        public static class CoupPage {
            private int pageNumber;
            private int pageSize;
            private int total;
            private int totalPages;
            private List<CoupDetailResponseData.CoupDetail> content;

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
             * Returns the list field directly, so edits to it or to its items affect this page
             * object.
             */
            public List<CoupDetailResponseData.CoupDetail> getContent() {
                return content;
            }
        }
    }
}

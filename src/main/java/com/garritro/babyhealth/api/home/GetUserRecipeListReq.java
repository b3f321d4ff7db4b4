/*
 * Describes a paged request for recipes, either those of one user or those the current user has
 * praised. The two constructors set the mode: one takes a uid and leaves the praised flag false,
 * and the other sets uid to -1 and takes the flag. getUrl turns the flag into one of two
 * endpoints. The reply wraps one page object whose content list decides isEmpty. The nested types
 * are inner, not static, classes, so code that creates them directly needs an enclosing
 * GetUserRecipeListReq instance.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.user.CommonUserInfo;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class GetUserRecipeListReq extends APIBaseRequest<GetUserRecipeListReq.GetUserRecipeListRsp> {
    private int uid;
    private int pageNumber;
    private int pageSize;

    /**
     * Picks the endpoint in getUrl and stays false unless the second constructor sets it; it
     * carries the OmittedAnnotation, unlike the paging fields.
     */
    @OmittedAnnotation
    private boolean mIsPraised = false;

    public GetUserRecipeListReq(int uid, int pageNumber) {
        this.uid = uid;
        this.pageNumber = pageNumber;
        // Page size is fixed at 10 in both constructors and has no setter.
        this.pageSize = 10;
    }

    public GetUserRecipeListReq(int pageNumber, boolean isPraised) {
        // No user is named in this mode, so uid is set to -1 while the flag decides the endpoint.
        this.uid = -1;
        this.pageNumber = pageNumber;
        this.mIsPraised = isPraised;
        this.pageSize = 10;
    }

    @Override
    public String getUrl() {
        // With the flag false the result is USER_RECIPE_LIST, with it true PRAISED_RECIPE_LIST.
        return !mIsPraised ? APIConfig.USER_RECIPE_LIST : APIConfig.PRAISED_RECIPE_LIST;
    }

    public class GetUserRecipeListRsp extends BaseResponseData {
        private GetPraisedRecipePage rs;

        public GetPraisedRecipePage getPage() {
            return rs;
        }

        @Override
        public boolean isEmpty() {
            // Empty when the page is missing or Util.getCount reports zero entries in its content;
            // a page with total 30 but an empty content list still counts as empty.
            return rs == null || Util.getCount(rs.getContent()) == 0;
        }
    }

    /**
     * Page metadata comes back as given: pageNumber, pageSize, total and totalPages are not
     * checked against content.
     */
    public class GetPraisedRecipePage {
        private List<RecipeInfor> content;
        private int pageNumber;
        private int pageSize;
        private int total;
        private int totalPages;

        public List<RecipeInfor> getContent() {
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

    /**
     * Carries two ids: getRecipeId returns rid and getId returns id, so pick the one the caller
     * needs.
     */
    public class RecipeInfor implements Serializable {
        private int rid;
        private int id;
        private int uid;
        private int month;
        private int startMonth;
        private int endMonth;
        private String monthInfo;
        private String name;
        private String foodMaterials;
        private String updateTime;
        private String createTime;
        private String usNickname; // 用户昵称
        private String usIco; // 用户头像
        private String usBirthday; // 用户生日
        private String usProvince; // 用户所在省份
        private String usCity; // 用户所在城市
        private String pic; // 大图
        private String shareUrl; // 分享链接
        private String monthday;
        private String content;
        private int useTime;
        private CommonUserInfo commonUserInfo;

        private int isPraise;
        private int isCollection;
        private int collectionNums;
        private int praisecount;
        private int commentcount;
        private int shareNum;

        public int getPraiseCount() {
            return praisecount;
        }

        public int getUid() {
            return uid;
        }

        public int getStartMonth() {
            return startMonth;
        }

        public int getEndMonth() {
            return endMonth;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIcon() {
            return usIco;
        }

        public String getNickName() {
            return usNickname;
        }

        public String getMonthInfo() {
            return monthInfo;
        }

        public String getUsBirthday() {
            return usBirthday;
        }

        public int getUseTime() {
            return useTime;
        }

        public String getUsCity() {
            return usCity;
        }

        public String getUsProvince() {
            return usProvince;
        }

        public int getRecipeId() {
            return rid;
        }

        /**
         * True only for code 1; setIsPraise writes 1 or 0 to match.
         */
        public boolean isPraised() {
            return isPraise == 1;
        }

        public boolean isCollected() {
            return isCollection == 1;
        }

        public int getId() {
            return id;
        }

        public int getCollectionNum() {
            return collectionNums;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getCommentCount() {
            return commentcount;
        }

        public String getMaterials() {
            return foodMaterials;
        }

        public int getMonth() {
            return month;
        }

        public int getShareNum() {
            return shareNum;
        }

        /**
         * Returns the monthday string, not createTime or updateTime.
         */
        public String getPublishTime() {
            return monthday;
        }

        /**
         * Only the flag changes; collectionNums is left as it was, so a caller that toggles
         * collection must also call setCollectionNum to keep the count in step.
         */
        public void setIsCollected(boolean isCollected) {
            isCollection = isCollected ? 1 : 0;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise ? 1 : 0;
        }

        public void setCollectionNum(int num) {
            collectionNums = num;
        }

        public void setPraiseCount(int count) {
            praisecount = count;
        }

        public void setCommentCount(int count) {
            commentcount = count;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public CommonUserInfo getCommonUserInfo() {
            return commonUserInfo;
        }

    }
}

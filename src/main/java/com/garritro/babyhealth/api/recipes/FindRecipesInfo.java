/*
 * Fetches one recipe by its int id and types the answer as FindRecipesInfoResponseData, which
 * bundles three parts. RecipesDetail holds the recipe's text, images and per-member flags,
 * CommonUserInfo holds the author, and PraiseUser holds a total count with a list of praising
 * members. RecipesDetail has setters only for the praise count, praise flag, collection flag and
 * follow flag. These four can therefore be changed in place on the loaded object, while every
 * other field stays as the server sent it. All nested data types are Serializable.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.CommonUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A recipe's details: the recipe, its author and the first page of members who praised it.
 */
public class FindRecipesInfo extends APIBaseRequest<FindRecipesInfo.FindRecipesInfoResponseData> {

    /**
     * Recipe id, set once by the constructor and the request's only input.
     */
    private int id;

    public FindRecipesInfo(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/recipes/findRecipesInfo";
    }

    public static class FindRecipesInfoResponseData extends BaseResponseData {
        private RecipesDetail recipes;
        private CommonUserInfo commonUserInfo;
        private PraiseUser praiseUser;

        public RecipesDetail getRecipes() {
            return recipes;
        }

        public CommonUserInfo getCommonUserInfo() {
            return commonUserInfo;
        }

        public PraiseUser getPraiseUser() {
            return praiseUser;
        }
    }

    /**
     * total is a separate number from content, so a screen showing how many praised the recipe
     * reads total rather than content.size(); for example, total 35 with 10 entries listed.
     */
    public static class PraiseUser implements Serializable {
        private int total;
        private List<PraiseInfoContent> content;

        public int getTotal() {
            return total;
        }

        public List<PraiseInfoContent> getContent() {
            return content;
        }
    }

    /**
     * Unlike RecipesDetailImg, every field here has a setter, so an entry can also be built or
     * edited locally and not only parsed.
     */
    public static class PraiseInfoContent implements Serializable {
        private int userId;
        private String nickname;
        private String usIco;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsIco() {
            return usIco;
        }

        public void setUsIco(String usIco) {
            this.usIco = usIco;
        }
    }

    /**
     * One picture of the recipe: an id with its URL in picUrl, read-only after parsing.
     */
    public static class RecipesDetailImg implements Serializable {
        private int id;
        private String picUrl;

        public int getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    public static class RecipesDetail implements Serializable {
        private int id;
        private int uid;
        private String usNickname;
        private String name;
        private String content;
        private String foodMaterials;
        private String pic;
        private String monthInfo;
        private int useTime;
        private List<RecipesDetailImg> recipesImg;
        /**
         * praiseCount and isPraise are separate fields, so changing one through its setter leaves
         * the other as it was. For example, setting isPraise to 1 keeps praiseCount at 12 until
         * setPraiseCount(13) is also called.
         */
        private int praiseCount;
        private int isPraise;
        /**
         * isCollection is an int like isPraise, whereas followed is a boolean, so the flags are
         * tested in different ways.
         */
        private int isCollection;
        private boolean followed;
        private String shareUrl;
        /**
         * Six string fields share one declaration; each has only a getter.
         */
        private String usIco, publishTime, createTime, usBirthday, usProvince, usCity;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getUsNickname() {
            return usNickname;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getFoodMaterials() {
            return foodMaterials;
        }

        public String getPic() {
            return pic;
        }

        public String getMonthInfo() {
            return monthInfo;
        }

        public int getUseTime() {
            return useTime;
        }

        public List<RecipesDetailImg> getRecipesImg() {
            return recipesImg;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getUsIco() {
            return usIco;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUsBirthday() {
            return usBirthday;
        }

        public String getUsProvince() {
            return usProvince;
        }

        public String getUsCity() {
            return usCity;
        }
    }
}

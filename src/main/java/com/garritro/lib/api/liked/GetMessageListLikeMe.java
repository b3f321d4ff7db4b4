/*
 * Requests one page from APIConfig.MESSAGE_LIKE_ME and models the reply. The reply is a page
 * object with a list of entries, each holding an item, the acting user, a type code and a time,
 * plus a totalNew count.
 */
package com.garritro.lib.api.liked;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.model.SimpleImage;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetMessageListLikeMe extends APIBaseRequest<GetMessageListLikeMe.GetMessageListLikeMeRsp> {

    public static final int PRAISE_TYPE = 0;//赞过我的
    public static final int REFIEL_TYPE = 1;//留言过我的

    private int pageNumber;

    /**
     * Fixed at 30; no constructor or setter changes it, so every page asks for 30 entries.
     */
    private int pageSize = 30;

    /**
     * The index is stored unchanged as pageNumber; no offset is applied here.
     */
    public GetMessageListLikeMe(int pageIndex) {
        this.pageNumber = pageIndex;
    }

    @Override
    public String getUrl() {
        return APIConfig.MESSAGE_LIKE_ME;
    }

    public class GetMessageListLikeMeRsp extends NewCommonPageData {

        private List<LikedListItem> list;

        private int totalNew;

        public List<LikedListItem> getList() {
            return list;
        }

        public int getTotalNew() {
            return totalNew;
        }

        /**
         * The page counts as empty when Util.getCount reports zero entries in list, whatever
         * totalNew holds; for example, an empty list with totalNew 5 is still empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(list) == 0;
        }
    }

    /**
     * These nested types are inner, not static, classes, so each instance is tied to an enclosing
     * GetMessageListLikeMe object.
     */
    public class LikedListItem {
        private LikedItem item;
        private int likedType;
        private long likedAt;

        private LikedUser user;

        public LikedItem getItem() {
            return item;
        }

        public long getLikedAt() {
            return likedAt;
        }

        public int getLikedType() {
            return likedType;
        }

        public LikedUser getUser() {
            return user;
        }
    }

    public class LikedItem {
        private String id;
        private String title;
        private String content;
        private String modelCode;
        private String skipModel;
        private List<SimpleImage> imgList;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public List<SimpleImage> getImgList() {
            return imgList;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getTitle() {
            return title;
        }
    }

    public class LikedUser {
        private String id;
        private String nickName;
        private String ico;

        public String getIco() {
            return ico;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickName;
        }
    }
}

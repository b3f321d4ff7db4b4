/*
 * Describes one call to the talent listing endpoint. The request carries a page number, a page
 * size and a talent tag id. The response pairs a list of talent tags with one page of talent
 * users: FindTalentsRspData is the root, its talent_users field is a TalentUsers page, and that
 * page's content list holds one Content entry per listed user. Most response members can only be
 * read; setters exist only on TalentTags, on the content list of TalentUsers and on the follow
 * flag of Content.
 */
package com.garritro.babyhealth.api.talents;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Tag;

import java.util.List;

/**
 * 种草页接口
 */
public class FindTalents extends APIBaseRequest<FindTalents.FindTalentsRspData> {

    /**
     * Page index, page size and tag filter are set once in the constructor and have no setters, so
     * a new request object is needed for each page or tag.
     */
    private int pageNumber;
    private int pageSize;
    private int talentTagId;

    public FindTalents(int pageNumber, int pageSize, int talentTagId) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.talentTagId = talentTagId;
    }

    @Override
    public String getUrl() {
        // The path is appended straight to APIConfig.USER_INFOR_BASE with no separator added, so a
        // trailing slash on the base would give a doubled slash.
        return APIConfig.USER_INFOR_BASE + "/talent/findTalents";
    }

    /**
     * Root of the response: the tag list, a tag id, one page of users, and an image string and a
     * text string carried alongside them.
     */
    public static class FindTalentsRspData extends BaseResponseData{
        private List<TalentTags> talent_tags;
        /**
         * This is a separate field from the request's talentTagId; the shown code never compares
         * the two.
         */
        private int talentTagId;
        private TalentUsers talent_users;
        private String talent_img;
        private String talent_text;

        public int getTalentTagId() {
            return talentTagId;
        }

        public String getTalent_img() {
            return talent_img;
        }

        public List<TalentTags> getTalent_tags() {
            return talent_tags;
        }

        public String getTalent_text() {
            return talent_text;
        }

        public TalentUsers getTalent_users() {
            return talent_users;
        }
    }

    /**
     * One selectable tag with an id, a display name and a tagIndex position; all three have
     * setters, so callers can build or edit tags locally.
     */
    public static class TalentTags{
        private int id;
        private int tagIndex;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTagIndex() {
            return tagIndex;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTagIndex(int tagIndex) {
            this.tagIndex = tagIndex;
        }
    }

    /**
     * Paging envelope for the user list; total, totalPages and hasnext are kept as received and
     * are not recomputed from content or pageSize here.
     */
    public static class TalentUsers{
        private List<Content> content;
        private int pageNumber;
        private int pageSize;
        private int total;
        private int totalPages;
        private boolean hasnext;

        public List<Content> getContent() {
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

        public boolean isHasnext() {
            return hasnext;
        }

        /**
         * This is the only setter on the page, so a caller can replace the user list while the
         * paging values stay as they were.
         */
        public void setContent(List<Content> content) {
            this.content = content;
        }
    }

    /**
     * One listed user, combining profile values (nickname, head image, fan and like counts, user
     * tags, children) with post-style values (title, description, photo, publish and update
     * times).
     */
    public static class Content{

        private int allcount;
        private String create_time;
        private int fansCount;
        private String nickname;

        private int user_type;
        private int status;
        private int likedCount;
        private int uid;
        private int id;

        private String info;
        private String description;
        private String tags;
        private String title;
        private String update_time;
        private String publish_time;
        private String photo;
        private String talentBgPic;
        private String skipModel;
        private String userHeadImg;

        private List<Tag> userTags;
        private List<Child> memberChilds;

        private boolean isFollow;

        public int getAllcount() {
            return allcount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public int getLikedCount() {
            return likedCount;
        }

        public List<Child> getMemberChilds() {
            return memberChilds;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public int getStatus() {
            return status;
        }

        public String getTags() {
            return tags;
        }

        public String getTalentBgPic() {
            return talentBgPic;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public List<Tag> getUserTags() {
            return userTags;
        }

        public int getUser_type() {
            return user_type;
        }

        public boolean isFollow() {
            return isFollow;
        }

        /**
         * Follow state is the only Content field with a setter, so a caller can flip it on an
         * existing entry in place.
         */
        public void setFollow(boolean follow) {
            isFollow = follow;
        }
    }

}

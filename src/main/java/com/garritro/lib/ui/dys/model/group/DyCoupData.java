/*
 * Holds one post card of a dynamic page and the pieces its view shows: title, content, author
 * info, images, videos, a linked item, an address, a share URL, publish time, and counters for
 * likes, collects and comments. Each counter is a CountData that stores its status and count as
 * strings. updateCount changes the count in place when the user does or undoes the action. The
 * nested DyCoupLinkData extends DyBaseData, so a link carries its own tap target and statistics.
 * Apart from CountData, all members are plain getters and setters.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import java.util.List;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

/**
 * A post (coup) card of a dynamic page.
 */
public class DyCoupData extends com.garritro.lib.ui.dys.model.base.DyBaseData implements java.io.Serializable {
    /**
     * false by default.
     */
    private boolean expand;
    private int sort;
    private String shipCode;
    private com.garritro.lib.ui.dys.model.base.DyTextData title;
    /**
     * collect, liked and comment are CountData: status "1" means the current user has done it, and
     * count is a numeric string.
     */
    private CountData collect;
    private List<DyImageData> imgList;
    private com.garritro.lib.ui.dys.model.base.DyTextData content;
    private DyMemberInfoData memberInfo;
    private CountData liked;
    private DyTextData positionType;
    private com.garritro.lib.ui.dys.model.base.DyImageData bgimg;
    private DyCoupRecommendData recommend;
    private DyTextData age;
    private DyTextData pubTime;
    /**
     * The linked item shown under the post; see DyCoupLinkData below.
     */
    private DyCoupLinkData refLink;
    private java.util.List<DyCoupData.VideoData> videoList;
    private DyBaseData address;
    private CountData comment;
    /**
     * commentHide and isCommentHide are separate fields with their own accessors, and setting one
     * leaves the other unchanged; the same holds for isCommentClosed.
     */
    private boolean commentHide;
    private java.util.List<DyRefTextLinkData> commentList;
    private String contentType;
    private com.garritro.lib.ui.dys.model.base.DyTextData shareUrl;
    private long time;
    private boolean isCommentClosed;
    private boolean isCommentHide;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public com.garritro.lib.ui.dys.model.base.DyTextData getTitle() {
        return title;
    }

    public void setTitle(com.garritro.lib.ui.dys.model.base.DyTextData title) {
        this.title = title;
    }

    public CountData getCollect() {
        return collect;
    }

    public void setCollect(CountData collect) {
        this.collect = collect;
    }

    public List<DyImageData> getImgList() {
        return imgList;
    }

    public void setImgList(List<DyImageData> imgList) {
        this.imgList = imgList;
    }

    public com.garritro.lib.ui.dys.model.base.DyTextData getContent() {
        return content;
    }

    public void setContent(com.garritro.lib.ui.dys.model.base.DyTextData content) {
        this.content = content;
    }

    public DyMemberInfoData getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(DyMemberInfoData memberInfo) {
        this.memberInfo = memberInfo;
    }

    public CountData getLiked() {
        return liked;
    }

    public void setLiked(CountData liked) {
        this.liked = liked;
    }

    public DyTextData getPositionType() {
        return positionType;
    }

    public void setPositionType(DyTextData positionType) {
        this.positionType = positionType;
    }

    public com.garritro.lib.ui.dys.model.base.DyImageData getBgimg() {
        return bgimg;
    }

    public void setBgimg(com.garritro.lib.ui.dys.model.base.DyImageData bgimg) {
        this.bgimg = bgimg;
    }

    public DyCoupRecommendData getRecommend() {
        return recommend;
    }

    public void setRecommend(DyCoupRecommendData recommend) {
        this.recommend = recommend;
    }

    public DyTextData getAge() {
        return age;
    }

    public void setAge(DyTextData age) {
        this.age = age;
    }

    public DyTextData getPubTime() {
        return pubTime;
    }

    public void setPubTime(DyTextData pubTime) {
        this.pubTime = pubTime;
    }

    public DyCoupLinkData getRefLink() {
        return refLink;
    }

    public void setRefLink(DyCoupLinkData refLink) {
        this.refLink = refLink;
    }

    public java.util.List<DyCoupData.VideoData> getVideoList() {
        return videoList;
    }

    public void setVideoList(java.util.List<DyCoupData.VideoData> videoList) {
        this.videoList = videoList;
    }

    public DyBaseData getAddress() {
        return address;
    }

    public void setAddress(DyBaseData address) {
        this.address = address;
    }

    public CountData getComment() {
        return comment;
    }

    public void setComment(CountData comment) {
        this.comment = comment;
    }

    public boolean isCommentHide() {
        return commentHide;
    }

    public void setCommentHide(boolean commentHide) {
        this.commentHide = commentHide;
    }

    public java.util.List<DyRefTextLinkData> getCommentList() {
        return commentList;
    }

    public void setCommentList(java.util.List<DyRefTextLinkData> commentList) {
        this.commentList = commentList;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public com.garritro.lib.ui.dys.model.base.DyTextData getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(com.garritro.lib.ui.dys.model.base.DyTextData shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isIsCommentClosed() {
        return isCommentClosed;
    }

    public void setIsCommentClosed(boolean isCommentClosed) {
        this.isCommentClosed = isCommentClosed;
    }

    public boolean isIsCommentHide() {
        return isCommentHide;
    }

    public void setIsCommentHide(boolean isCommentHide) {
        this.isCommentHide = isCommentHide;
    }

    public static class CountData implements java.io.Serializable {
        private String status;
        private String count;
        private String name;

        /**
         * Returns the raw status string, whereas getStatus below turns it into a boolean.
         */
        public String getStatusText() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** true when the current user has done it ("1"). */
        public boolean getStatus() {
            // Only the exact string "1" counts; null, "0" and " 1" all give false.
            return "1".equals(status);
        }

        /** Count after the user did (add) or undid it. */
        public void updateCount(boolean add) {
            int n;
            try {
                // A null count is read as 0, and spaces around the number are trimmed.
                n = Integer.parseInt(count == null ? "0" : count.trim());
            } catch (NumberFormatException e) {
                // A count that is not a whole number, e.g. "1.2k", is left as it was.
                return;
            }
            // Adding turns "5" into "6"; removing turns "5" into "4" and never goes below 0, so
            // "0" stays "0".
            n = add ? n + 1 : Math.max(0, n - 1);
            // Stored back as plain digits, so " 7 " becomes "8" after an add.
            count = String.valueOf(n);
        }
    }

    /**
     * One video of a post: source, resource id, cover image URL, duration as a string, title and
     * publish time.
     */
    public static class VideoData implements java.io.Serializable {
        private String src;
        private String resourceId;
        private String coverUrl;
        private String duration;
        private String title;
        private long publishTime;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }
    }

    /** A link shown under a post: image, title, category and (from DyBaseData) where a tap leads. */
    public static class DyCoupLinkData extends DyBaseData implements java.io.Serializable {
        /**
         * The link's image; title and category are text elements with their own backgrounds and
         * tap targets.
         */
        private DyImageData img;
        private DyTextData title;
        private DyTextData category;

        public DyImageData getImg() {
            return img;
        }

        public void setImg(DyImageData img) {
            this.img = img;
        }

        public DyTextData getTitle() {
            return title;
        }

        public void setTitle(DyTextData title) {
            this.title = title;
        }

        public DyTextData getCategory() {
            return category;
        }

        public void setCategory(DyTextData category) {
            this.category = category;
        }
    }
}

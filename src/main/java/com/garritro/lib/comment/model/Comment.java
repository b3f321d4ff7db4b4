/*
 * Models one comment as read from the service: author and replied-to user, text, images, like
 * counts, nested replies and display flags. Images arrive either as the imgs JSON string, which
 * getImageList parses lazily into imgList, or as a list given to the constructor, which also fills
 * imgs. Like state lives in userLikedStatus and likedCount together, and setPraised changes both
 * at once. commentType picks between the normal and VIP layouts and defaults to TYPE_NORMAL.
 */
package com.garritro.lib.comment.model;

import android.text.TextUtils;

import com.garritro.biz.vip.model.VipStripeBean;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Comment {
    private String commentId;
    private long commentAt;
    private String content;
    /**
     * Raw JSON array of image objects; getImageList parses it only while imgList is still null.
     */
    private String imgs;
    /**
     * Parsed image cache; once non-null it is returned as is, and imgs is not read again.
     */
    private List<CommentImageInfo> imgList;
    private CommentUserInfo commentMemberInfo;
    private CommentUserInfo repliedMemberInfo;
    private int commentsCount;
    private List<Comment> replyCommentList;
    private int filterStatus;
    private String oid;
    private String skipModel;
    private String topicId;
    private int likedCount;
    private int userLikedStatus;
    private String parentMemberId;
    private boolean isTopEnd;
    private boolean isDetail;
    private int floor;
    private String ipZone;
    private VipStripeBean vipStripe;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIP_TRIBE = 1;
    /**
     * One past the highest type value, so it equals the count of layouts (0 and 1).
     */
    public static final int TYPE_MAX_COUNT = 2;
    private int commentType = TYPE_NORMAL;

    /**
     * Leaves every field at its default, with commentType at TYPE_NORMAL and imgList null.
     */
    public Comment() {
    }

    public long getCommentAt() {
        return commentAt;
    }

    public String getCommentId() {
        return commentId;
    }

    public CommentUserInfo getCommentMemberInfo() {
        return commentMemberInfo;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getContent() {
        return content;
    }

    public int getFilterStatus() {
        return filterStatus;
    }

    public int getFloor() {
        return floor;
    }

    public List<CommentImageInfo> getImageList() {
        // Parses only once: a successful result is cached, while a parse failure prints the trace,
        // leaves imgList null and returns null, so the next call tries again.
        if (imgList == null && !TextUtils.isEmpty(imgs)) {
            try {
                imgList = new Gson().fromJson(imgs, new TypeToken<List<CommentImageInfo>>() {
                }.getType());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return imgList;
    }

    public List<String> getImages() {
        // Reads the list through getImageList, which parses imgs when needed, and returns null
        // when there are no images. Null entries and blank URLs are dropped; if every URL is
        // blank the result is an empty list, not null.
        List<CommentImageInfo> imgList = getImageList();
        if(imgList != null && imgList.size() > 0) {
            List<String> images = new ArrayList<>();
            for(CommentImageInfo info : imgList) {
                if(info != null && !TextUtils.isEmpty(info.getUrl())) {
                    images.add(info.getUrl());
                }
            }
            return images;
        }
        return null;
    }

    public String getIpZone() {
        return ipZone;
    }

    public int getLikedCounts() {
        return likedCount;
    }

    public String getOid() {
        return oid;
    }

    public String getParentMemberId() {
        return parentMemberId;
    }

    public CommentUserInfo getRepliedMemberInfo() {
        return repliedMemberInfo;
    }

    public List<Comment> getReplyCommentList() {
        return replyCommentList;
    }

    public String getSkipModel() {
        return skipModel;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getUserLikedStatus() {
        return userLikedStatus;
    }

    public VipStripeBean getVipStripe() {
        return vipStripe;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public boolean isNormalStatus() {
        // Any filterStatus other than 0 counts as filtered.
        return filterStatus == 0;
    }

    public boolean isPraised() {
        // Only the value 1 means liked; 0 or any other value reads as not liked.
        return userLikedStatus == 1;
    }

    public boolean isTopEnd() {
        return isTopEnd;
    }

    public boolean isVipStripeType() {
        return commentType == TYPE_VIP_TRIBE;
    }

    public void setCommentMemberInfo(CommentUserInfo commentMemberInfo) {
        this.commentMemberInfo = commentMemberInfo;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setFilterStatus(int filterStatus) {
        this.filterStatus = filterStatus;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setImageList(List<CommentImageInfo> imageList) {
        // Replaces only the cached list; imgs keeps its old text, and getImageList returns this
        // list unless it is null.
        this.imgList = imageList;
    }

    public void setIpZone(String ipZone) {
        this.ipZone = ipZone;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public void setParentMemberId(String parentMemberId) {
        this.parentMemberId = parentMemberId;
    }

    public void setPraised(boolean praised) {
        // Each call moves the count by one without checking the previous status, so two calls with
        // true add two.
        userLikedStatus = praised ? 1 : 0;
        likedCount += praised ? 1 : -1;
        // Clamp for counts that would go negative: unliking at 0 gives -1, which is reset to 0;
        // liking from -2 gives -1, which is reset to 1, so the user's own like is still counted.
        if(likedCount < 0) {
            likedCount = praised ? 1 : 0;
        }
    }

    public void setRepliedMemberInfo(CommentUserInfo repliedMemberInfo) {
        this.repliedMemberInfo = repliedMemberInfo;
    }

    public void setReplyCommentList(List<Comment> replyCommentList) {
        this.replyCommentList = replyCommentList;
    }

    public void setTopEnd(boolean topEnd) {
        isTopEnd = topEnd;
    }

    public void setUserLikedStatus(int userLikedStatus) {
        this.userLikedStatus = userLikedStatus;
    }

    public void setVipStripe(VipStripeBean vipStripe) {
        this.vipStripe = vipStripe;
    }

    public Comment(String commentId, long commentAt, String content, List<CommentImageInfo> imgList) {
        this.commentId = commentId;
        this.commentAt = commentAt;
        this.content = content;
        this.imgList = imgList;
        // Fills imgs with the JSON form from Util.getJson so both image fields start in step.
        this.imgs = Util.getJson(this.imgList);
    }
}

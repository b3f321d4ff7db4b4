/*
 * Requests the home page's recommended feed: the constructor records three timestamps, getUrl
 * gives a fixed recommendFeeds path, and the reply is a GetHomeFeedsResponse. That response holds
 * paging data (count, page number and size, hasNext) and three lists: guide items, feed items, and
 * ads of type GetAdList.AdInfo. Each feed item nests author data (AddInfo, AuthorInfoData,
 * AuthorImgData, SimilarLabData), body images, labels and logging points. The nested types only
 * expose getters, except FeedItemListData, which also has setters for title, text, video URL,
 * product type, show type and its promoted item.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;

import java.util.List;

/**
 * 接口名称 ：获取首页模型信息列表
 */
public class GetHomeFeeds extends APIBaseRequest<GetHomeFeeds.GetHomeFeedsResponse> {

    /**
     * The caller supplies all three times; this class only stores them, with no check on their
     * order or range.
     */
    private long lastRequestTime;
    private long currentRequestTime;
    private long localTime;
    public GetHomeFeeds(long lastRequestTime,  long currentRequestTime,  long localTime){
        this.lastRequestTime = lastRequestTime;
        this.currentRequestTime = currentRequestTime;
        this.localTime = localTime;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/recommendFeeds/getFeeds";
    }


    /**
     * A non-static inner class, unlike the nested data types below, so Java ties each instance to
     * a GetHomeFeeds object.
     */
    public class GetHomeFeedsResponse extends BaseResponseData {

        //AB组分流标识
        private String abVersion;
        //请求时间
        private long requestTime;
        private List<GuideItemData> guideItemList;
        private List<FeedItemListData> feedItemList;
        private List<GetAdList.AdInfo> adItemList;
        /**
         * Each FeedItemListData also has a resultId, so an item carries its own id next to this
         * response-level one.
         */
        private String resultId;
        /**
         * Read through isHasNext; the value is taken as sent, not worked out from count and the
         * page values.
         */
        private boolean hasNext;
        private int count;
        private int pageNumber;
        private int pageSize;

        public String getAbVersion() {
            return abVersion;
        }

        public List<GetAdList.AdInfo> getAdItemList() {
            return adItemList;
        }

        public int getCount() {
            return count;
        }

        public List<FeedItemListData> getFeedItemList() {
            return feedItemList;
        }

        public List<GuideItemData> getGuideItemList() {
            return guideItemList;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public long getRequestTime() {
            return requestTime;
        }

        public String getResultId() {
            return resultId;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    /**
     * Guide entry kept in its own list, apart from the feed items, with title, content, info and a
     * target address.
     */
    public static class GuideItemData {
        private String content;
        private String id;
        private String info;
        private String targetUrl;
        private String title;
        //1.体验课 2.引导软件
        private int  type;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * One feed card. Counts arrive as plain ints and flags as int codes, and isMember is the only
     * getter that turns a code into a boolean. The setters let a caller rewrite title, text, video
     * URL, product type, show type and the promoted item after loading.
     */
    public static class FeedItemListData {
        //知识id
        private String id;
        //标题
        private String title;
        //内容
        private String text;
        //正文内容图片信息
        private List<ContentImgData> contentImgList;
        //排序的score
        private double score;
        //类型1.音频，2.文章
        private int productType;
        //视频url
        private String videoUrl;
        //阅读数
        private int readCount;
        //是否会员
        private int isMember;
        //点赞数
        private int agreeCount;
        //课程购买数
        private int courseCount;
        //收藏数
        private int favoritCount;
        //播放数
        private int playCount;
        //0：未开课 1：已开课
        private int lectureStatus;
        //直播预约数
        private int lectureCount;
        //规则日志
        private String shipCode;

        //视频长度
        private String videoLength;

        //作者信息
        private AddInfo addInfo;
        //0为普通样式,1为大图样式2为大横幅图,3为专题样式
        private int showType;

        //创建时间
        private long createTime;
        //abTest版本
        private String abVersion;
        //标签列表
        private List<LabListData> labList;
        //推荐模式
        private String recommModel;
        //结果ID
        private String resultId;
        //跳转链接
        private String targetUrl;
        //推广位信息
        private GetAdList.AdInfo topItem;
        //当前用户是否选中0,1,2
        private int isSetByPerson;

        //日志采集节点
        private List<PointData> pointList;

        public String getAbVersion() {
            return abVersion;
        }

        public AddInfo getAddInfo() {
            return addInfo;
        }

        public int getAgreeCount() {
            return agreeCount;
        }

        public List<ContentImgData> getContentImgList() {
            return contentImgList;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFavoritCount() {
            return favoritCount;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the raw int code; unlike isMember it is not reduced to a boolean, so all of its
         * listed states stay distinct.
         */
        public int getIsSetByPerson() {
            return isSetByPerson;
        }

        public List<LabListData> getLabList() {
            return labList;
        }

        /**
         * Turns the int code into a boolean: only 1 counts as a member, so 0, 2 or any other value
         * gives false.
         */
        public boolean isMember() {
            return isMember == 1;
        }

        public int getLectureCount() {
            return lectureCount;
        }

        public int getLectureStatus() {
            return lectureStatus;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getProductType() {
            return productType;
        }

        public int getReadCount() {
            return readCount;
        }

        public String getRecommModel() {
            return recommModel;
        }

        public String getResultId() {
            return resultId;
        }

        /**
         * The ordering score as sent; nothing in this class sorts by it.
         */
        public double getScore() {
            return score;
        }

        public String getShipCode() {
            return shipCode;
        }

        public int getShowType() {
            return showType;
        }

        /**
         * The getter and setter are called SynPosition while the field is topItem, the
         * promoted-slot AdInfo; look for both names when changing it.
         */
        public GetAdList.AdInfo getSynPosition() {
            return topItem;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public List<PointData> getPointList() {
            return pointList;
        }

        /**
         * This and the following setters change the item in place, so every holder of the same
         * object sees the new value.
         */
        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        /**
         * Replaces the promoted AdInfo that getSynPosition returns.
         */
        public void setSynPosition(GetAdList.AdInfo topItem) {
            this.topItem = topItem;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }


    //作者信息
    public static class AddInfo {
        //（0为不存在,1为存在）
        private String audioInfo;
        //作者实体信息
        private AuthorInfoData authorInfo;
        //（0为不存在,1为存在）
        private String courseInfo;
        //相似孕期标签
        private List<SimilarLabData> pregnancyLabList;
        //老师姓名
        private String teacherName;

        /**
         * The 0/1 marker is held as a String and returned unconverted, so callers compare text,
         * not ints.
         */
        public String getAudioInfo() {
            return audioInfo;
        }

        public AuthorInfoData getAuthorInfo() {
            return authorInfo;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        /**
         * Similar-pregnancy labels as SimilarLabData entries, each a name and an address.
         */
        public List<SimilarLabData> getPregnancyLabList() {
            return pregnancyLabList;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }

    //正文图片信息
    public static class ContentImgData {

        /**
         * Image address paired with its own text, one entry for each body image in the feed item's
         * contentImgList.
         */
        private String picUrl;

        private String text;

        public String getPicUrl() {
            return picUrl;
        }

        public String getText() {
            return text;
        }
    }


    //标签实体
    public static class LabListData {

        /**
         * A label carries an id, a display name, a skipModel and a url; GetChoicenessReq's data
         * uses the same skipModel field name.
         */
        private String id;
        private String name;
        private String skipModel;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getUrl() {
            return url;
        }
    }


    //作者实体信息
    public static class  AuthorInfoData {
        /**
         * Author name and id as text, with the picture nested in AuthorImgData and a separate
         * author link.
         */
        private String author;
        private String authorId;
        private AuthorImgData authorImg;
        private String authorUrl;

        public String getAuthor() {
            return author;
        }

        public String getAuthorId() {
            return authorId;
        }

        public AuthorImgData getAuthorImg() {
            return authorImg;
        }

        public String getAuthorUrl() {
            return authorUrl;
        }
    }

    //日志采集节点
    public static class PointData {

        /**
         * Integer codes for the action and the log kind; they are stored without any range check.
         */
        private int actionType;

        private int logType;

        /**
         * Six free-form text slots, p1 to p6, passed through unchanged for log collection; this
         * class gives them no meaning.
         */
        private String p1;
        private String p2;
        private String p3;
        private String p4;
        private String p5;
        private String p6;

        public int getActionType() {
            return actionType;
        }

        public int getLogType() {
            return logType;
        }

        public String getP1() {
            return p1;
        }

        public String getP2() {
            return p2;
        }

        public String getP3() {
            return p3;
        }

        public String getP4() {
            return p4;
        }

        public String getP5() {
            return p5;
        }

        public String getP6() {
            return p6;
        }
    }



    //作者图像
    public static class AuthorImgData {
        /**
         * Name and address of the author image.
         */
        private String picName;
        private String picUrl;

        public String getPicName() {
            return picName;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    //相似孕期标签
    public static class SimilarLabData {
        /**
         * Tag text and its address; the element type of AddInfo's pregnancyLabList.
         */
        private String tagName;
        private String tagUrl;

        public String getTagName() {
            return tagName;
        }

        public String getTagUrl() {
            return tagUrl;
        }
    }


}

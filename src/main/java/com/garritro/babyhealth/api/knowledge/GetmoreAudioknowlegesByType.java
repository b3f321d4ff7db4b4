/*
 * Builds a paged request for the VIP audio course list, filtered by age period, tag and sort type,
 * and sent to the getIndexVipAudioList path under APIConfig.BASE. The type argument given to
 * APIBaseRequest binds the reply to AudioHistoryResponseData, whose lists carry the nested model
 * classes below. Those models are Serializable holders filled from JSON, with Gson's
 * SerializedName renaming two keys. Several getters compute display text, such as lesson counts,
 * durations and a lecturer line, from the raw fields instead of returning them as stored.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.DateTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 根据标签获取 对应 更多 课程列表
 */
public class GetmoreAudioknowlegesByType extends APIBaseRequest<GetmoreAudioknowlegesByType.AudioHistoryResponseData> {

    private String agePeriod;

    private String tagId;

    private String audioSortType;

    private int pageNumber;

    private int pageSize;

    /**
     * The constructor only stores the five query values; the class itself adds nothing but the
     * endpoint URL, and pageNumber and pageSize pass through without any range check.
     */
    public GetmoreAudioknowlegesByType(String agePeriod, String tagId, String audioSortType, int pageNumber, int pageSize) {
        this.agePeriod = agePeriod;
        this.tagId = tagId;
        this.audioSortType = audioSortType;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/audio/getIndexVipAudioList";
    }

    /**
     * One sort option in the reply; getOrderBy exposes the raw orderBy number with no mapping
     * here.
     */
    public static class AudioSortData implements Serializable {
        private String tags;
        private int orderBy;

        public String getTags() {
            return tags;
        }

        public int getOrderBy() {
            return orderBy;
        }
    }

    /**
     * One course album in the reply; most members are plain accessors, and the derived ones are
     * getAudioCountStr, isNew and getLectureInfo.
     */
    public static class AudioTopicData implements Serializable {
        private String coverUrl;
        private String digest;
        private int id;
        private int isTop;
        private int status;
        private String title;

        private String vipIntroduce; //VIP课程介绍
        private String novipIntroduce; //非VIP课程介绍
        private int beOver; //是否完结
        private int audioCount; //课程数量
        private int position;
        private String playCountStr; //播放量
        private List<String> tagList;
        private int topicType; //专辑类型
        private int newFlag;

        private boolean isNew;

        private String lecturerName;
        private String lecturerTitle;
        private String updatePeriodStr;

        public String getNovipIntroduce() {
            return novipIntroduce;
        }

        public int getAudioCount() {
            return audioCount;
        }

        /**
         * Only beOver equal to 1 gives the finished form: with audioCount 12 it returns "共12讲",
         * while 0 or any other value gives "已更新12讲".
         */
        public String getAudioCountStr() {
            if (beOver == 1) {
                return "共" + audioCount + "讲";
            } else {
                return "已更新" + audioCount + "讲";
            }
        }

        public String getPlayCountStr() {
            return playCountStr;
        }

        public int getTopicType() {
            return topicType;
        }

        public int getPosition() {
            return position;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDigest() {
            return digest;
        }

        public int getId() {
            return id;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getVipIntroduce() {
            return vipIntroduce;
        }

        /**
         * Recomputes isNew from newFlag on every call and overwrites the field, so any value
         * deserialized into isNew is replaced; newFlag 1 gives true, anything else false.
         */
        public boolean isNew() {
            isNew = (newFlag == 1);
            return isNew;
        }

        /**
         * Joins name and title with one space only when both contribute: ("A", "B") gives "A B",
         * (null, "B") gives "B" with no leading space, and both null gives an empty string, never
         * null. An empty lecturerName also suppresses the space.
         */
        public String getLectureInfo() {
            String info = "";
            if (lecturerName != null) {
                info = lecturerName;
            }
            if (lecturerTitle != null) {
                if (!info.isEmpty()) {
                    info += " ";
                }
                info += lecturerTitle;
            }
            return info;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerTitle() {
            return lecturerTitle;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public void setAudioCount(int audioCount) {
            this.audioCount = audioCount;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipIntroduce(String vipIntroduce) {
            this.vipIntroduce = vipIntroduce;
        }

        public void setLecturerTitle(String lecturerTitle) {
            this.lecturerTitle = lecturerTitle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setPlayCountStr(String playCountStr) {
            this.playCountStr = playCountStr;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public void setNovipIntroduce(String novipIntroduce) {
            this.novipIntroduce = novipIntroduce;
        }

        public void setUpdatePeriodStr(String updatePeriodStr) {
            this.updatePeriodStr = updatePeriodStr;
        }

        public String getUpdatePeriodStr() {
            return updatePeriodStr;
        }

        public void setTopicType(int topicType) {
            this.topicType = topicType;
        }
    }

    /**
     * One audio lesson in the list; id is exposed through getKid, and the JSON key playCount fills
     * listenCount.
     */
    public static class AudioHistoryResult implements Serializable {
        private int id;
        private String title;
        private long taskTime;
        // 时长（秒）
        private long duration;
        /**
         * Gson reads the JSON key "playCount" into this field.
         */
        @SerializedName("playCount")
        private int listenCount;

        private int commentCount;

        private boolean isNew;
        private int newFlag;

        // 听课进度
        private String studyProgress;
        private int studyStatus;

        /**
         * Gson reads "hotIcon" into this field; because the class has a no-argument constructor,
         * the initializer leaves 0 when the key is absent.
         */
        @SerializedName("hotIcon")
        private int tagType = 0;

        private boolean hideStudyProgress;//是否隐藏听课进度条

        public int getCommentCount() {
            return commentCount;
        }

        public int getKid() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Formatting of the taskTime value is left entirely to DateTimeUtil.format.
         */
        public String getBka_time() {
            return DateTimeUtil.format(taskTime);
        }
        public int getListenCount() {
            return listenCount;
        }

        /**
         * As in the album class, the isNew field is rewritten from newFlag on each call, with only
         * 1 meaning true.
         */
        public boolean isNew() {
            isNew = (newFlag == 1);
            return isNew;
        }

        public String getProgress() {
            return studyProgress;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public void setHideStudyProgress(boolean hideStudyProgress) {
            this.hideStudyProgress = hideStudyProgress;
        }

        public boolean isHideStudyProgress() {
            return hideStudyProgress;
        }

        /**
         * Splits seconds by integer division: 125 gives "2分5秒", 120 gives "2分", 5 gives "5秒", and
         * 0 gives an empty string. A negative duration such as -5 leaves minute 0 and second -5,
         * so it also falls to the empty string.
         */
        public String getDuration() {
            long minute = duration / 60;
            long second = duration % 60;

            if (minute > 0 && second > 0) {
                return minute + "分" + second + "秒";
            } else if (minute > 0 && second == 0) {
                return minute + "分";
            } else if (minute == 0 && second > 0) {
                return second + "秒";
            } else {
                return "";
            }
        }

        /**
         * 宝宝版展示的是01:05（分钟的补0处理）
         */
        public String getDurationForChild() {
            // Pads minutes and seconds below 10 with a leading zero: 65 gives "01:05", 600 gives
            // "10:00", 5 gives "00:05", and 0 gives an empty string. Minutes are not capped, so
            // 6000 seconds gives "100:00".
            long minute = duration / 60;
            long second = duration % 60;
            if (minute > 0 && second > 0) {
                return (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second;
            } else if (minute > 0 && second == 0) {
                return (minute < 10 ? "0" : "") + minute + ":00";
            } else if (minute == 0 && second > 0) {
                return "00:" + (second < 10 ? "0" : "") + second + "";
            } else {
                return "";
            }
        }

        /**
         * Raw seconds, for callers that need arithmetic instead of the formatted text.
         */
        public long getDurationValue() {
            return duration;
        }

        public int getTagType() {
            return tagType;
        }
    }

    public static class Types implements Serializable {
        private String tags;
        private int    ageId;

        /**
         * Returns the tags field under the name getTitle.
         */
        public String getTitle() {
            return tags;
        }

        public int getAgeId() {
            return ageId;
        }
    }

    /**
     * Declared as an inner class rather than a static one, so each instance belongs to an
     * enclosing request object; it is the type of currentMonthAgeDTO.
     */
    public class AudioMonthAge {
        private int ageId;
        private String tags;

        public int getAgeId() {
            return ageId;
        }

        public String getTags() {
            return tags;
        }
    }


    /**
     * Reply body; several getters use names that differ from the fields they return: getKs for
     * vipAudioList, getMtypes for audioAgeList, getHotAudioTopic for audioTopicList and getTags
     * for audioTagsList. Any list absent from the JSON stays null, so callers must check before
     * iterating.
     */
    public static class AudioHistoryResponseData extends BaseResponseData implements Serializable {
        private List<AudioHistoryResult> vipAudioList;
        private List<AudioTopicData> audioTopicList;
        private List<Types> audioAgeList;
        private List<AudioSortData> audioSortList;
        private List<Tags> audioTagsList;
        private AudioMonthAge currentMonthAgeDTO;
        private String presupposition;

        public List<AudioSortData> getAudioSortList() {
            return audioSortList;
        }

        public AudioMonthAge getCurrentMonthAgeDTO() {
            return currentMonthAgeDTO;
        }

        public List<AudioTopicData> getHotAudioTopic() {
            return audioTopicList;
        }

        public List<AudioHistoryResult> getKs() {
            return vipAudioList;
        }

        public List<Types> getMtypes() {
            return audioAgeList;
        }

        public String getPresupposition() {
            return presupposition;
        }

        public List<Tags> getTags() {
            return audioTagsList;
        }
    }

    /**
     * Holds an id, name and requestId plus an isClick flag that setClick changes after
     * construction; nothing in this file reads or fills it.
     */
    public static class ShowKey implements Serializable{
        private int id;
        private String name;
        private int requestId;
        private boolean isClick;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }
    }

    /**
     * One entry of audioTagsList; its fields have no setters and are filled only by
     * deserialization.
     */
    public static class Tags implements Serializable{
        private String tags;
        private int status;
        private int id;

        public String getTags() {
            return tags;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }
    }
}

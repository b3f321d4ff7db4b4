/*
 * Requests one page of the selected-course list and describes the reply. ChoicenessCourseListRsp
 * holds that page's CourseInfo entries and a hasNext flag, so a caller pages by building a new
 * request with the next pageNum until hasNext comes back false. Prices are held as strings, not
 * numbers.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the selected (choiceness) courses.
 */
public class ChoicenessCourseListReq extends APIBaseRequest<ChoicenessCourseListReq.ChoicenessCourseListRsp> {

    /**
     * Both paging values are set only by the constructor and have no setters, so each page needs
     * its own request object.
     */
    private int pageNum;
    private int pageSize;

    public ChoicenessCourseListReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/bCourse/getChoicenessCourseList";
    }

    public static class ChoicenessCourseListRsp extends BaseResponseData {
        private List<CourseInfo> dataInfo;
        /**
         * False both when the reply marks the last page and when the flag is absent, since a
         * boolean field defaults to false.
         */
        private boolean hasNext;

        public List<CourseInfo> getDataInfo() {
            return dataInfo;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    public static class CourseInfo implements Serializable {
        private String title;
        private String summary;
        private String mainImg;
        private String price;
        private String vipPrice;
        private String expandText;
        /**
         * Left null, not empty, when the reply carries no tag list, so check before iterating.
         */
        private List<String> tagList;
        private String jumpSkipModel;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getPrice() {
            return price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getExpandText() {
            return expandText;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public String getJumpSkipModel() {
            return jumpSkipModel;
        }
    }
}

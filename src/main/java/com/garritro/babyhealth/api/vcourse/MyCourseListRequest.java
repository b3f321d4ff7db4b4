/*
 * Describes one paged request for the courses the member joined. The constructor stores the page
 * number and size, getUrl names the endpoint under the shared base address, and the reply is read
 * into MyCourseListRsp, whose hasNext flag tells the caller whether another page can be asked for.
 */
package com.garritro.babyhealth.api.vcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the courses the member joined.
 */
public class MyCourseListRequest extends APIBaseRequest<MyCourseListRequest.MyCourseListRsp> {

    /**
     * Both values are taken from the constructor unchecked, so the page numbering base and size
     * are whatever the caller passes.
     */
    private int pageNum;
    private int pageSize;

    public MyCourseListRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vCourse/getMyCourseList";
    }

    public static class MyCourseListRsp extends BaseResponseData {
        private List<CourseBean> courseBeanList;
        private boolean hasNext;

        public List<CourseBean> getCourseBeanList() {
            return courseBeanList;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    public static class CourseBean implements Serializable {
        private String title;
        private String courseImage;
        /**
         * Kept as an unparsed string and handed on as it stands by getJumpSkipModel.
         */
        private String jumpSkipModel;

        public String getTitle() {
            return title;
        }

        public String getCourseImage() {
            return courseImage;
        }

        public String getJumpSkipModel() {
            return jumpSkipModel;
        }
    }
}

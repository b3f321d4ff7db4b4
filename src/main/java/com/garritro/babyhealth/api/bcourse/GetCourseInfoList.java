/*
 * Describes the request for the course category list. getUrl names the endpoint from APIConfig,
 * and queryType chooses which list is asked for. The response type GetCourseInfoListRsp holds two
 * lists of GetCourseResultInfo groups, and each group gathers VipCourseInfo items under a category
 * name and a top-level name.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetCourseInfoList extends APIBaseRequest<GetCourseInfoList.GetCourseInfoListRsp> {
    //获取课程分类列表

    /**
     * 0:妈妈 1:宝宝
     */
    private int queryType = 0;

    /**
     * The no-argument form queries type 0, the same value the field initializer already gives.
     */
    public GetCourseInfoList() {
        queryType = 0;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_COURSE_INFO_LIST;
    }

    /**
     * Takes the query type as given with no range check, so values other than 0 and 1 pass through
     * unchanged.
     */
    public GetCourseInfoList(int queryType) {
        this.queryType = queryType;
    }

    /**
     * A static nested group, so it can be built without an enclosing request; unlike the response
     * class, every one of its fields has a setter.
     */
    public static class GetCourseResultInfo {
        //课程标题
        private String categoryName;
        //课程分类数组
        private List<VipCourseInfo> infoList;
        //一级列表名称
        private String topCategoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public List<VipCourseInfo> getInfoList() {
            return infoList;
        }

        public String getTopCategoryName() {
            return topCategoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setInfoList(List<VipCourseInfo> infoList) {
            this.infoList = infoList;
        }

        public void setTopCategoryName(String topCategoryName) {
            this.topCategoryName = topCategoryName;
        }

    }

    public class GetCourseInfoListRsp extends BaseResponseData {
        //已购课程
        private List<GetCourseResultInfo> addCourseList;
        //我的课程
        private List<GetCourseResultInfo> myCourseList;
        //预先处理过的我的课程标题
        private String presupposition;

        public List<GetCourseResultInfo> getAddCourseList() {
            return addCourseList;
        }

        public List<GetCourseResultInfo> getMyCourseList() {
            return myCourseList;
        }

        public String getPresupposition() {
            return presupposition;
        }
    }
}

/*
 * Requests one page of early-education courses from APIConfig.GET_EARLY_COURSES_LIST, with the
 * page number and page size fixed at construction. CourseInfo is a plain serializable item with a
 * getter and a setter for each of its fields. EarlyCoursesListRsp wraps one page of those items
 * together with hasNext and totalSize, so a caller can decide whether to ask for another page by
 * building a new request with the next page number.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 早教课程列表
 */
public class EarlyCourseListReq extends APIBaseRequest<EarlyCourseListReq.EarlyCoursesListRsp> {

    /**
     * pageNumber
     */
    private int pageNumber;
    /**
     * 每页大小
     */
    private int pageSize;

    /**
     * No bounds check is made here; zero or negative values are kept exactly as given.
     */
    public EarlyCourseListReq(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_EARLY_COURSES_LIST;
    }

    /**
     * Static, so items can be created and filled through setters without an enclosing request
     * instance, unlike the inner response class below.
     */
    public static class CourseInfo implements Serializable{
        /**
         * 是否已购买
         */
        private int buyFlag;
        /**
         * 拓展
         */
        private String expandText;
        /**
         * 跳转模式
         */
        private String jumpSkipModel;
        /**
         * 主图
         */
        private String mainImg;
        /**
         * 价格
         */
        private String priceStr;
        /**
         * 项目id
         */
        private String resourceId;
        /**
         * 项目类型
         */
        private int resourceType;
        /**
         * 购买后价格
         */
        private String salePriceStr;
        /**
         * 描述
         */
        private String summary;
        /**
         * 标题
         */
        private String title;

        /**
         * Unlike the other price fields it carries no note; like priceStr and salePriceStr it is
         * held as a string, so no numeric parsing or formatting happens in this class.
         */
        private String vipPriceStr;

        public int getBuyFlag() {
            return buyFlag;
        }

        public String getExpandText() {
            return expandText;
        }

        public String getJumpSkipModel() {
            return jumpSkipModel;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getPriceStr() {
            return priceStr;
        }

        /**
         * The resource id is a string while resourceType is an int, so comparing ids needs string
         * equality rather than ==.
         */
        public String getResourceId() {
            return resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public String getSalePriceStr() {
            return salePriceStr;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getVipPriceStr() {
            return vipPriceStr;
        }

        public void setBuyFlag(int buyFlag) {
            this.buyFlag = buyFlag;
        }

        public void setExpandText(String expandText) {
            this.expandText = expandText;
        }

        public void setJumpSkipModel(String jumpSkipModel) {
            this.jumpSkipModel = jumpSkipModel;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public void setSalePriceStr(String salePriceStr) {
            this.salePriceStr = salePriceStr;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipPriceStr(String vipPriceStr) {
            this.vipPriceStr = vipPriceStr;
        }
    }

    /**
     * Inner and non-static, so each instance is tied to an enclosing EarlyCourseListReq and cannot
     * be created without one.
     */
    public class EarlyCoursesListRsp extends BaseResponseData{
        /**
         * 数据
         */
        private List<CourseInfo> dataInfo;
        /**
         * 是否有下一页
         */
        private boolean hasNext;
        /**
         * 总数
         */
        private int totalSize;

        public List<CourseInfo> getDataInfo() {
            return dataInfo;
        }

        public int getTotalSize() {
            return totalSize;
        }

        /**
         * Only dataInfo decides emptiness; hasNext and totalSize are ignored, so a reply can be
         * empty while hasNext is true.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(dataInfo) == 0;
        }

        /**
         * Bean-style isX name for the hasNext flag, matching the convention for boolean getters.
         */
        public boolean isHasNext() {
            return hasNext;
        }

        public void setDataInfo(List<CourseInfo> dataInfo) {
            this.dataInfo = dataInfo;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }

}

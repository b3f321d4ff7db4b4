/*
 * Loads the consult home page in one call and splits the reply into nested types: category tabs,
 * operation cards, a recommended doctor and two ad lists that reuse GetAdList.AdInfo.
 * ConsultCategoryInfo and OperationsData also carry transient client-side fields beside the server
 * data. A screen can therefore mark the selected tab, its pager page and which cards it has
 * already added without a separate model. Those marks live only in memory and start at 0 or false
 * on every freshly built object.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;

import java.io.Serializable;
import java.util.List;

/**
 * The consult home page: category tabs, operation cards, recommended doctor, ads and the IM group
 * ids of the member's open consultations. Sends no request fields.
 */
public class ExpertHomeReq extends APIBaseRequest<ExpertHomeReq.ExpertHomeResponse> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/expert/home";
    }

    public static class ExpertHomeResponse extends BaseResponseData {
        /**
         * An array rather than a List like the other fields; it stays null when the reply has no
         * group ids, so check it before reading its length.
         */
        private String[] groupIds;
        private List<ConsultCategoryInfo> categoryList;
        private List<OperationsData> operations;
        private List<GetAdList.AdInfo> adInfoList;
        /**
         * Same item type as adInfoList; only the field name tells the two lists apart.
         */
        private List<GetAdList.AdInfo> specialAdList;
        /**
         * A single object, not a list; null when the reply names no doctor.
         */
        private DoctorData doctor;

        public String[] getGroupIds() {
            return groupIds;
        }

        public List<ConsultCategoryInfo> getCategoryList() {
            return categoryList;
        }

        public List<OperationsData> getOperations() {
            return operations;
        }

        public List<GetAdList.AdInfo> getAdInfoList() {
            return adInfoList;
        }

        public List<GetAdList.AdInfo> getSpecialAdList() {
            return specialAdList;
        }

        public DoctorData getDoctor() {
            return doctor;
        }
    }

    public static class ConsultCategoryInfo implements Serializable {
        private String id;
        private String categoryName;
        /**
         * Order value taken from the reply; this class does not sort the tabs itself.
         */
        private int sort;
        /** Set on the client: the pager page of this tab. */
        private transient int pagerIndex;
        /** Set on the client: whether this tab is selected. */
        private transient boolean selectIndex;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getPagerIndex() {
            return pagerIndex;
        }

        /**
         * Java serialization skips transient fields, so a copy read back from a stream has
         * pagerIndex 0 and selectIndex false and must be marked again.
         */
        public void setPagerIndex(int pagerIndex) {
            this.pagerIndex = pagerIndex;
        }

        public boolean isSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(boolean selectIndex) {
            this.selectIndex = selectIndex;
        }
    }

    public static class OperationsData implements Serializable {
        private String pic;
        private String title;
        private String content;
        private String skipModel;
        /** Set on the client once the card is in the header. */
        private transient boolean add;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public boolean isAdd() {
            return add;
        }

        /**
         * Like the category marks, add is transient and is not carried through Java serialization;
         * only the object that was set keeps it.
         */
        public void setAdd(boolean add) {
            this.add = add;
        }
    }

    /**
     * Read-only with no setters, so a doctor's details come only from the reply.
     */
    public static class DoctorData implements Serializable {
        private String doctorId;
        private String doctorName;
        private String doctorPic;
        private String doctorLable;
        private String remark;

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorPic() {
            return doctorPic;
        }

        public String getDoctorLable() {
            return doctorLable;
        }

        public String getRemark() {
            return remark;
        }
    }
}

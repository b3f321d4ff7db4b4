package com.garritro.babyhealth.api.tool;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * The complementary food preparation list of one tab: either a flat list of menu items or the
 * items grouped by type, plus a header course banner.
 */
public class AssistFoodMenuListApi extends APIBaseRequest<AssistFoodMenuListApi.AssistFoodPreRes> {

    private int tabType;

    public AssistFoodMenuListApi(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/tool/getAssistFoodMenuList";
    }

    public static class AssistFoodPreRes extends BaseResponseData {
        private CourseBeanBean courseBean;
        private List<MenuBean> list;
        private List<TypeListBean> typeList;

        public CourseBeanBean getCourseBean() {
            return courseBean;
        }

        public List<MenuBean> getList() {
            return list;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }
    }

    /** The banner over the list: an image that opens skipModel. */
    public static class CourseBeanBean implements Serializable {
        private String img;
        private String skipModel;

        public String getImg() {
            return img;
        }

        public String getSkipModel() {
            return skipModel;
        }
    }

    /** A group of menu items of one type. */
    public static class TypeListBean implements Serializable {
        private String type;
        private List<MenuBean> list;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<MenuBean> getList() {
            return list;
        }

        public void setList(List<MenuBean> list) {
            this.list = list;
        }
    }

    /** One item to prepare; status says whether the member marked it prepared. */
    public static class MenuBean implements Serializable {
        private String id;
        private String title;
        private String subTitle;
        private String recommend;
        private int status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getRecommend() {
            return recommend;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

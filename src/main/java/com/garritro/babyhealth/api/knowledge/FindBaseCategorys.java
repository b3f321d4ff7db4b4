/*
 * Requests the base knowledge categories at APIConfig.COUP_BASE plus a fixed path. The response
 * carries a title and a list of CategoryInfo entries, each with an id, image, title and
 * preterm-infant flag, and both response and entries are Serializable.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class FindBaseCategorys extends APIBaseRequest<FindBaseCategorys.FindBaseCategorysResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v50/knowledge/findBaseCategorys";
    }

    public static class FindBaseCategorysResponseData extends BaseResponseData implements Serializable {

        private List<CategoryInfo> bcs;

        private String title;

        public List<CategoryInfo> getCategoryList() {
            return bcs;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean isEmpty() {
            // Emptiness depends only on the category count reported by Util.getCount; a response
            // with a title but no categories still counts as empty.
            return Util.getCount(bcs) == 0;
        }

    }


    public static class CategoryInfo implements Serializable {

        private int cid;

        private String img;

        private String ctitle;

        /**
         * Category id, title and this flag have setters; the image does not.
         */
        private boolean isPretermInfant;

        public int getCategoryId() {
            return cid;
        }

        public void setCtitle(String ctitle) {
            this.ctitle = ctitle;
        }

        public String getImage() {
            return img;
        }

        public String getTitle() {
            return ctitle;
        }

        public void setCid(final int cid) {
            this.cid = cid;
        }

        public boolean isPretermInfant() {
            return isPretermInfant;
        }

        public void setIsPretermInfant(boolean pretermInfant) {
            isPretermInfant = pretermInfant;
        }

    }

}

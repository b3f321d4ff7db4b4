/*
 * Describes a paged food-material search by name and tid, bound to FOOD_MATERIAL_SEARCH.
 * MaterialDetailInfo holds one material and is also the item type of GetTabooList's response. It
 * maps numeric levels to drawable resources, and its setters let callers rewrite fields and mark
 * month boundaries after loading. SearchMaterialRsp carries one page of these items with paging
 * counts and a hasnext flag that callers can set.
 */
package com.garritro.babyhealth.api.food;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class SearchMaterialReq extends APIBaseRequest<SearchMaterialReq.SearchMaterialRsp> {

    private int pageNumber;

    /**
     * Defaults to 20, the same page size GetTabooList uses.
     */
    private int pageSize = 20;

    private String name;

    private int tid;

    public SearchMaterialReq(int pageNumber , int tid,String name) {
        this.pageNumber = pageNumber;
        this.tid = tid;
        this.name = name;
    }

    @Override
    public String getUrl() {
        return APIConfig.FOOD_MATERIAL_SEARCH;
    }

    /**
     * Static, so items can be built and kept apart from any request object.
     */
    public static class MaterialDetailInfo{

        private int acceptLevel;
        private String asName;
        private long baseFoodMaterialsId;
        private int confinement;
        private long foodMaterialsId;
        private int gestation;
        private String id;
        private int lactation;
        private String monthInfo;
        private String name;
        private String pic;
        private String skipModel;
        private String url;
        private int smonth;
        private int type;
        /**
         * Starts at -1, while the other int fields start at 0, and keeps -1 until setAllergy
         * replaces it.
         */
        private int allergy = -1;

        /**
         * This flag, prevMonth and nextMonth are only set through their setters, and nothing in
         * this class computes them.
         */
        private boolean isMonthFirstItem;

        private int prevMonth;

        private int nextMonth;

        public int getAcceptLevel() {
            return acceptLevel;
        }

        public int getAllergy() {
            return allergy;
        }

        public String getAsName() {
            return asName;
        }

        public long getBaseFoodMaterialsId() {
            return baseFoodMaterialsId;
        }

        public int getConfinement() {
            return confinement;
        }

        public long getFoodMaterialsId() {
            return foodMaterialsId;
        }

        public int getGestation() {
            return gestation;
        }

        public String getId() {
            return id;
        }

        public int getLactation() {
            return lactation;
        }

        /**
         * Maps acceptLevel 0 to 3 onto an image: 0 and 3 both give the like icon, 1 gives the
         * unlike icon and 2 the ordinary icon.
         */
        public int getLikeLevelImage() {
            int likeLevelImages[] = {R.drawable.tag_level_like_icon
                    , R.drawable.tag_level_unlike_icon
                    , R.drawable.tag_level_ordinary_icon, R.drawable.tag_level_like_icon};

            // out-of-range levels fall back to the first image
            if (acceptLevel < 0 || acceptLevel >= 4) {
                return likeLevelImages[0];
            }

            return likeLevelImages[acceptLevel];
        }

        public String getMonthInfo() {
            return monthInfo;
        }

        public String getMonthStr() {
            // A negative smonth gives an empty string; otherwise the month gets a plus sign, so 6
            // gives "6+" and 0 gives "0+".
            return smonth < 0 ?  "" : smonth + "+";
        }

        public String getName() {
            return name;
        }

        public int getNextMonth() {
            return nextMonth;
        }

        public String getPic() {
            return pic;
        }

        public int getPrevMonth() {
            return prevMonth;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public int getSmonth() {
            return smonth;
        }

        /**
         * Takes cid from the caller rather than from a field. Values 1, 2 and 3 map to the ok,
         * warning and forbid images, and any other value returns 0 instead of indexing out of
         * range.
         */
        public int getStatusImage(int cid) {
            int[] images = {
                    R.drawable.material_ok,
                    R.drawable.material_warning,
                    R.drawable.material_forbid};
            return cid >=1 && cid <=3 ? images[cid - 1] : 0;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the item's own url field, not the search endpoint that the request's getUrl
         * returns.
         */
        public String getUrl() {
            return url;
        }

        public boolean isMonthFirstItem() {
            return isMonthFirstItem;
        }

        public void setAcceptLevel(int acceptLevel) {
            this.acceptLevel = acceptLevel;
        }

        public void setAllergy(int allergy) {
            this.allergy = allergy;
        }

        public void setBaseFoodMaterialsId(long baseFoodMaterialsId) {
            this.baseFoodMaterialsId = baseFoodMaterialsId;
        }

        public void setFoodMaterialsId(long foodMaterialsId) {
            this.foodMaterialsId = foodMaterialsId;
        }

        public void setMonthFirstItem(boolean monthFirstItem) {
            isMonthFirstItem = monthFirstItem;
        }

        public void setNextMonth(int nextMonth) {
            this.nextMonth = nextMonth;
        }

        public void setPrevMonth(int prevMonth) {
            this.prevMonth = prevMonth;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A non-static inner class, so in Java creating one needs an enclosing SearchMaterialReq
     * instance.
     */
    public class SearchMaterialRsp extends BaseResponseData {
        /**
         * Has a setter but no getter, and is read here only by isEmpty.
         */
        private int pageNumber;

        private int pageSize;

        private int totalPages;

        private String taboo;

        private int total;

        private List<MaterialDetailInfo> list;

        private boolean hasnext;

        public List<MaterialDetailInfo> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getTaboo() {
            return taboo;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        @Override
        public boolean isEmpty() {
            // Only page 1 can count as empty, when Util.getCount reports no items. Later pages
            // always return false, whatever list holds.
            return pageNumber == 1 && Util.getCount(list) == 0;
        }

        public boolean isHasnext() {
            return hasnext;
        }

        /**
         * Lets callers set the next-page flag on a response they fill or adjust themselves, as
         * setList, setTotal and the other setters also allow.
         */
        public void setHasnext(boolean hasnext) {
            this.hasnext = hasnext;
        }

        public void setList(List<MaterialDetailInfo> list) {
            this.list = list;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}

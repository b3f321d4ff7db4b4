/*
 * Requests a page of recommended pregnancy recipes for a given day and step and models the paged
 * reply. The response wraps a PregnantRecipeListInfo, which holds flags telling whether earlier or
 * later pages exist plus a list of days. Each day carries a label and date and three RecipeInfo
 * meals (breakfast, lunch and dinner), each described by plain strings. All the page classes are
 * Serializable, so a loaded page can be serialized as a whole.
 */
package com.garritro.babyhealth.api.bthreemeals;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 孕妇食谱推荐下拉 list
 */
public class GetPregnantRecipeList
        extends APIBaseRequest<GetPregnantRecipeList.GetPregnantRecipeListResponseData> {

    /**
     * Meal-type codes in breakfast, lunch, dinner order, starting from 0.
     */
    public static final int TYPE_BREAKFAST = 0;
    public static final int TYPE_LUNCH = 1;
    public static final int TYPE_DINNER = 2;

    /**
     * day and step are the only request state, both fixed by the constructor and never changed
     * afterwards.
     */
    private int day;

    private int step;

    public GetPregnantRecipeList(int day, int step) {
        this.day = day;
        this.step = step;
    }

    @Override
    public String getUrl() {
        // Unlike the other requests, the path is appended to APIConfig.BASE here instead of coming
        // from a ready-made config constant.
        return APIConfig.BASE + "/bthreemeals/recommendList";
    }

    /**
     * API Response Data
     */
    public static class GetPregnantRecipeListResponseData extends BaseResponseData {

        /**
         * Stays null until set, so callers should check getPageList before reading the flags or
         * list.
         */
        private PregnantRecipeListInfo pageList;

        public void setPageList(PregnantRecipeListInfo pageList) {
            this.pageList = pageList;
        }

        public PregnantRecipeListInfo getPageList() {
            return pageList;
        }
    }

    /**
     * Serialization works for the whole page only because the day and recipe classes it holds are
     * Serializable too; adding a non-serializable field type would break that.
     */
    public static class PregnantRecipeListInfo implements Serializable {

        /**
         * 是否有上页推荐
         */
        private boolean hasUpNext;

        /**
         * 是否有下页推荐
         */
        private boolean hasDwonNext;

        /**
         * Days in this page; each entry bundles the three meals for one day.
         */
        private List<PregnantRecipeDayInfo> list;

        /**
         * Both paging flags default to false, meaning no earlier or later page, when they are not
         * set.
         */
        public void setHasUpNext(boolean hasUpNext) {
            this.hasUpNext = hasUpNext;
        }

        public boolean isHasUpNext() {
            return hasUpNext;
        }

        public void setHasDwonNext(boolean hasDwonNext) {
            this.hasDwonNext = hasDwonNext;
        }

        public boolean isHasDwonNext() {
            return hasDwonNext;
        }

        public void setList(List<PregnantRecipeDayInfo> list) {
            this.list = list;
        }

        public List<PregnantRecipeDayInfo> getList() {
            return list;
        }
    }

    /**
     * 推荐食谱日 数据
     */
    public static class PregnantRecipeDayInfo implements Serializable {
        /**
         * 是孕期的第几天标识
         */
        private int monthday;

        /**
         * 描述文字说明（孕25周）
         */
        private String monthdayDes;

        /**
         * 日期
         */
        private String date;

        /**
         * 早餐信息
         */
        private RecipeInfo breakfast;

        /**
         * 午餐信息
         */
        private RecipeInfo lunch;

        /**
         * 晚餐信息
         */
        private RecipeInfo dinner;

        /**
         * Bean-style setter and getter pairs let a mapper fill each day field by field; any field
         * not set stays null or 0.
         */
        public void setMonthday(int monthday) {
            this.monthday = monthday;
        }

        public int getMonthday() {
            return monthday;
        }

        public void setMonthdayDes(String monthdayDes) {
            this.monthdayDes = monthdayDes;
        }

        public String getMonthdayDes() {
            return monthdayDes;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setBreakfast(RecipeInfo breakfast) {
            this.breakfast = breakfast;
        }

        public RecipeInfo getBreakfast() {
            return breakfast;
        }

        public void setLunch(RecipeInfo lunch) {
            this.lunch = lunch;
        }

        public RecipeInfo getLunch() {
            return lunch;
        }

        public void setDinner(RecipeInfo dinner) {
            this.dinner = dinner;
        }

        public RecipeInfo getDinner() {
            return dinner;
        }
    }

    /**
     * One meal's contents as separate strings, any of which may be null. Its dinner string belongs
     * to the meal itself and is distinct from the day-level dinner RecipeInfo.
     */
    public static class RecipeInfo implements Serializable {

        /**
         * 主食
         */
        private String stapleFood;

        /**
         * 晚餐
         */
        private String dinner;

        /**
         * 菜品
         */
        private String food;

        /**
         * 汤
         */
        private String soup;

        /**
         * 加餐
         */
        private String mealAddition;

        public void setStapleFood(String stapleFood) {
            this.stapleFood = stapleFood;
        }

        public String getStapleFood() {
            return stapleFood;
        }

        public void setDinner(String dinner) {
            this.dinner = dinner;
        }

        public String getDinner() {
            return dinner;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public String getFood() {
            return food;
        }

        public void setSoup(String soup) {
            this.soup = soup;
        }

        public String getSoup() {
            return soup;
        }

        /**
         * The snack text is a separate field, so a meal can list a snack even when its staple
         * food, dishes and soup are empty.
         */
        public void setMealAddition(String mealAddition) {
            this.mealAddition = mealAddition;
        }

        public String getMealAddition() {
            return mealAddition;
        }

    }
}

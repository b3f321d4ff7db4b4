/*
 * Holds the home-page nutrition data in two shapes. HomeNutritionResponseData carries one
 * Indexnutrition.ComplaintsList and one Indexnutrition.NutritionInfo on top of BaseResponseData.
 * HomeNutritionResult gathers lists of both, plus a list of TodayMeals.EatData and a flag
 * recording whether the today-meals part succeeded. Both are plain holders: each field is written
 * only through its setter and read through its getter, with no checks, copies or defaults.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 获取首页营养提醒
 */
public class HomeNutrition {

    /**
     * Single-item form: each field holds one entry, not a list, unlike the matching fields of
     * HomeNutritionResult.
     */
    public static class HomeNutritionResponseData extends BaseResponseData {

        private Indexnutrition.ComplaintsList complaintsList;

        private Indexnutrition.NutritionInfo nutritionInfo;

        public Indexnutrition.ComplaintsList getComplaintsList() {
            return complaintsList;
        }

        public Indexnutrition.NutritionInfo getNutritionInfo() {
            return nutritionInfo;
        }

        public void setComplaintsList(Indexnutrition.ComplaintsList complaintsList) {
            this.complaintsList = complaintsList;
        }

        public void setNutritionInfo(Indexnutrition.NutritionInfo nutritionInfo) {
            this.nutritionInfo = nutritionInfo;
        }
    }

    /**
     * Not a BaseResponseData subclass, so it carries no base response state; it only combines
     * Indexnutrition and TodayMeals data.
     */
    public static class HomeNutritionResult {
        private List<Indexnutrition.ComplaintsList> complaintsList;

        private List<TodayMeals.EatData> eatData;

        private List<Indexnutrition.NutritionInfo> nutritionInfo;

        /**
         * A primitive boolean, so it reads false until setTodayMealsSuccess is called.
         */
        private boolean todayMealsSuccess;

        public List<Indexnutrition.ComplaintsList> getComplaintsList() {
            return complaintsList;
        }

        public List<TodayMeals.EatData> getEatData() {
            return eatData;
        }

        public List<Indexnutrition.NutritionInfo> getNutritionInfo() {
            return nutritionInfo;
        }

        public boolean isTodayMealsSuccess() {
            return todayMealsSuccess;
        }

        public void setComplaintsList(List<Indexnutrition.ComplaintsList> complaintsList) {
            this.complaintsList = complaintsList;
        }

        public void setEatData(List<TodayMeals.EatData> eatData) {
            this.eatData = eatData;
        }

        public void setNutritionInfo(List<Indexnutrition.NutritionInfo> nutritionInfo) {
            this.nutritionInfo = nutritionInfo;
        }

        public void setTodayMealsSuccess(boolean todayMealsSuccess) {
            this.todayMealsSuccess = todayMealsSuccess;
        }
    }
}

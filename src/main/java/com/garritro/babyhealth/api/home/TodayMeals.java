/*
 * Requests today's three meals from PREGNANCY_BASE plus /bthreemeals/todayMeals; the reply holds
 * one EatData each for breakfast, lunch and dinner.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 获取今日三餐
 */
public class TodayMeals extends APIBaseRequest<TodayMeals.TodayMealsResponseData> {
    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/bthreemeals/todayMeals";
    }

    public static class TodayMealsResponseData extends BaseResponseData {

        private EatData breakfast;

        private EatData dinner;

        private EatData lunch;

        public EatData getBreakfast() {
            return breakfast;
        }

        public EatData getDinner() {
            return dinner;
        }

        public EatData getLunch() {
            return lunch;
        }
    }

    /**
     * Holds two String parts, jiacang and zhushi, with getters only;
     * HomeNutrition.HomeNutritionResult keeps a list of these.
     */
    public static class EatData {

        private String jiacang;

        private String zhushi;

        public String getJiacang() {
            return jiacang;
        }

        public String getZhushi() {
            return zhushi;
        }
    }
}

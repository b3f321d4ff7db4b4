/*
 * Data shape for home food: a response holding a list of HomeFoodResult, each of which wraps one
 * HomeIndexRs response object. Both classes have setters, so the list and its items can be
 * replaced after creation. Neither class overrides isEmpty.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.BaseResponseData;

import java.util.List;

public class HomeFood {

    public static class HomeFoodResponseData extends BaseResponseData {

        private List<HomeFoodResult> homeFoodDatas;

        public List<HomeFoodResult> getHomeFoodDatas() {
            return homeFoodDatas;
        }

        public void setHomeFoodDatas(List<HomeFoodResult> homeFoodDatas) {
            // Stores the given list reference itself, with no copy and no null check.
            this.homeFoodDatas = homeFoodDatas;
        }
    }

    public static class HomeFoodResult {

        private HomeIndexRs.HomeIndexRsResponseData homeIndexRs;

        public HomeIndexRs.HomeIndexRsResponseData getHomeIndexRs() {
            return homeIndexRs;
        }

        public void setHomeIndexRs(HomeIndexRs.HomeIndexRsResponseData homeIndexRs) {
            this.homeIndexRs = homeIndexRs;
        }
    }
}

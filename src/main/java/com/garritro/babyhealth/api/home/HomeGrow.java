/*
 * Groups the growth data for the home page. HomeGrowResponseData holds a list of HomeGrowResult.
 * Each result pairs the reply data of HomeIndexGv with the reply data of HomeIndexCps, so one
 * entry carries both parts. All fields are set through plain setters.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 *
 * 首页生长信息
 *
 */
public class HomeGrow {

    public static class HomeGrowResponseData extends BaseResponseData {

        private List<HomeGrowResult> homeGrowResults;

        public List<HomeGrowResult> getHomeGrowResults() {
            return homeGrowResults;
        }

        public void setHomeGrowResults(List<HomeGrowResult> homeGrowResults) {
            this.homeGrowResults = homeGrowResults;
        }

    }

    /**
     * Either half may be null when only one part was set.
     */
    public static class HomeGrowResult {

        private HomeIndexGv.HomeIndexGvResponseData homeIndexGv;
        private HomeIndexCps.HomeIndexCpsResponseData homeIndexCps;

        public HomeIndexGv.HomeIndexGvResponseData getHomeIndexGv() {
            return homeIndexGv;
        }

        public void setHomeIndexGv(HomeIndexGv.HomeIndexGvResponseData homeIndexGv) {
            this.homeIndexGv = homeIndexGv;
        }

        public HomeIndexCps.HomeIndexCpsResponseData getHomeIndexCps() {
            return homeIndexCps;
        }

        public void setHomeIndexCps(HomeIndexCps.HomeIndexCpsResponseData homeIndexCps) {
            this.homeIndexCps = homeIndexCps;
        }

    }

}

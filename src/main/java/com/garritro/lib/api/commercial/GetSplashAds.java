/*
 * Fetches the launch splash ads from getsAdStartScreen under the new API base. It always asks for
 * the startScreen module and, optionally, ad_boot_activity. The reply holds a current list and a
 * default list of AdInfo.
 */
package com.garritro.lib.api.commercial;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取开机闪屏广告
 */
public class GetSplashAds extends NewAPIBaseRequest<GetSplashAds.GetSplashAdsResponse> {

    private int onlineAdFlag;

    private List<String> moduleNameList;

    /**
     * Uses flag 0 and includes the boot module, which gives the list [startScreen,
     * ad_boot_activity].
     */
    public GetSplashAds() {
       this(0, true);
    }

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE + "/advert/getsAdStartScreen";
    }

    public GetSplashAds(int onlineAdFlag, boolean containBootAd) {
        this.onlineAdFlag = onlineAdFlag;
        moduleNameList = new ArrayList<>();
        moduleNameList.add(GetAdList.MODULE_NAME_START_SCREEN);
        if (containBootAd) {
            moduleNameList.add("ad_boot_activity");
        }

    }

    /**
     * getList returns startScreenList and getDefaultAdList returns defaultStartScreenList; either
     * is null if the reply lacks it.
     */
    public static class GetSplashAdsResponse extends BaseResponseData {

        private List<GetAdList.AdInfo> startScreenList;

        private List<GetAdList.AdInfo> defaultStartScreenList;

        public List<GetAdList.AdInfo> getDefaultAdList() {
            return defaultStartScreenList;
        }


        public List<GetAdList.AdInfo> getList() {
            return startScreenList;
        }
    }
}

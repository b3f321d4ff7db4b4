/*
 * Request for the latest-upgrade path under NEW_API_BASE. Its response holds a SkipModel whose
 * toUrl string is itself JSON, which getUpdateInfo parses with Gson into a SkipModelToUrl145.
 */
package com.garritro.lib.api.sysconfig;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.skipmodel.model.SkipModelToUrl145;
import com.google.gson.Gson;

public class GetLasteastUpgrade extends NewAPIBaseRequest<GetLasteastUpgrade.GetLasteastUpgradeResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE + "/sysConfig/getLasteastUpgrade";
    }

    public static class GetLasteastUpgradeResponseData extends BaseResponseData {

        private SkipModel upgradeInfo;

        /**
         * Returns null when upgradeInfo is absent. Otherwise a new Gson parses toUrl again on
         * every call, so keep the result rather than calling repeatedly. Gson yields null for a
         * null string and throws JsonSyntaxException for malformed text.
         */
        public SkipModelToUrl145 getUpdateInfo() {
            return null != upgradeInfo ? new Gson().fromJson(upgradeInfo.getToUrl(), SkipModelToUrl145.class) : null;
        }
    }
}

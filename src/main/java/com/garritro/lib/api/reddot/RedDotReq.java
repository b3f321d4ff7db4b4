/*
 * Request for red-dot indicator state, built with a module name and sent to a fixed APIConfig URL.
 * The response maps string keys to RedDotItem entries, and each entry holds a module name, a
 * last-update time and a number of valid days.
 */
package com.garritro.lib.api.reddot;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.util.Map;

public class RedDotReq extends NewAPIBaseRequest<RedDotReq.RedDotRsp> {

    /**
     * A read-only entry; nothing in this file assigns its fields.
     */
    public static class RedDotItem {

        private String moduleName;

        private long lastUpdateTime;

        // 有效期
        private int validDays;

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getModuleName() {
            return moduleName;
        }

        public int getValidDays() {
            return validDays;
        }
    }

    /**
     * The map may be null if it was never set; callers should check before iterating.
     */
    public static class RedDotRsp extends BaseResponseData {

        private Map<String, RedDotItem> moduleRedDotInfoMap;

        public Map<String, RedDotItem> getModuleRedDotInfoMap() {
            return moduleRedDotInfoMap;
        }
    }

    /**
     * The module name is stored as given; null is not rejected.
     */
    public RedDotReq(String moduleName) {
        this.moduleName = moduleName;
    }

    private String moduleName;

    /**
     * The URL is constant and does not depend on moduleName.
     */
    @Override
    public String getUrl() {
        return APIConfig.GET_RED_DOT;
    }
}

/*
 * Fetches a single myYuandouCount value from gift/getMyYuandou under APIConfig.BASE. The request
 * takes no parameters, so every instance is identical and is defined only by its URL.
 */
package com.garritro.babyhealth.api.gift;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

public class GetMyYuandou extends APIBaseRequest<GetMyYuandou.GetMyYuandouRsp> {
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/gift/getMyYuandou";
    }

    public class GetMyYuandouRsp extends NewCommonPageData {
        /**
         * Held as a long rather than an int, with a setter so the value can be changed locally
         * after a reply.
         */
        private long myYuandouCount;

        public long getMyYuandouCount() {
            return myYuandouCount;
        }

        public void setMyYuandouCount(long myYuandouCount) {
            this.myYuandouCount = myYuandouCount;
        }
    }
}

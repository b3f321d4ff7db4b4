/*
 * Abstract base for upload-configuration requests that holds the business number shared by every
 * variant. Subclasses supply getUrl and a response type. The generic bound forces that response
 * type to extend BaseUploadConfigRsp, so callers can always read the storage platform and its
 * settings: a Qiniu token, bucket, callback URL and body, OSS endpoint and STS server, and a
 * withLoading flag.
 */
package com.garritro.lib.api.storage;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;

/**
 * The bound lets a subclass add response fields while keeping every storage getter below.
 */
public abstract class BaseUploadConfig<T extends BaseUploadConfig.BaseUploadConfigRsp> extends APIBaseRequest<T> {

    private String bizNo;

    /**
     * Subclass constructors must pass bizNo through here, because it has no setter.
     */
    public BaseUploadConfig(String bizNo) {
        this.bizNo = bizNo;
    }

    public static class BaseUploadConfigRsp extends BaseResponseData {

        private String qnToken;

        private String bucketName;

        private String storagePlatform;

        private String callbackUrl;

        private String callbackBody;

        private String ossAliEndpoint;

        private String ossStsServer;

        private boolean withLoading;

        public String getBucketName() {
            return bucketName;
        }

        public String getCallbackBody() {
            return callbackBody;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public String getOssAliEndpoint() {
            return ossAliEndpoint;
        }

        public String getOssStsServer() {
            return ossStsServer;
        }

        public String getQnToken() {
            return qnToken;
        }

        public String getStoragePlatform() {
            return storagePlatform;
        }

        /**
         * isOss, isQiniu and isYxy compare storagePlatform against exact lowercase literals. At
         * most one of them can be true, and a null platform makes all three false without
         * throwing. A value such as "OSS" also matches none of them.
         */
        public boolean isOss() {
            return "oss".equals(storagePlatform);
        }

        public boolean isQiniu() {
            return "qiniu".equals(storagePlatform);
        }

        public boolean isWithLoading() {
            return withLoading;
        }

        public boolean isYxy() {
            return "yxy".equals(storagePlatform);
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public void setCallbackBody(String callbackBody) {
            this.callbackBody = callbackBody;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void setOssAliEndpoint(String ossAliEndpoint) {
            this.ossAliEndpoint = ossAliEndpoint;
        }

        public void setOssStsServer(String ossStsServer) {
            this.ossStsServer = ossStsServer;
        }

        public void setQnToken(String qnToken) {
            this.qnToken = qnToken;
        }

        public void setStoragePlatform(String storagePlatform) {
            this.storagePlatform = storagePlatform;
        }

        public void setWithLoading(boolean withLoading) {
            this.withLoading = withLoading;
        }
    }

}

/*
 * Upload configuration request for the storage endpoint under APIConfig.NEW_UPLOAD_BASE; it passes
 * the upload type to the base class and keeps a file name. The response carries a target url and a
 * file key.
 */
package com.garritro.lib.api.storage;

import com.garritro.lib.api.APIConfig;

public class GetUploadConfig extends BaseUploadConfig<GetUploadConfig.GetUploadConfigRsp> {
    private String fileName;

    /**
     * uploadType goes to BaseUploadConfig's constructor before fileName is stored.
     */
    public GetUploadConfig(String uploadType, String fileName) {
        super(uploadType);
        this.fileName = fileName;
    }

    @Override
    public String getUrl() {
        return APIConfig.NEW_UPLOAD_BASE + "/storage/getUploadConfig";
    }

    public static class GetUploadConfigRsp extends BaseUploadConfigRsp{
        private String url;
        private String fileKey;

        public String getFileKey() {
            return fileKey;
        }

        public String getUrl() {
            return url;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

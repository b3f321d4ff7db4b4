/*
 * Batch form of the upload-configuration request, sending the business number with a list of file
 * names to a path under NEW_UPLOAD_BASE. Its response builds on GetUploadConfig.GetUploadConfigRsp
 * and adds file key and URL lists.
 */
package com.garritro.lib.api.storage;

import com.garritro.lib.api.APIConfig;

import java.util.List;

public class GetBatchUploadConfig extends BaseUploadConfig<GetBatchUploadConfig.GetBatchUploadConfigRsp> {

    private List<String> fileNameList;

    public GetBatchUploadConfig(String bizNo, List<String> fileNameList) {
        super(bizNo);
        this.fileNameList = fileNameList;
    }

    @Override
    public String getUrl() {
        return APIConfig.NEW_UPLOAD_BASE + "/storage/getBatchUploadConfig";
    }

    /**
     * Because of the bound declared in BaseUploadConfig, GetUploadConfigRsp must itself extend
     * BaseUploadConfigRsp.
     */
    public class GetBatchUploadConfigRsp extends GetUploadConfig.GetUploadConfigRsp {

        private List<String> fileKeyList;

        private List<String> urlList;

        public List<String> getFileKeyList() {
            return fileKeyList;
        }

        public List<String> getUrlList() {
            return urlList;
        }
    }
}

/*
 * Describes one request that registers uploaded files under a business number, naming its endpoint
 * under APIConfig.BASE. It carries the number and two string lists, one of keys and one of local
 * paths; the reply type adds no fields of its own to BaseResponseData.
 */
package com.garritro.lib.api.storage;

/**
 * Registers uploaded files (keys and local paths) for a business number.
 */
public class UnifyUploadFile extends com.garritro.lib.api.APIBaseRequest<UnifyUploadFile.UnifyUploadFileRsp> implements java.io.Serializable {
    private String fileBizNo;
    private java.util.List<String> keyList;
    private java.util.List<String> pathList;

    /**
     * Keeps the caller's lists themselves rather than copies, so later changes to them show in
     * this request.
     */
    public UnifyUploadFile(String fileBizNo, java.util.List<String> keyList, java.util.List<String> pathList) {
        this.fileBizNo = fileBizNo;
        this.keyList = keyList;
        this.pathList = pathList;
    }

    public UnifyUploadFile() {
    }

    public java.util.List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(java.util.List<String> keyList) {
        this.keyList = keyList;
    }

    public java.util.List<String> getPathList() {
        return pathList;
    }

    public void setPathList(java.util.List<String> pathList) {
        this.pathList = pathList;
    }

    @Override
    public String getUrl() {
        return com.garritro.lib.api.APIConfig.BASE + "/storage/unifyUploadFile";
    }

    public static class UnifyUploadFileRsp extends com.garritro.lib.api.BaseResponseData implements java.io.Serializable {
    }
}

/*
 * Serializable result holder for an upload; the constructor's url argument is stored as
 * coverPicKey and read back through getCoverPicUrl.
 */
package com.garritro.babyhealth.biz.video.util;

import java.io.Serializable;

public class MediaUploadSuccessRsp implements Serializable {

    private String key;
    private String hash;
    private String response;
    private String coverPicKey;

    /**
     * hash and response are not set here, so they read null unless filled another way.
     */
    public MediaUploadSuccessRsp(String key, String url) {
        this.key = key;
        coverPicKey = url;
    }

    public String getCoverPicUrl() {
        return coverPicKey;
    }

    public String getHash() {
        return hash;
    }

    public String getKey() {
        return key;
    }

    public String getResponse() {
        return response;
    }
}

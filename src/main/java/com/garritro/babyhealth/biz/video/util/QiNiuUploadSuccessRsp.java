/*
 * Upload result fields that uploadFile fills with Gson from the success JSON by matching field
 * names; getCoverPicUrl returns the stored coverPicKey value.
 */
package com.garritro.babyhealth.biz.video.util;

import java.io.Serializable;

public class QiNiuUploadSuccessRsp implements Serializable {

    private String coverPicKey;

    private String key;

    private String response;

    private String hash;

    public String getResponse() {
        return response;
    }

    public String getHash() {
        return hash;
    }

    public String getKey() {
        return key;
    }

    public String getCoverPicUrl() {
        return coverPicKey;
    }
}

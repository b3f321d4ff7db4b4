/*
 * Callbacks for uploadFile: success with the parsed response, failure, and whole-percent progress.
 */
package com.garritro.babyhealth.biz.video.util;

public interface QiNiuUploadResultListener<T> {

    void onSuccess(T t, QiNiuUploadSuccessRsp rsp);

    void onFailure(T t);

    void onProgress(int percent);
}

/*
 * Callbacks an upload reports through: start, success with the response holder, progress, error
 * text and a final completion flag.
 */
package com.garritro.babyhealth.biz.video.util;

public interface MediaUploadResultListener<T> {

    /** 开始上传 */
    void onUploadStarted(T bean);

    /** 上传成功 */
    void onUploadSuccess(T bean, MediaUploadSuccessRsp rsp);

    /** 更新上传进度 */
    void updateProgress(int progress);

    /** 上传失败，错误处理 */
    void onUploadError(String err);

    /** 上传完毕，成功或失败 */
    void onUploadComplete(boolean success);

}

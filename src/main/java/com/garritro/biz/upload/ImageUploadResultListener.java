/*
 * Receives upload outcomes, either as an overall success flag or with a file tag.
 */
package com.garritro.biz.upload;

public interface ImageUploadResultListener {
    void onUploadFinished(boolean success);

    void onUploadResult(boolean success, String fileTag);
}

/*
 * One object supplies the upload parameters and the file key, and also serves as completion
 * handler, progress handler and cancellation signal for QiniuUploadUtil.uploadImage.
 */
package com.qiniu.android.utils;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import java.util.Map;

public interface QiniuUploadInterface extends UpCompletionHandler, UpProgressHandler, UpCancellationSignal {
    Map<String, String> getUploadParams(String filePath);
    String genFileUId();
}

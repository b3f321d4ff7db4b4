/*
 * Uploads one media file to Aliyun OSS and reports the outcome to the caller's listeners on the
 * main thread. A new background thread may first rewrite an image through HybridImageVideoUtil,
 * then builds a PutObjectRequest with server-callback parameters and progress tracking. It sends
 * the request through an OSSClient that gets its credentials from an STS server. Progress and
 * completion come back as Messages to a main-Looper Handler, which dismisses the loading dialog
 * when asked and notifies both listener forms.
 */
package com.garritro.lib.third.ali.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.storage.GetUploadConfig;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;

import java.util.HashMap;

/**
 * @Description: 上传工具类
 */
public class OssUtil {

    private static final String TAG = "OssUtil";

    /**
     * Message codes: UPLOAD_FINISH carries success in arg1 as 1 or 0, and UPLOAD_PROGRESS_UPDATE
     * carries a whole percentage in arg1.
     */
    private static final int UPLOAD_FINISH = 1;

    private static final int UPLOAD_PROGRESS_UPDATE = 2;


    /**
     * 阿里云oss文件上传
     *
     * @param context
     * @param info    上传的文件信息
     * @param rsp      上传的参数信息
     */
    @Insert(target = UploadUtil.class, replace = true)
    public static void uploadFileByOss(Context context, UploadMediaInfo info, GetUploadConfig.GetUploadConfigRsp rsp, UploadResultListener listener) {
        // Captured before the worker thread may point info at a processed copy, so the finish
        // report names the file the caller asked to upload.
        String path = info.getPath();
        try {
            LogUtil.i(TAG, "uploadFileByOss path[" + path + "] listener[" + listener + "]");
            try {
                // SDK logging is turned on only when LogUtil.mDebug is set, and any failure there
                // is swallowed so it cannot stop the upload.
                if (LogUtil.mDebug) {
                    OSSLog.enableLog();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            new Thread(() -> {
                // Created on the worker thread but bound to the main Looper, so the callback below
                // runs on the main thread whatever thread the OSS SDK reports from.
                Handler handler = new Handler(Looper.getMainLooper(), msg -> {
                    if (msg != null) {
                        switch (msg.what) {
                            case UPLOAD_FINISH:
                                boolean isSuccess = (msg.arg1 == 1);
                                if (rsp.isWithLoading()){
                                    DialogUtil.dismissLoadingDialog(context);
                                }
                                if (listener != null) {
                                    // Both complete overloads fire back to back, one with status
                                    // text and the original path and the other with the object
                                    // key.
                                    listener.complete(isSuccess, isSuccess ? "success" : "upload fail", path, info.getUrl());
                                    listener.complete(isSuccess, info.getKey(), info.getUrl());
                                }
                                if (info.getListener() != null){
                                    // The path the caller passed in is reported, even if
                                    // processing produced a new file.
                                    info.getListener().uploadFinish(path, isSuccess);
                                }
                                break;
                            case UPLOAD_PROGRESS_UPDATE:
                                if (listener != null) {
                                    listener.updateProgress(msg.arg1);
                                }
                                break;
                        }
                    }
                    // Returning false lets the Handler's own handleMessage run after this callback
                    // as well.
                    return false;
                });

                boolean deleteTmpFile = false;
                String uploadPath = info.getPath();
                // Only images are processed. A different returned path is treated as a temporary
                // copy: info is pointed at it, and it is deleted after success or failure.
                if (info.isImage()) {
                    uploadPath = HybridImageVideoUtil.processImageFile(context, uploadPath, info.isCrop(),  info.isWithWaterMark());
                    if (!uploadPath.equals(info.getPath())) {
                        deleteTmpFile = true;
                        info.setPath(uploadPath);
                    }
                }

                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(rsp.getBucketName(), info.getKey(), uploadPath);
                // These keys ask OSS to POST the given JSON body to callbackUrl once the object is
                // stored. The double-brace form creates an anonymous HashMap subclass.
                put.setCallbackParam(new HashMap<String, String>() {
                    {
                        put("callbackUrl", rsp.getCallbackUrl());
                        put("callbackBodyType", "application/json");
                        put("callbackBody", rsp.getCallbackBody());
                    }
                });

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        LogUtil.i(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
                        // Skips reports with a zero or negative total, which also avoids dividing
                        // by zero, and reports where current exceeds total. Example: 512 of 2048
                        // bytes gives 512 * 1f / 2048 * 100 = 25.0, sent as 25.
                        if (listener != null && totalSize > 0 && currentSize <= totalSize) {
                            int progress = (int) (currentSize * 1f / totalSize * 100);
                            handler.sendMessage(handler.obtainMessage(UPLOAD_PROGRESS_UPDATE, progress, 0));
                        }
                    }
                });

                // Effectively-final copies so the anonymous callbacks below can capture them.
                String finalUploadPath = uploadPath;
                boolean finalDeleteTmpFile = deleteTmpFile;


                // 初始化client
                OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(rsp.getOssStsServer());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(30 * 1000); // 连接超时
                conf.setSocketTimeout(60 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                // A new client is built for every upload from the endpoint and STS server in the
                // upload config.
                OSS oss = new OSSClient(context, rsp.getOssAliEndpoint(), credentialProvider, conf);

                // oss服务上传
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (result != null) {
                            LogUtil.i(TAG, "uploadFileByOss getETag[" + result.getETag() + "]");
                            LogUtil.i(TAG, "uploadFileByOss getRequestId[" + result.getRequestId() + "]");
                            LogUtil.i(TAG, "uploadFileByOss serverCallbackReturnJson[" + result.getServerCallbackReturnBody() + "]");
                        }

                        if (finalDeleteTmpFile) {
                            // The temporary copy is deleted before the finish message is posted,
                            // so listeners run after it is gone.
                            FileUtil.deleteFile(finalUploadPath);
                        }

                        handler.sendMessage(handler.obtainMessage(UPLOAD_FINISH, 1, 0));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (clientExcepion != null) {
                            //本地异常如网络异常等
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            //服务异常
                            LogUtil.i(TAG, "uploadFileByOss getErrorCode[" + serviceException.getErrorCode() + "]");
                            LogUtil.i(TAG, "uploadFileByOss getRequestId[" + serviceException.getRequestId() + "]");
                            LogUtil.i(TAG, "uploadFileByOss getHostId[" + serviceException.getHostId() + "]");
                            LogUtil.i(TAG, "uploadFileByOss getRawMessage[" + serviceException.getRawMessage() + "]");
                        }

                        if (finalDeleteTmpFile) {
                            FileUtil.deleteFile(finalUploadPath);
                        }

                        // Failure reaches listeners through the same UPLOAD_FINISH path, with arg1
                        // set to 0.
                        handler.sendMessage(handler.obtainMessage(UPLOAD_FINISH, 0, 0));
                    }
                });
            }).start();
        } catch (Throwable e) {
            // Only exceptions raised on the calling thread, while logging or starting the worker,
            // land here; throws inside the worker's body do not. Listeners then get the failure
            // report immediately on the calling thread.
            e.printStackTrace();
            if (listener != null) {
                listener.complete(false, "upload fail", path, info.getUrl());
                listener.complete(false, info.getKey(), info.getUrl());
            }
            if (info.getListener() != null){
                info.getListener().uploadFinish(info.getPath(), false);
            }
        }
    }
}

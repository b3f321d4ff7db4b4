/*
 * Uploads image files in two ways. uploadImages posts all paths in one UploadFile request,
 * replaces the caller's list contents with the strings the server returns, and reports only an
 * overall flag through onUploadFinished. uploadSingleImage passes one path and the listener
 * straight to QiniuUploadUtil.uploadImageThird.
 */
package com.garritro.biz.upload;

import android.content.Context;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.upload.UploadFile;
import com.garritro.lib.api.upload.UploadResponse;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.qiniu.android.utils.QiniuUploadUtil;

import java.util.List;

/**
 * <p/>
 * 图片上传工具类
 */
public class UploadImageUtil {

    private static final String TAG = "UploadImageUtil";

    /**
     * The list is both input and output: the same reference goes into the request and is
     * overwritten on success, so callers read the results from it after onUploadFinished(true).
     */
    public static void uploadImages(final Context context, final List<String> list, final int type, final ImageUploadResultListener uploadResultListener) {
        new UploadFile(type, list).postFiles(context, new APIBase.ResponseListener<UploadResponse>() {
            @Override
            public void onSuccess(UploadResponse data, String url, String cacheKey, String path, boolean isCache) {
                handleUploadResponse(data, url, cacheKey, path, isCache);
            }

            public void handleUploadResponse(UploadResponse data, String url, String cacheKey, String path, boolean isCache) {

                LogUtil.i(TAG, "uploadImage onSuccess");

                // Success needs a non-null caller list and a non-empty returned list; if two paths
                // go out and two strings come back, the list then holds those two strings, while
                // an empty reply leaves the list untouched and reports false.
                if (null != list && Util.getCount(data.getList()) > 0) {
                    list.clear();
                    list.addAll(data.getList());

                    if (uploadResultListener != null) {
                        uploadResultListener.onUploadFinished(true);
                    }
                } else {
                    if (uploadResultListener != null) {
                        uploadResultListener.onUploadFinished(false);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // A failed request also reports false and leaves the list as it was passed in.
                LogUtil.i(TAG, "uploadImage onFailure");
                if (uploadResultListener != null) {
                    uploadResultListener.onUploadFinished(false);
                }
            }
        });
    }

    public static void uploadSingleImage(final Context context, final String imagePath, final int type, final ImageUploadResultListener imageUploadResultListener) {

        QiniuUploadUtil.uploadImageThird(context, imagePath, type, imageUploadResultListener);

    }
}

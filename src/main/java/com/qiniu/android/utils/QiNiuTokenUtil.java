/*
 * Static shortcut that starts an upload-token fetch through the QiniuTokenHandler singleton, using
 * the application context.
 */
package com.qiniu.android.utils;

import com.garritro.lib.sys.BaseApplication;

public class QiNiuTokenUtil {

    /**
     * 更新七牛上传token
     */
    public static boolean updateQiniuUploadToken() {
        return QiniuTokenHandler.getInstance().getQiniuUploadToken(BaseApplication.getContext());
    }
}

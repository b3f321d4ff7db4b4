/*
 * Downloads a package once when a feature flag allows it: loadUniMpWgt checks isImportUniMp, asks
 * isUniWgtFileExit whether the file is present, and if not calls downloadFile with a callback that
 * logs success and path, or failure. As written, isImportUniMp returns false, so loadUniMpWgt
 * returns without doing anything.
 */
package com.garritro.lib.util;

import android.content.Context;

import com.garritro.biz.download.DownloadUtil;

public class MpUtil {

    public static final String TAG = "MpUtil";

    public static boolean isImportUniMp() {
        return false;
    }

    public static void loadUniMpWgt(Context context) {
        if (isImportUniMp()) {
            //检测是否已经下载过
            final String appId = "__UNI__APP_ID";
            boolean isExit = isUniWgtFileExit(context, appId);
            LogUtil.e(TAG, "是否已经下载过 [" + isExit + "]");
            final String downUrl = "https://files.example/mp/app-package.wgt";
            if (!isExit) {
                // The callback only logs. Nothing else reacts to the download result here.
                downloadFile(context, downUrl, appId, (success, absolutePath) -> {
                    if (success) {
                        LogUtil.e(TAG, "uni小程序包下载成功  absolutePath [" + absolutePath + "]");
                    } else {
                        LogUtil.e(TAG, "uni小程序包下载失败");
                    }
                });
            }
        }
    }

    /**
     * 检测wgt文件是否已存在
     */
    public static boolean isUniWgtFileExit(Context context, String appId) {
        return false;
    }

    public static void downloadFile(Context context, String url, String wgtFileName, DownloadUtil.DownloadListener downloadListener) {
    }
}

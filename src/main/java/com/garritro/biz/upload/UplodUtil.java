/*
 * Prepares the Qiniu uploader by initializing its file record with the given context.
 */
package com.garritro.biz.upload;

import android.content.Context;

import com.qiniu.android.utils.QiniuUploadUtil;

public class UplodUtil {
    public static void initUpload(Context applicationContext) {

        QiniuUploadUtil.getInstance().initFileRecord(applicationContext);
    }
}

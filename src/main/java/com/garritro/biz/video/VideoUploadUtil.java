/*
 * Starts an upload of one photo or video bean by handing it to OneSecUploadService with the
 * caller's context.
 */
package com.garritro.biz.video;

import android.content.Context;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.video.util.OneSecUploadService;

public class VideoUploadUtil {
    public static void upload(Context context, PhotoVideoBean fileBean) {
        OneSecUploadService.startUpload(context, fileBean);
    }

}

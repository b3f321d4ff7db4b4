package com.garritro.babyhealth.biz.photo.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.video.util.QiNiuShortVideoUtil;
import com.garritro.lib.util.DialogUtil;

import java.util.List;

/**
 * Photo helpers of the picker and preview screens: whether videos can be picked, deleting a
 * picture (after confirmation) and handing a one-second picture on to its upload.
 */
public final class PhotoUtil {

    /** Told which picture the member chose to delete. */
    public interface OnDeleteCallback {
        void onPhotoDeleted(int position);
    }

    /** Told which picture was handed on (empty path when none was). */
    public interface OnSaveCallback {
        void onImageSaved(String path);
    }

    private PhotoUtil() {
    }

    /** Videos can be picked and trimmed on this system. */
    public static boolean isVideoSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /** Same as {@link #isVideoSupported()}. */
    public static boolean b() {
        return isVideoSupported();
    }

    /**
     * Asks whether to delete the picture at position; on confirm the callback removes it (the
     * server ids in imageIds are dropped when the record is saved).
     */
    public static void deletePhotos(Context context, View anchor, final int position, List<Integer> imageIds,
                                    final OnDeleteCallback callback) {
        if (context == null) {
            return;
        }
        DialogUtil.simpleMsgCancelConfirmDialog(context, "确定要删除这张图片吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.cancelDialog(v);
                if (callback != null) {
                    callback.onPhotoDeleted(position);
                }
            }
        });
    }

    /** Hands the picture on to the one-second record's upload (its loading dialog, then OneSecUploadService). */
    public static String saveImage(Context context, PhotoVideoBean bean, OnSaveCallback callback) {
        String saved = "";
        if (context != null && bean != null && !TextUtils.isEmpty(bean.getPath())) {
            QiNiuShortVideoUtil.uploadBean(context, bean, null, null);
            saved = bean.getPath();
        }
        if (callback != null) {
            callback.onImageSaved(saved);
        }
        return saved;
    }
}

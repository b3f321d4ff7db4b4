/*
 * Uploads one local image or audio file to Qiniu and blocks the calling thread until the result is
 * known. uploadImageUseQiNiu() holds mLock, prepares the file, starts the upload with the stored
 * token for mUploadType and waits. complete() and onTokenUpdateFinished() set mIsUploadFinished
 * and mIsUploadSuccess and then notify the lock. When the upload fails with status 401 or -4, the
 * token is refreshed, and if that succeeds the whole upload runs again.
 */
package com.qiniu.android.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.biz.upload.ImageUploadResultListener;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.QiniuSharedPreferencesUtil;
import com.garritro.lib.util.UploadProgressUpdateListener;
import com.garritro.lib.util.UserInforUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 上传到七牛的基础接口封装
 */
public class BaseQiNiuImageUploadRequest implements QiniuTokenHandler.OnTokenUpdate, QiniuUploadInterface {

    protected int mUploadType;

    /**
     * The Qiniu callbacks write these and the waiting uploader reads them; if finished is still
     * false after waking, the uploader treats it as a request to retry.
     */
    private boolean mIsUploadFinished = false, mIsUploadSuccess = false;

    /**
     * Monitor for the wait/notify handshake between the uploading thread and the callbacks; the
     * second constructor lets the caller supply it.
     */
    private final Object mLock;

    private Context mActivity;

    private QiNiuImageUploadResultListener mListener;
    private UploadProgressUpdateListener mProgressListener;

    private String mCurPath;

    protected boolean mIsAudio = false;

    /**
     * 初始化方法
     *
     * @param activity
     * @param filePath
     * @param type
     * @param listener
     */
    public BaseQiNiuImageUploadRequest(Context activity, String filePath, int type, QiNiuImageUploadResultListener listener) {
        mActivity = activity;
        mCurPath = filePath;
        mUploadType = type;
        mLock = new Object();
        mListener = listener;
    }

    /**
     * 使用外部传入的锁初始化
     *
     * @param activity
     * @param filePath
     * @param type
     * @param lock
     * @param listener
     */
    public BaseQiNiuImageUploadRequest(Context activity, String filePath, int type, Object lock, QiNiuImageUploadResultListener listener) {
        mActivity = activity;
        mCurPath = filePath;
        mUploadType = type;
        mLock = lock;
        mListener = listener;
    }

    public void setIsAudio(boolean isAudio){
        mIsAudio = isAudio;
    }

    public void setProgressListener(UploadProgressUpdateListener listener){
        mProgressListener = listener;
    }

    /**
     * 七牛上传图片,七牛失败时，会自动更新token并重试上传
     */
    public boolean uploadImageUseQiNiu() {
        synchronized (mLock) {
            if (TextUtils.isEmpty(mCurPath) || !(new File(mCurPath)).exists()) {
                LogUtil.debug("uploadImageUseQiniu filePath null");
                return false;
            }

            // Images, but not audio, go through processImageFile, using the application context
            // when an Activity was given. The returned path replaces mCurPath and is checked again
            // below.
            if(!mIsAudio){
                mCurPath = HybridImageVideoUtil.processImageFile(mActivity instanceof Activity ? mActivity.getApplicationContext() : mActivity, mCurPath, isNeedCropImage(), false);
            }

            if (TextUtils.isEmpty(mCurPath)) {
                LogUtil.debug("uploadImageUseQiniu next filePath null");
                return false;
            }

            if (!new File(mCurPath).exists()) {
                LogUtil.debug("uploadImageUseQiniu file exist false, path : " + mCurPath);
                return false;
            }

            // Reset before starting, so a flag left true by an earlier run cannot end this wait
            // early.
            mIsUploadFinished = false;

            LogUtil.debug("uploadImageUseQiniu uploadImage start");

            QiniuUploadUtil.getInstance().uploadImage(mCurPath, QiniuSharedPreferencesUtil.getQiniuUploadToken(mUploadType), this);

            try {
                LogUtil.debug("uploadImageUseQiniu lock wait start");
                // wait() releases mLock so complete() and onTokenUpdateFinished() can take it to
                // notify. An interrupt restores the thread's interrupt flag and gives up with
                // false.
                mLock.wait();
            } catch (InterruptedException e) {
                LogUtil.debug("uploadImageUseQiniu lock wait interrupted");
                Thread.currentThread().interrupt();
                return false;
            } catch (Exception e) {
                LogUtil.debug("uploadImageUseQiniu lock wait exception");
                e.printStackTrace();
            }

            // Still false here after a token refresh that succeeded, because that path notifies
            // without marking the upload finished. The whole method then runs again with the new
            // token.
            if (!mIsUploadFinished) {
                LogUtil.debug("uploadImageUseQiniu after update token, restart last upload");
                return uploadImageUseQiNiu();
            }

            LogUtil.debug("uploadImageUseQiniu result : " + mIsUploadSuccess);

            return mIsUploadSuccess;
        }
    }

    @Override
    public String genFileUId() {
        String dir = genDir();
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        // For type 8, an image key looks like img/photo/<day>/<userId>/<32 hex chars>.jpg, with
        // the UUID's dashes removed; audio uses audio/ and .amr instead.
        return (mIsAudio ? "audio/" : "img/") + genDir() + "/" + APIUtils.getDaylogTimeFormat(System.currentTimeMillis()) + "/" + UserInforUtil.getUserId() + "/" + UUID.randomUUID().toString().replace("-", "") + (mIsAudio ? ".amr" : ".jpg");
    }

    /**
     * Maps the upload type to a key folder: 3004 gives feedback, 8 gives photo and 3006 gives
     * comment. Any other type yields null, which makes genFileUId() return null.
     */
    public String genDir() {
        String dir = null;
        switch (mUploadType) {
            case 3004:
                dir = "feedback";
                break;
            case 8:
                dir = "photo";
                break;
            case 3006:
                dir = "comment";
                break;
            default:
                break;
        }

        return dir;
    }

    /**
     * 是否需要裁剪,默认为false，不需要
     * @return
     */
    public boolean isNeedCropImage(){
        return false;
    }

    @Override
    public Map<String, String> getUploadParams(String key) {
        return null;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    /**
     * 删除上传后的缓存文件
     *
     * @param filePath
     */
    private boolean deleteTempFile(String filePath) {
        boolean result = false;
        if (mActivity == null || filePath == null) {
            return false;
        }

        File file = new File(filePath);

        // Deletes only a file of the same name in the app cache dir, not filePath itself. For
        // example, /sdcard/x/a.jpg leads to <cacheDir>/a.jpg, and false comes back when that file
        // is absent.
        File tempCacheFile = new File((mActivity instanceof Activity ? mActivity.getApplicationContext() : mActivity).getCacheDir() + File.separator + file.getName());

        if (tempCacheFile.exists()) {
            result = tempCacheFile.delete();
        }

        return result;
    }

    // 以下为七牛回调信息
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // Each callback starts out as finished and failed; only the success branch sets success to
        // true.
        mIsUploadSuccess = false;
        mIsUploadFinished = true;
        if (info != null) {
            LogUtil.debug("complete key : " + key + ", info.isOK : " + info.isOK() + ", error : " + info.error
                    + ", code : " + info.statusCode + ", rsp : " + (response == null ? "null" : response.toString()));
            if (info.isOK()) {

                deleteTempFile(mCurPath);

                if (mListener != null) {
                    mListener.onUploadResult(true, key);
                }
                mIsUploadSuccess = true;
            } else {
                // A 401 or -4 status keeps the upload unfinished, registers this object for the
                // token result and asks for a new token. This path returns without the notify at
                // the end, leaving the wake-up to onTokenUpdateFinished(). The exception is when
                // the update call returns false: then it finishes as a failure right here.
                if (info.statusCode == 401 || info.statusCode == -4) {
                    mIsUploadFinished = false;
                    if (!TextUtils.isEmpty(info.error)) {
                        LogUtil.debug(info.error);
                    }
                    QiniuTokenHandler.getInstance().setTokenListener(this);
                    QiniuTokenHandler.getInstance().resetToken();
                    boolean flag = QiNiuTokenUtil.updateQiniuUploadToken();
                    if (!flag) {
                        mIsUploadFinished = true;
                        synchronized (mLock) {
                            LogUtil.debug("updateQiniuUploadToken complete lock notify");
                            mLock.notify();
                        }

                        if (mListener != null) {
                            mListener.onUploadResult(false, key);
                        }
                    }
                    return;
                } else if (mListener != null) {
                    mListener.onUploadResult(false, key);
                }
            }
        } else if (mListener != null) {
            mListener.onUploadResult(false, key);
        }
        synchronized (mLock) {
            LogUtil.debug("complete lock notify");
            mLock.notify();
        }
    }

    @Override
    public void progress(String key, double percent) {
        if(mProgressListener != null){
            // The fraction is scaled and truncated, so 0.456 becomes 45.
            mProgressListener.updateProgress((int)(percent * 100));
        }
    }

    @Override
    public void onTokenUpdateFinished(boolean success) {
        synchronized (mLock) {
            // A failed refresh marks the upload finished with mIsUploadSuccess still false, so the
            // waiting uploader returns false. A successful refresh leaves it unfinished, so the
            // uploader retries.
            if (!success) {
                mIsUploadFinished = true;
            }
            LogUtil.debug("onTokenUpdateFinished lock notify");
            mLock.notify();
        }
    }

    public interface QiNiuImageUploadResultListener extends ImageUploadResultListener {
    }
}

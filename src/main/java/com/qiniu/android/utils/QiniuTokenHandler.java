/*
 * Keeps one upload token in memory as JSON, fetching it on a worker thread when none is held.
 * getQiniuUploadToken starts a thread that holds mLock, prepares a Looper, posts QiniuTokenReq and
 * runs the loop; the success and failure callbacks quit the Looper of the thread they run on, set
 * mFetchFinished under mLock and notify. After the loop returns, the worker waits on mLock until
 * mFetchFinished is true. A successful response is stored both in mTokenData and in
 * QiniuSharedPreferencesUtil, and the outcome is reported to the listener given to
 * setTokenListener. resetToken clears both copies so that the next call fetches again.
 */
package com.qiniu.android.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.qiniu.QiniuTokenReq;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.QiniuSharedPreferencesUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

public class QiniuTokenHandler {
    /**
     * Monitor shared by the worker and the response callbacks, used both for mutual exclusion and
     * for wait/notifyAll.
     */
    private final Object mLock = new Object();
    /**
     * Set to false just before the request is posted and to true by the success and failure
     * callbacks; the worker's wait loop exits on true.
     */
    private boolean mFetchFinished;
    /**
     * Gson JSON of the last accepted TokenResponse; null or empty means a fetch is still needed.
     */
    private String mTokenData;
    private int mExpireTime;

    public interface OnTokenUpdate {
        void onTokenUpdateFinished(boolean success);
    }

    private OnTokenUpdate mTokenListener;

    /**
     * The holder class is initialized by the JVM on the first getInstance call, which creates the
     * single instance once.
     */
    public static QiniuTokenHandler getInstance() {
        return QiniuTokenHandler.QiniuTokenHandlerHolder.sInstance;
    }

    private static class QiniuTokenHandlerHolder {
        private static QiniuTokenHandler sInstance = new QiniuTokenHandler();
    }

    /**
     * Returns true only when a fetch thread was started, not when a token is already available.
     */
    public boolean getQiniuUploadToken(final Context context) {
        LogUtil.debug("getQiniuUploadToken mTokenData : " + (mTokenData == null ? "null" : mTokenData));
        // This check is made without the lock and is repeated inside it, so two overlapping calls
        // may each start a thread, but the second thread fetches only if the first did not store a
        // token.
        if (TextUtils.isEmpty(mTokenData) && Util.hasNetwork(context)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (mLock) {
                        QiniuSharedPreferencesUtil.init(context);

                        if (TextUtils.isEmpty(mTokenData)) {
                            LogUtil.debug("getQiniuUploadToken start");

                            mFetchFinished = false;
                            // Gives the worker thread a message queue; Looper.loop below blocks
                            // until a callback quits it. Each call runs on a fresh thread, so
                            // prepare runs at most once per thread.
                            Looper.prepare();
                            new QiniuTokenReq().post(new APIBase.ResponseListener<QiniuTokenReq.TokenResponse>() {

                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    if (Looper.myLooper() != null) {
                                        Looper.myLooper().quit();
                                    }
                                    synchronized (mLock) {
                                        LogUtil.debug("getQiniuUploadToken failed lock notify");
                                        mFetchFinished = true;
                                        mLock.notifyAll();
                                    }

                                    if (mTokenListener != null) {
                                        mTokenListener.onTokenUpdateFinished(false);
                                    }
                                }

                                @Override
                                public void onSuccess(QiniuTokenReq.TokenResponse data, String url, String shareUrl, String desc, boolean isCache) {
                                    boolean result = false;
                                    if (Looper.myLooper() != null) {
                                        Looper.myLooper().quit();
                                    }
                                    LogUtil.debug("getQiniuUploadToken onSuccess");

                                    // A response is accepted only when isCache is true and a
                                    // default image token is present; otherwise result stays false
                                    // and mTokenData is left unchanged.
                                    if (isCache && data != null && !TextUtils.isEmpty(data.getDefaultImgToken())) {
                                        result = true;

                                        mTokenData = new Gson().toJson(data);
                                        LogUtil.debug("getQiniuUploadToken success");

                                        QiniuSharedPreferencesUtil.saveQiniuUploadToken(mTokenData);
                                    }
                                    // mTokenData is assigned before this notify, so a waiter woken
                                    // here already sees the new token.
                                    synchronized (mLock) {
                                        LogUtil.debug("getQiniuUploadToken success lock notify");
                                        mFetchFinished = true;
                                        mLock.notifyAll();
                                    }
                                    if (mTokenListener != null) {
                                        mTokenListener.onTokenUpdateFinished(result);
                                    }
                                }

                                @Override
                                public void onFailureWithException(String errorMsg, Exception e) {
                                    ResponseErrorNotifier.notifyError(this, errorMsg, e);

                                }
                            });
                            Looper.loop();
                            try {
                                // Looping on the flag covers spurious wakeups and returns at once
                                // if a callback has already set it.
                                while (!mFetchFinished) {
                                    mLock.wait();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
            return true;
        } else {
            // When a token is already held, false is returned without notifying; with no token and
            // no network, the listener receives false synchronously on the caller's thread.
            if (TextUtils.isEmpty(mTokenData)) {
                if (mTokenListener != null) {
                    mTokenListener.onTokenUpdateFinished(false);
                }
            }
            return false;
        }
    }

    public void resetToken() {
        mTokenData = null;
        QiniuSharedPreferencesUtil.clearTokenInfor();
    }

    public void setTokenListener(OnTokenUpdate listener) {
        this.mTokenListener = listener;
    }

    private QiniuTokenHandler() {
    }
}

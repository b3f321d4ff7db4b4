/*
 * Starts a file download through the network SDK's DownloadManager and reports the outcome to the
 * biz DownloadUtil.DownloadListener on the main thread. The SDK setting call runs first with the
 * context, then the download is queued with the URL, target directory and file name. On failure,
 * any file already at destPath/filename is removed before the listener hears false with a null
 * path. On success the listener gets true and the path the SDK reports. Progress callbacks are
 * ignored.
 */
package com.garritro.lib.third.umeng;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import anetwork.channel.download.DownloadManager;
import anetwork.channel.http.NetworkSdkSetting;

import com.garritro.lib.annotation.Insert;

import java.io.File;

public class DownloadUtil {

    @Insert(replace = true, target= com.garritro.biz.download.DownloadUtil.class)
    public static void download(final Context context, final String url, final String destPath, final String filename, final com.garritro.biz.download.DownloadUtil.DownloadListener listener) {
        NetworkSdkSetting.c(context);
        DownloadManager.j().i(url, destPath, filename, new DownloadManager.DownloadListener() {
            @Override
            public void onProgress(int i, long l, long l1) {

            }

            @Override
            public void onFail(int i, int i1, String msg) {
                Log.i("DownloadUtil", "onFail i " + i + ", i1 : " + i1 + ", msg : " + msg);
                // Deleting needs both path parts; with either one null the delete is skipped but
                // the failure is still reported. Any error while deleting is swallowed, so the
                // listener call below still happens.
                if (destPath != null && filename != null) {
                    try {
                        File file = new File(destPath + File.separator + filename);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Throwable ignore){}
                }
                // A Handler bound to the main looper plus an empty message moves the listener call
                // onto the main thread, whatever thread the SDK uses for this callback.
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (listener != null) {
                            listener.onDownloadResult(false, null);
                        }
                    }
                }.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(int i, final String path) {
                Log.i("DownloadUtil", "onSuccess i " + i + ", path : " + path);
                // Uses the same main-thread hop as onFail; path is final so the anonymous Handler
                // can read it.
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (listener != null) {
                            listener.onDownloadResult(true, path);
                        }
                    }
                }.sendEmptyMessage(0);
            }
        });
    }

}

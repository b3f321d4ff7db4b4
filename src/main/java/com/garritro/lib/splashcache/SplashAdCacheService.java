/*
 * Each start request gets its own worker thread. The thread builds the ad list from the JSON
 * extra, falling back to SplashAdUtil.queryAds(null) when the extra is empty or parses to null. It
 * then runs cache over that list and finally stops only its own startId. cache streams each
 * picture into a file named by CacheUtil.getCacheFileName, then stores the path and FLAG_ON
 * through SplashAdUtil.updateAd.
 */
package com.garritro.lib.splashcache;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.util.CacheUtil;
import com.garritro.lib.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads start-screen ad pictures in the background: the ads given as JSON in the "content"
 * extra (or, without it, the saved ads that are not cached yet). Each picture is saved in the
 * splash cache folder, the ad's path and status (FLAG_ON) are updated, and the service stops
 * when all are done.
 */
public class SplashAdCacheService extends Service {
    private static final String TAG = "SplashAdCacheService";

    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only through start requests; binding returns nothing.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // The extra is read on the calling thread before the worker starts. A null intent is
        // treated like a missing extra.
        final String content = intent != null ? intent.getStringExtra("content") : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<GetAdList.AdInfo> ads = null;
                    if (!TextUtils.isEmpty(content)) {
                        // Malformed JSON throws here and is caught below, so that request caches
                        // nothing and does not fall back to the saved ads.
                        ads = new Gson().fromJson(content, new TypeToken<List<GetAdList.AdInfo>>() {
                        }.getType());
                    }
                    if (ads == null) {
                        ads = SplashAdUtil.queryAds(null);
                    }
                    if (ads != null) {
                        // The loop runs over a copy of the list. Each ad's download errors are
                        // caught inside cache, so one failed picture does not stop the rest.
                        for (GetAdList.AdInfo ad : new ArrayList<>(ads)) {
                            cache(ad);
                        }
                    }
                } catch (Throwable e) {
                    LogUtil.e(TAG, "cache e[" + e + "]");
                } finally {
                    // stopSelf(startId) stops the service only if no newer start request has come
                    // in, so an earlier thread finishing does not cut off a later one.
                    stopSelf(startId);
                }
            }
        }).start();
        // If the process is killed, the service is not restarted on its own; pending pictures wait
        // for the next start request.
        return START_NOT_STICKY;
    }

    private void cache(GetAdList.AdInfo ad) {
        if (ad == null || TextUtils.isEmpty(ad.getCoverUrl()) || !ad.getCoverUrl().startsWith("http")) {
            return;
        }
        // An ad counts as cached only when its path is set, its status is FLAG_ON and the file
        // still exists. A deleted file is downloaded again.
        if (!TextUtils.isEmpty(ad.getPath()) && ad.getStatus() == SplashAdUtil.FLAG_ON && new File(ad.getPath()).exists()) {
            return;
        }
        File dir = new File(SplashAdUtil.getSplashCacheDir(this));
        // The file name comes from the cover url, so two ads with the same url write the same
        // file.
        File file = new File(dir, CacheUtil.getCacheFileName(ad.getCoverUrl()));
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ad.getCoverUrl()).openConnection();
            // The connect timeout is 15 s, and the read timeout is 30 s for each read.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                // Data is copied in 8 KB chunks until read reports the end of the stream.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // The path and status are changed only after the whole picture is written, so a failed
            // download leaves the ad's record as it was.
            ad.setPath(file.getAbsolutePath());
            ad.setStatus(SplashAdUtil.FLAG_ON);
            SplashAdUtil.updateAd(ad, true);
            LogUtil.i(TAG, "cached " + ad.getCoverUrl());
        } catch (Throwable e) {
            LogUtil.e(TAG, "download e[" + e + "] url[" + ad.getCoverUrl() + "]");
        } finally {
            if (conn != null) {
                // The connection is released whether the download worked or not.
                conn.disconnect();
            }
        }
    }
}

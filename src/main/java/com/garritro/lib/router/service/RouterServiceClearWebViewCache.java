/*
 * Deletes WebView-related folders under the app's data directory, which is the parent of
 * getFilesDir(). Each path is built by string concatenation from that base and deleted in a fixed
 * order through FileUtil.deleteFile. A Throwable at any step stops the remaining deletions and is
 * printed.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;

import java.io.File;

@Route(path = "/web/clear_cache")
public class RouterServiceClearWebViewCache implements BaseRouterService {

    private final static String TAG = "RouterServiceClearWebViewCache";

    @Override
    public void handle(Context context, String url) {
        try {
            // A files dir of /a/b/files gives dir "/a/b/". The separator is appended so that
            // folder names can be joined directly.
            String dir = BaseApplication.getContext().getFilesDir().getParent() + File.separator;
            LogUtil.i(TAG, "process dir[" + dir + "]");
            FileUtil.deleteFile(dir + "app_tbs");
            FileUtil.deleteFile(dir + "app_tbs_64");
            FileUtil.deleteFile(dir + "app_textures");
            FileUtil.deleteFile(dir + "app_webappcache");
            FileUtil.deleteFile(dir + "app_webdatabasecache");
            FileUtil.deleteFile(dir + "app_webview");
            // The last three targets sit inside the cache subfolder rather than directly under the
            // data root.
            FileUtil.deleteFile(dir + "cache" + File.separator + "WebView");
            FileUtil.deleteFile(dir + "cache" + File.separator + "webviewcache");
            FileUtil.deleteFile(dir + "cache" + File.separator + "org.chromium.android_webview");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {

    }
}

/*
 * Handles the dbgSetting route: each handle call reads the logcat and player values from the path
 * and sets the global debug-log flag and a static player flag.
 */
package com.garritro.lib.router;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.router.service.BaseRouterService;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

@Route(path = RouterPath.dbgSetting)
public class RouterServiceDebug implements BaseRouterService {

    @Override
    public void init(Context context) {
    }

    private static final String logcatKey = "logcat";
    private static final String playerKey = "player";
    private static boolean exoPlayerEnabled = false;

    public static boolean isExoPlayerEnabled(){
        return exoPlayerEnabled;
    }

    @Override
    public void handle(Context context, String path) {
        Log.i("xdebug", "RouterServiceDebug path : " + path);
        String logcat = Util.getQueryParameter(path, logcatKey);
        String playerEnabled = Util.getQueryParameter(path, playerKey);
        // Both flags are rewritten on every call, so logcat "1" and player "exo" turn them on, and
        // any other value turns them off.
        LogUtil.mDebug = "1".equals(logcat);
        exoPlayerEnabled = "exo".equals(playerEnabled);
    }

}

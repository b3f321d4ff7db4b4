package com.garritro.lib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.Map;

/**
 * 本地http服务，用于从网页唤起应用页面
 *
 */
public class AppHttpServer extends NanoHTTPD {

    private static final String TAG = AppHttpServer.class.getSimpleName();

    private static AppHttpServer mInstance;

    public static AppHttpServer getInstance() {
        if (mInstance == null) {
            mInstance = new AppHttpServer();
        }

        return mInstance;
    }

    private AppHttpServer() {
        super("127.0.0.1", 15518);
    }

    @Override
    public Response serve(final IHTTPSession session) {

        Map<String, String> parms = session.getParms();
        String uri = session.getUri();
        LogUtil.i(TAG, "serve uri[" + uri + "]");

        // Prefix checks ignore case, so /COUP?id=5 and /coupon?id=5 both take the coupon branch;
        // an empty URI skips routing but still gets a response.
        if (!TextUtils.isEmpty(uri)) {
            if (Util.startsWithIgnoreCase(uri, "/coup")) {
                try {
                    int id = Util.parseInt(parms.get("id"));
                    // A zero id opens nothing, and any exception while parsing or routing is only
                    // logged, so the response is still returned.
                    if (id != 0) {
                        RouterUtil.openCoupDetailNoIndex(BaseApplication.getContext(), String.valueOf(id), 0, "httpserver");
                    }
                } catch(Throwable e) {
                    LogUtil.e(TAG, "serve e[" + e + "]");
                }
            } else if (Util.startsWithIgnoreCase(uri, "/knowledge")) {
                try {
                    int id = Util.parseInt(parms.get("id"));
                    if (id != 0) {
                        ArrayList<Integer> list = new ArrayList<Integer>();
                        list.add(id);
                        RouterUtil.openKnowledgeDetailFull(BaseApplication.getContext(), String.valueOf(id), list, true, true, 0, "httpserver", 0, 276824064);
                    }
                } catch(Throwable e) {
                    LogUtil.e(TAG, "serve e[" + e + "]");
                }
            } else if (Util.startsWithIgnoreCase(uri, "/main")) {
                try {
                    Context context = BaseApplication.getContext();
                    PackageManager pm = context.getPackageManager();
                    Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } catch(Throwable e) {
                    LogUtil.e(TAG, "serve e[" + e + "]");
                }
            }
        }

        // 回调名只允许标识符字符，避免向返回内容中注入任意文本
        String callback = parms.get("callbackparam");
        if (callback != null && !callback.matches("[A-Za-z0-9_$.]+")) {
            callback = null;
        }

        // For callbackparam=cb the body is cb({test:true}); without that parameter, or when it was
        // rejected above, the body is just ({test:true}).
        return newFixedLengthResponse(callback == null ? "({test:true})" : callback + "({test:true})");
    }

    @Override
    public void start() {
        try {
            // The isAlive() guard lets start() be called repeatedly without binding a second time;
            // failures are logged, not thrown.
            if(!isAlive()){
                super.start();
            }
        } catch(Throwable e) {
            LogUtil.e(TAG, "start e[" + e + "]");
        }
    }

}

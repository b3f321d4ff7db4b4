/*
 * Asks the server whether a module has new content and decides locally whether to show a red-dot
 * marker. getRedDot sends a RedDotReq without a loading indicator and looks up the module's entry
 * in the response map. It compares that entry's last update time against a per-user timestamp read
 * from ProfileUtil under the user id joined with the given key. When the dot should appear, the
 * listener receives the module's last update time.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.reddot.RedDotReq;

/**
 * 红点通知util
 *
 */
public class RedDotUtil {

    public interface RedDotListener {
        void showRedDot(long time);
    }

    public static void getRedDot(final Context context, final String moduleName, final String key, final RedDotListener listener) {
        // An empty module name sends no request and never calls the listener.
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }
        RedDotReq req = new RedDotReq(moduleName);
        req.requestWithoutLoading(new APIBase.ResponseListener<RedDotReq.RedDotRsp>() {
            @Override
            public void onSuccess(RedDotReq.RedDotRsp data, String url, String errorCode, String msg, boolean cache) {
                if (data == null || data.getModuleRedDotInfoMap() == null || !data.getModuleRedDotInfoMap().containsKey(moduleName)) {
                    return;
                }
                RedDotReq.RedDotItem redDotItem = data.getModuleRedDotInfoMap().get(moduleName);
                if (redDotItem == null) {
                    return;
                }
                // The locally recorded time is stored per user, under a key made by concatenating
                // the user id and the given key.
                long time = Util.parseLong(ProfileUtil.getKeyValue(ProfileUtil.getUserId(context) + key));
                //本地记录早于模块更新时间，显示红点
                if (time < redDotItem.getLastUpdateTime()) {
                    if (listener != null) {
                        listener.showRedDot(redDotItem.getLastUpdateTime());
                    }
                    return;
                }
                //本地记录晚于模块更新时间，但仍在有效期内，显示红点
                if (redDotItem.getLastUpdateTime() < time) {
                    if (time < redDotItem.getLastUpdateTime() + redDotItem.getValidDays() * (24 * 3600 * 1000L)) {
                        if (listener != null) {
                            listener.showRedDot(redDotItem.getLastUpdateTime());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

}

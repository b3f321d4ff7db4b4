/*
 * Collects feedback values from the routed URL and passes them to the static openFeedback. The
 * client parameter is a JSON object that is flattened into a string map. The agent, group and msg
 * parameters are passed on exactly as read, so an absent parameter arrives in whatever form
 * Util.getUrlParameter returns.
 */
package com.garritro.lib.router.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mall/feedback")
public class RouterServiceOpenMallFeedback implements BaseRouterService {

    private final static String TAG = "RouterServiceOpenMallFeedback";

    public static void openFeedback(Context context, HashMap<String, String> mallParams, String agent, String group, String msg) {
    }

    public static boolean canOpen(Activity activity){
        return false;
    }

    @Override
    public void handle(Context context, String url) {
        String clientInfo = Util.getUrlParameter(url, "client");
        String agent = Util.getUrlParameter(url, "agent");
        String group = Util.getUrlParameter(url, "group");
        String msg = Util.getUrlParameter(url, "msg");
        LogUtil.i(TAG, "process path[" + url + "] clientInfoString[" + clientInfo + "]");
        LogUtil.i(TAG, "process agent[" + agent + "] group[" + group + "]");
        LogUtil.i(TAG, "process msg[" + msg + "]");
        // mallParams stays null when client is absent or empty, so openFeedback must accept a null
        // map.
        HashMap<String, String> mallParams = null;
        if(!TextUtils.isEmpty(clientInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(clientInfo);
                // The map is created only after the JSON parses, so invalid JSON leaves it null. A
                // failure partway through the loop keeps the pairs already added, and openFeedback
                // still runs.
                mallParams = new HashMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString turns non-string values into text; for example, {"v":2} stores
                    // "2".
                    String value = jsonObject.getString(key);
                    mallParams.put(key, value);
                    LogUtil.i(TAG, "process key[" + key + "] value[" + value + "]");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        openFeedback(context, mallParams, agent, group, msg);
    }

    @Override
    public void init(Context context) {

    }
}

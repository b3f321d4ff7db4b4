/*
 * Response data for a start-screen placeholder: image, display time, title, optional video and a
 * skip target. jumpTo passes the type and the skip target, serialized back to JSON, to a generic
 * push-type handler, while jumpToFromSplash marks the skip target as coming from the splash ad and
 * opens it directly.
 */
package com.garritro.lib.model;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.LogUtil;
import com.google.gson.Gson;

/**
 * 占位图
 */
public class StartImgResponseData extends BaseResponseData {

    private static final String TAG = StartImgResponseData.class.getSimpleName();
    private long adtime;
    private String img;
    private int startType;
    private String title;
    private SkipModel tourl;
    private int type;
    private Video video;

    public long getAdtime() {
        return adtime;
    }

    public String getImg() {
        return img;
    }

    public int getStartType() {
        return startType;
    }

    public String getTitle() {
        return title;
    }

    public String getTourl() {
        // Serializes the skip model again on every call; with a null tourl, Gson returns the
        // string "null".
        Gson gson = new Gson();
        return gson.toJson(tourl);
    }

    public int getType() {
        return type;
    }

    public Video getVideo() {
        return video;
    }

    public void jumpTo(Context context, String eventType) {
        LogUtil.i(TAG, "jumpTo type[" + getType() + "] tour[" + getTourl() + "] eventType[" + eventType + "]");
        // getTourl runs twice in this method, once for the log and once for the handler, so the
        // model is serialized twice.
        ComponentModelUtil.handlePushType(context, getType(), getTourl(), getTitle(), null, 0, null, false, eventType);
    }

    public void jumpToFromSplash(Context context) {
        LogUtil.i(TAG, "jumpTo type[" + getType() + "] tour[" + getTourl() + "]");
        // Nothing happens without a skip target; setFrom changes the stored model, so the mark
        // stays on it for later calls.
        if (tourl != null) {
            tourl.setFrom("splash_ad");
            ComponentModelUtil.openSkip(context, tourl);
        }
    }
}

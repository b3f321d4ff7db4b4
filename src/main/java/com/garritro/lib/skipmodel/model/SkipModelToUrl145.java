/*
 * Holds an upgrade notice read from JSON and acts on it. process logs the title and url, toasts
 * msg when it is not empty, and calls open only for a url starting with "http". open is the step
 * that subclasses override to show the url elsewhere.
 */
package com.garritro.lib.skipmodel.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;

import java.io.Serializable;

/**
 * toUrl of skip type 145 (JSON): app upgrade notice: version, text, download url (force: no way round it). process opens the download url.
 */
public class SkipModelToUrl145 implements Serializable {
    private String title;
    private String msg;
    private String url;
    private String version;
    private int versionCode;
    private boolean force;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void process(Context context) {
        LogUtil.i(getClass().getSimpleName(), "process title[" + title + "] url[" + url + "]");
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(context, msg);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            open(context, url);
        }
    }

    /** The upgrade's download url opens outside the app. */
    protected void open(Context context, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The context may not be an activity, and starting an activity from such a context
            // needs a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            LogUtil.e(getClass().getSimpleName(), "process e[" + e + "]");
        }
    }
}

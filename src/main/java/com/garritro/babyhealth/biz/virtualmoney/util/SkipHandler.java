package com.garritro.babyhealth.biz.virtualmoney.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.SkipModel;

/**
 * Opens the target of a skip (a page type with its URL/parameters) through
 * {@link ComponentModelUtil}. One class for the skip helpers the older screens name
 * (virtualmoney.util/helper.SkipHandler, VirtualMoneyHelper.SkipHandler, ContentRouter).
 */
public class SkipHandler {

    protected SkipHandler() {
    }

    /** Builds a skip model of the given type and target. */
    public static SkipModel buildSkipModel(int type, String toUrl) {
        SkipModel model = new SkipModel();
        model.setType(type);
        if (toUrl != null) {
            model.setToUrl(toUrl);
        }
        return model;
    }

    /**
     * Opens the target of type/toUrl.
     *
     * @param title     title of the clicked item (used by pages that show one)
     * @param imageUrl  image of the clicked item, or null
     * @param id        id of the clicked item, or 0
     * @param extra     extra parameter, or null
     * @param needLogin true to ask for login first
     * @param from      where the click came from (statistics)
     */
    public static void skip(Context context, int type, String toUrl, String title, String imageUrl, int id,
                            String extra, boolean needLogin, String from) {
        if (context == null) {
            return;
        }
        SkipModel model = buildSkipModel(type, toUrl);
        if (needLogin) {
            ComponentModelUtil.openSkipWithFlag(context, model, true);
        } else {
            ComponentModelUtil.openSkipWithFrom(context, model, from);
        }
    }

    /** Same as the nine-argument {@link #skip}. */
    public static void handleSkip(Context context, int type, String toUrl, String title, String imageUrl, int id,
                                  String extra, boolean needLogin, String from) {
        skip(context, type, toUrl, title, imageUrl, id, extra, needLogin, from);
    }

    /** Opens a ready skip model. */
    public static void handleSkip(Context context, SkipModel skipModel) {
        if (context != null && skipModel != null) {
            ComponentModelUtil.openSkip(context, skipModel);
        }
    }

    /** Opens a skip model; dynamic button actions go to listener. */
    public static void skip(Context context, SkipModel skipModel, boolean needLogin, SkipListener listener) {
        if (context != null && skipModel != null) {
            ComponentModelUtil.skipByModelType(context, skipModel, needLogin, listener);
        }
    }

    /** Opens the target described by a skip model JSON string. */
    public static void handle(Context context, String skipModelJson) {
        if (context != null && !TextUtils.isEmpty(skipModelJson)) {
            ComponentModelUtil.openSkipFromJson(context, skipModelJson);
        }
    }

    /** Styles a button (text, colours) from its component model. */
    public static void bindButton(ComponentModel button, TextView view) {
        if (button != null && view != null) {
            ComponentModelUtil.applyComponentStyle(button, view);
        }
    }
}

package com.garritro.babyhealth.biz.virtualmoney.router;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.SkipHandler;

/**
 * Opens a content item (hot spot, banner) by its type and URL.
 */
public final class ContentRouter {

    private ContentRouter() {
    }

    public static void open(Context context, int type, String toUrl, String title, String imageUrl, int id,
                            String extra, boolean needLogin, String from) {
        SkipHandler.skip(context, type, toUrl, title, imageUrl, id, extra, needLogin, from);
    }
}

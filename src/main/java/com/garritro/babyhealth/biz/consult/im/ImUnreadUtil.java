package com.garritro.babyhealth.biz.consult.im;

import android.widget.TextView;

/**
 * Updates an unread badge view.
 */
public final class ImUnreadUtil {

    private ImUnreadUtil() {
    }

    public static void updateUnread(TextView badge, int count) {
        ImUtil.setUnreadBadge(badge, count);
    }
}

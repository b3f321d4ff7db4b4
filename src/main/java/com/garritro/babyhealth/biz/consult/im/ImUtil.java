package com.garritro.babyhealth.biz.consult.im;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.consult.im.event.IMUpdateUnreadCountEvent;
import com.garritro.lib.eventbus.EventBusUtil;

/**
 * Small helpers of the consult pages around the IM: the unread badge, the unread total, and
 * signing in when the member has consultations in progress.
 */
public final class ImUtil {

    private ImUtil() {
    }

    /** Shows count on the badge ("99+" above 99), hides it at 0. */
    public static void setUnreadBadge(TextView badge, int count) {
        if (badge == null) {
            return;
        }
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    public static int getUnreadTotal(Context context) {
        return ConversationManager.getInstance().getUnreadTotal(context);
    }

    /** With consultations in progress (their IM group ids), signs in and refreshes the unread count. */
    public static void ensureLoginAndUpdateUnread(Context context, String[] groupIds) {
        if (context == null || groupIds == null || groupIds.length == 0) {
            return;
        }
        BaseImHelper helper = BaseImHelper.getInstance(context);
        helper.setHashOrdering(true);
        if (!helper.isLoggedIn()) {
            helper.login();
        }
        EventBusUtil.post(new IMUpdateUnreadCountEvent(true));
    }

    /** Loads the member's consult groups at start: signs in when a consultation is in progress. */
    public static void loadGroupList(Context context) {
        if (context == null) {
            return;
        }
        BaseImHelper helper = BaseImHelper.getInstance(context);
        if (helper.isHashOrdering() && !helper.isLoggedIn()) {
            helper.login();
        }
    }
}

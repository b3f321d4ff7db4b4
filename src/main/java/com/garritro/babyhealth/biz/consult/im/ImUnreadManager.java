package com.garritro.babyhealth.biz.consult.im;

import android.content.Context;

/**
 * The unread count of the consult conversations.
 */
public final class ImUnreadManager {

    private static final ImUnreadManager INSTANCE = new ImUnreadManager();

    private ImUnreadManager() {
    }

    public static ImUnreadManager getInstance() {
        return INSTANCE;
    }

    public int getUnread(Context context) {
        return ConversationManager.getInstance().getUnreadTotal(context);
    }
}

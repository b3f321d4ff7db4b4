package com.garritro.biz.feedback;

import android.content.Intent;

import com.garritro.babyhealth.biz.consult.ConsultChatContextMenuActivity;
import com.garritro.lib.ui.BaseActivity;

/**
 * The long-press menu of a feedback message. It is the chat message menu for a text message, so
 * the result codes are the same: 1 copies the message, 2 reloads the list. start() opens that
 * registered menu screen.
 */
public final class FeedbackContextMenuActivity {

    /** Opens the menu for a text message; the answer comes to onActivityResult with requestCode. */
    public static void start(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, ConsultChatContextMenuActivity.class);
        intent.putExtra(ConsultChatContextMenuActivity.EXTRA_MESSAGE_TYPE, 1);
        activity.startActivityForResult(intent, requestCode);
    }
}

/* Stand-in for the Umeng feedback SDK (not served by any registry): only the members this app calls. */
package com.umeng.fb.push;

import android.content.Context;

/** Feedback push handling: no feedback messages exist here, so none is taken. */
public class FeedbackPush {

    private static final FeedbackPush INSTANCE = new FeedbackPush();

    private FeedbackPush() {
    }

    public static FeedbackPush getInstance(Context context) {
        return INSTANCE;
    }

    public void init(boolean enable) {
    }

    public boolean dealFBMessage(FBMessage message) {
        return false;
    }
}

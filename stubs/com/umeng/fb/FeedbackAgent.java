/* Stand-in for the Umeng feedback SDK (not served by any registry): only the members this app calls. */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

/** Feedback entry point: one local conversation; nothing is uploaded. */
public class FeedbackAgent {

    private static final Conversation DEFAULT_CONVERSATION = new Conversation();
    private static UserInfo userInfo;

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        return DEFAULT_CONVERSATION;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /** No server: returns at once. */
    public boolean updateUserInfo() {
        return false;
    }

    public void openFeedbackPush() {
    }
}

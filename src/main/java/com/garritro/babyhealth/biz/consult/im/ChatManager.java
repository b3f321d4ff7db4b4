package com.garritro.babyhealth.biz.consult.im;

/**
 * The IM sign-in under the name the application and the sign-out code use.
 */
public final class ChatManager extends ImLoginManager {

    private static final ChatManager INSTANCE = new ChatManager();

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return INSTANCE;
    }
}

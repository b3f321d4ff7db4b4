package com.garritro.babyhealth.biz.consult.im;

/**
 * The IM sign-in under the name the consult list uses, with the keys of its "last message"
 * broadcast.
 */
public final class ImManager extends ImLoginManager {

    /** Extra of the consult last-message broadcast: the message text. */
    public static final String IM_BUNDLE_MESSAGE_LAST = "im_message_last";
    /** Extra of the consult last-message broadcast: the message time. */
    public static final String IM_BUNDLE_MESSAGE_LAST_TIME = "im_message_last_time";

    private static final ImManager INSTANCE = new ImManager();

    private ImManager() {
    }

    public static ImManager getInstance() {
        return INSTANCE;
    }
}

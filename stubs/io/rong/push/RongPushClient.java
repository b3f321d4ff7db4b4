/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.push;

/** Push client: recording notification events sends nothing. */
public class RongPushClient {

    /** Conversation kinds of a push. */
    public enum ConversationType {
        NONE(0),
        PRIVATE(1),
        GROUP(2);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The kind with this value, or NONE. */
        public static ConversationType setValue(int value) {
            for (ConversationType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return NONE;
        }
    }

    private RongPushClient() {
    }

    public static void recordNotificationEvent(String messageId) {
    }
}

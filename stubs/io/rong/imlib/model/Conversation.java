/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.imlib.model;

/** Conversation kinds. */
public class Conversation {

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
    }
}

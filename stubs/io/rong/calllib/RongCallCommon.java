/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.calllib;

/** Call enums. */
public class RongCallCommon {

    public enum CallMediaType {
        AUDIO,
        VIDEO
    }

    public enum CallDisconnectedReason {
        HANGUP,
        REMOTE_HANGUP
    }

    public enum CallErrorCode {
        NOT_AVAILABLE(-1);

        private final int value;

        CallErrorCode(int value) {
            this.value = value;
        }

        /** The error code number. */
        public int getValue() {
            return value;
        }
    }
}

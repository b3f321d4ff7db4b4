/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    /** A message's send: kept locally (onAttached), then sent or failed. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}

/*
 * A Handler that passes each message to a replaceable listener while holding its Context only
 * through a weak reference. Once that Context has been collected, incoming messages are dropped.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    private WeakReference<Context> mContextReference;
    private MessageListener mListener;

    public interface MessageListener {
        void handleMessages(Message message);
    }

    public WeakHandler(Context context, MessageListener listener) {
        mContextReference = new WeakReference<>(context);
        mListener = listener;
    }

    public void setListener(MessageListener listener) {
        mListener = listener;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The Context is only checked for being alive and is never passed on. A null listener also
        // drops the message.
        final Context act = mContextReference.get();
        if (act != null && mListener != null) {
            mListener.handleMessages(message);
        }
    }
}

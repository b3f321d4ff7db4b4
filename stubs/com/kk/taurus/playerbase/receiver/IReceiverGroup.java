/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.receiver;

import java.util.List;

public interface IReceiverGroup {
    /** Hears changes of the group values whose keys {@link #a()} names. */
    interface OnGroupValueUpdateListener {
        /** The keys to hear about. */
        String[] a();

        /** A value of one of those keys changed. */
        void b(String key, Object value);
    }

    interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, IReceiver receiver);

        void onReceiverRemove(String key, IReceiver receiver);
    }

    void addReceiver(String key, IReceiver receiver);

    void removeReceiver(String key);

    IReceiver getReceiver(String key);

    List<IReceiver> getReceivers();

    GroupValue getGroupValue();

    void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);
}

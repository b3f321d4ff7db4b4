/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

/** Something that hears the player's events: a cover or a plain receiver. */
public interface IReceiver {
    void onReceiverEvent(int eventCode, Bundle bundle);

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    /** A private event sent to this receiver alone; may answer with a bundle. */
    Bundle v(int eventCode, Bundle bundle);

    /** Called once the receiver is bound to a group and a video view. */
    void q();

    /** Called once the receiver is unbound. */
    void d();

    /** The key the receiver was added with. */
    Object y();

    void setKey(String key);

    void bindGroup(IReceiverGroup group);

    void bindStateGetter(PlayerStateGetter stateGetter);

    void bindReceiverEventListener(OnReceiverEventListener listener);
}

/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import com.kk.taurus.playerbase.assist.InterEvent;

/** A receiver: hears the player's events and may send requests to the video view. */
public abstract class BaseReceiver implements IReceiver {
    private final Context context;
    private IReceiverGroup group;
    private PlayerStateGetter stateGetter;
    private OnReceiverEventListener receiverEventListener;
    private String key;

    public BaseReceiver(Context context) { this.context = context; }

    /** The context. */
    public final Context w() { return context; }

    /** The values shared in the group (a detached group of its own before the receiver is added). */
    public final GroupValue x() {
        if (group == null) group = new ReceiverGroup();
        return group.getGroupValue();
    }

    @Override
    public Object y() { return key; }

    @Override
    public void setKey(String key) { this.key = key; }

    @Override
    public void bindGroup(IReceiverGroup group) { this.group = group; }

    @Override
    public void bindStateGetter(PlayerStateGetter stateGetter) { this.stateGetter = stateGetter; }

    @Override
    public void bindReceiverEventListener(OnReceiverEventListener listener) { this.receiverEventListener = listener; }

    /** What the player is doing, or null before binding. */
    public final PlayerStateGetter e() { return stateGetter; }

    /** Sends a receiver event to the video view (and so to its handler, listener and the other receivers). */
    public final void z(int eventCode, Bundle bundle) {
        if (receiverEventListener != null) receiverEventListener.onReceiverEvent(eventCode, bundle);
    }

    /** Asks for a seek to the bundle's "int_data" (ms). */
    public final void i(Bundle bundle) { z(InterEvent.CODE_REQUEST_SEEK, bundle); }

    /** Asks to resume. */
    public final void j(Bundle bundle) { z(InterEvent.CODE_REQUEST_RESUME, bundle); }

    /** Asks to pause. */
    public final void r(Bundle bundle) { z(InterEvent.CODE_REQUEST_PAUSE, bundle); }

    /** Asks to stop. */
    public final void requestStop(Bundle bundle) { z(InterEvent.CODE_REQUEST_STOP, bundle); }

    /** Asks to play again from the bundle's "int_data" (ms). */
    public final void requestRetry(Bundle bundle) { z(InterEvent.CODE_REQUEST_RETRY, bundle); }

    @Override
    public Bundle v(int eventCode, Bundle bundle) { return null; }

    @Override
    public void q() { }

    @Override
    public void d() { }

}

/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

/** A receiver with a view laid over the video; covers of a higher level lie above the others. */
public abstract class BaseCover extends BaseReceiver {
    public static final int COVER_LEVEL_LOW = 0;
    public static final int COVER_LEVEL_MEDIUM = 1 << 5;
    public static final int COVER_LEVEL_HIGH = 1 << 6;

    private final View coverView;

    public BaseCover(Context context) {
        super(context);
        coverView = J(context);
        if (coverView != null) {
            coverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { H(); }

                @Override
                public void onViewDetachedFromWindow(View v) { I(); }
            });
        }
    }

    /** Makes the cover's view; by default the one {@link #onCreateCoverView} makes. */
    protected View J(Context context) { return onCreateCoverView(context); }

    /** Makes the cover's view (the other name callers override). */
    protected View onCreateCoverView(Context context) { return null; }

    public final View getView() { return coverView; }

    /** Shows or hides the cover's view. */
    public final void u(int visibility) {
        if (coverView != null) coverView.setVisibility(visibility);
    }

    /** Finds a view in the cover. */
    @SuppressWarnings("unchecked")
    public final <T extends View> T C(int id) {
        return coverView == null ? null : (T) coverView.findViewById(id);
    }

    /** The cover's level: higher levels lie above lower ones. */
    public int s() { return E(0); }

    /** A medium level, raised by the given amount. */
    protected final int E(int level) { return COVER_LEVEL_MEDIUM + level; }

    /** The cover's view was attached to the window. */
    protected void H() { }

    /** The cover's view was detached from the window. */
    protected void I() { }
}

/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.style;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Rounds a view's corners; with a rect, the outline is that rect, else the whole view. */
public class ViewRoundRectOutlineProvider extends ViewOutlineProvider {
    private final float radius;
    private final Rect rect;

    public ViewRoundRectOutlineProvider(float radius) { this(radius, null); }

    public ViewRoundRectOutlineProvider(float radius, Rect rect) {
        this.radius = radius;
        this.rect = rect;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect r = rect != null ? rect : new Rect(0, 0, view.getWidth(), view.getHeight());
        outline.setRoundRect(r, radius);
    }
}

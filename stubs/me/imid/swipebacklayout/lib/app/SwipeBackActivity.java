/* Stand-in for SwipeBackLayout (not served by any registry): only the members this app calls, with a simple local swipe-from-edge-to-finish gesture. */
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/** An activity whose window content can be swiped away from the left edge to finish it. */
public class SwipeBackActivity extends RxAppCompatActivity {
    private SwipeBackLayout swipeBackLayout;
    private boolean swipeBackEnabled = true;
    private int edgeFlags = SwipeBackLayout.EDGE_LEFT;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            swipeBackLayout = new SwipeBackLayout(this);
            swipeBackLayout.setEnableGesture(swipeBackEnabled);
            swipeBackLayout.setEdgeTrackingEnabled(edgeFlags);
            swipeBackLayout.attachToActivity(this);
        } catch (RuntimeException e) {
            swipeBackLayout = null;
        }
    }

    public SwipeBackLayout getSwipeBackLayout() { return swipeBackLayout; }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
        if (swipeBackLayout != null) swipeBackLayout.setEnableGesture(enable);
    }

    /** Same as {@link #setSwipeBackEnable}, under the name older callers use. */
    public void setSwipeBackEnabled(boolean enable) { setSwipeBackEnable(enable); }

    /** Same as {@link #setSwipeBackEnable}, under the short name older callers use. */
    public void i(boolean enable) { setSwipeBackEnable(enable); }

    protected boolean isSwipeBackEnabled() { return swipeBackEnabled; }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        if (swipeBackLayout != null) swipeBackLayout.setEdgeTrackingEnabled(edgeFlags);
    }
}

/* Stand-in for SwipeBackLayout (not served by any registry): only the members this app calls, with a simple local swipe-from-edge-to-finish gesture. */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame that lets the user drag its content from a tracked edge; released past a third of the
 * width, the activity it is attached to finishes.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 1 << 1;
    public static final int EDGE_BOTTOM = 1 << 3;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    private static final int EDGE_SIZE_DP = 20;
    private static final float FINISH_FRACTION = 1f / 3f;

    private Activity activity;
    private boolean enabled = true;
    private int edgeFlags = EDGE_LEFT;
    private final int edgeSize;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tracking;
    private boolean dragging;

    public SwipeBackLayout(Context context) { this(context, null); }

    public SwipeBackLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        edgeSize = (int) (EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) { enabled = enable; }

    public boolean isEnableGesture() { return enabled; }

    public void setEdgeTrackingEnabled(int edgeFlags) { this.edgeFlags = edgeFlags; }

    /** Moves the activity's content into this layout, which takes its place in the window. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) return;
        View content = decor.getChildAt(0);
        if (content == this) return;
        decor.removeView(content);
        addView(content);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View content() { return getChildCount() > 0 ? getChildAt(0) : null; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the left edge is tracked in this stub, so a layout given just EDGE_RIGHT or
        // EDGE_BOTTOM takes no swipe at all, unlike the library's layout, which follows the right
        // and bottom edges too.
        if (!enabled || (edgeFlags & EDGE_LEFT) == 0) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging) {
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    if (dx > touchSlop && dx > dy) dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return tracking || super.onTouchEvent(ev);
        View content = content();
        float dx = Math.max(0f, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                tracking = false;
                // The stub finishes a release only by distance, past a third of the width, while
                // the library's layout also finishes on a rightward fling.
                boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() * FINISH_FRACTION;
                if (finish && activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } else if (content != null) {
                    content.animate().translationX(0f).setDuration(150).start();
                }
                return true;
            default:
                return true;
        }
    }
}

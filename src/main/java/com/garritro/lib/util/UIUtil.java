package com.garritro.lib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

/**
 * Sets sizes and margins of views inside LinearLayout / RelativeLayout / FrameLayout / list
 * parents. Width and height values are taken as given (so ViewGroup.LayoutParams.MATCH_PARENT,
 * -1, and WRAP_CONTENT, -2, work); the view's existing layout params are kept (rules, gravity,
 * weight) and only the named values change.
 */
public class UIUtil {

    private static ViewGroup.MarginLayoutParams marginParams(View view, int kind) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) lp;
        }
        int w = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        switch (kind) {
            case 1:
                return new LinearLayout.LayoutParams(w, h);
            case 2:
                return new RelativeLayout.LayoutParams(w, h);
            default:
                return new FrameLayout.LayoutParams(w, h);
        }
    }

    private static void params(View view, int kind, Integer width, Integer height, int[] margins) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = marginParams(view, kind);
        // setLayoutParams asks for a new layout pass, so it is called only when a value changes
        // (callers run from onMeasure / layout listeners would otherwise measure again forever).
        boolean changed = lp != view.getLayoutParams();
        if (width != null && lp.width != width) {
            lp.width = width;
            changed = true;
        }
        if (height != null && lp.height != height) {
            lp.height = height;
            changed = true;
        }
        if (margins != null && (lp.leftMargin != margins[0] || lp.topMargin != margins[1]
                || lp.rightMargin != margins[2] || lp.bottomMargin != margins[3])) {
            lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
            changed = true;
        }
        if (changed) {
            view.setLayoutParams(lp);
        }
    }

    // LinearLayout children

    public static void setLinearLayoutParams(View view, int width, int height) {
        params(view, 1, width, height, null);
    }

    /** Margins left, top, right, bottom. */
    public static void setLinearLayoutParams(View view, int left, int top, int right, int bottom) {
        params(view, 1, null, null, new int[]{left, top, right, bottom});
    }

    public static void setLinearLayoutParams(View view, int width, int height, int left, int top, int right, int bottom) {
        params(view, 1, width, height, new int[]{left, top, right, bottom});
    }

    public static void setLinearLayoutMargin(View view, int left, int top, int right, int bottom) {
        params(view, 1, null, null, new int[]{left, top, right, bottom});
    }

    public static void setLinearLayoutHeight(View view, int height) {
        params(view, 1, null, height, null);
    }

    public static void setLinearLayoutWidth(View view, int width) {
        params(view, 1, width, null, null);
    }

    // RelativeLayout children

    public static void setRelativeLayoutParams(View view, int width, int height) {
        params(view, 2, width, height, null);
    }

    public static void setRelativeLayoutParams(View view, int width, int height, int left, int top, int right, int bottom) {
        params(view, 2, width, height, new int[]{left, top, right, bottom});
    }

    public static void setRelativeLayoutMargin(View view, int left, int top, int right, int bottom) {
        params(view, 2, null, null, new int[]{left, top, right, bottom});
    }

    public static void setRelativeLayoutHeight(View view, int height) {
        params(view, 2, null, height, null);
    }

    public static int getRelativeLayoutMarginTop(View view) {
        ViewGroup.LayoutParams lp = view != null ? view.getLayoutParams() : null;
        return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin : 0;
    }

    public static int getRelativeLayoutMarginBottom(View view) {
        ViewGroup.LayoutParams lp = view != null ? view.getLayoutParams() : null;
        return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).bottomMargin : 0;
    }

    public static int getRelativeLayoutMarginLeft(View view) {
        ViewGroup.LayoutParams lp = view != null ? view.getLayoutParams() : null;
        return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : 0;
    }

    // FrameLayout children

    public static void setFrameLayoutParams(View view, int width, int height) {
        params(view, 3, width, height, null);
    }

    public static void setFrameLayoutParams(View view, int left, int top, int right, int bottom, int width, int height) {
        params(view, 3, width, height, new int[]{left, top, right, bottom});
    }

    public static void setFrameLayoutMargin(View view, int left, int top, int right, int bottom) {
        params(view, 3, null, null, new int[]{left, top, right, bottom});
    }

    // list children (headers / footers)

    public static void setAbsListViewParams(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof AbsListView.LayoutParams) {
            lp.width = width;
            lp.height = height;
        } else {
            lp = new AbsListView.LayoutParams(width, height);
        }
        view.setLayoutParams(lp);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Full screen on: the status bar is hidden; off: it is shown again.
     */
    public static void updateUIWhenFullScreenSwitch(Activity activity, boolean fullScreen) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Height of the part of the view that is on screen (0 when none is). */
    public static int getVisibleHeight(View view) {
        if (view == null) {
            return 0;
        }
        Rect r = new Rect();
        return view.getGlobalVisibleRect(r) ? r.height() : 0;
    }

    /**
     * Fills outRect with the visible part of the view, on screen or (relativeToWindow) in its
     * window; false when nothing of it is visible.
     */
    public static boolean getVisibleRectOnScreen(View view, Rect outRect, boolean relativeToWindow) {
        if (view == null || outRect == null) {
            return false;
        }
        boolean visible = view.getGlobalVisibleRect(outRect);
        if (visible && !relativeToWindow) {
            int[] win = new int[2];
            int[] screen = new int[2];
            view.getLocationInWindow(win);
            view.getLocationOnScreen(screen);
            outRect.offset(screen[0] - win[0], screen[1] - win[1]);
        }
        return visible;
    }

    /**
     * A copy of the event in the coordinates of target (a view below the event's view in the
     * same window).
     */
    public static MotionEvent getTransformedEvent(MotionEvent ev, View target) {
        MotionEvent e = MotionEvent.obtain(ev);
        if (target != null) {
            int[] loc = new int[2];
            target.getLocationOnScreen(loc);
            e.setLocation(ev.getRawX() - loc[0], ev.getRawY() - loc[1]);
        }
        return e;
    }
}

package com.garritro.babyhealth.biz.task.widget;

import android.view.View;

/**
 * The card effect of the task pager: the selected page at full size, its neighbours slightly
 * smaller and dimmed, blending while the pager scrolls.
 */
public final class TaskPageAnimator {

    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.6f;

    private TaskPageAnimator() {
    }

    public static void animateSelected(View page) {
        apply(page, 1f);
    }

    /** A neighbour page (distance pages away from the selected one, of count pages). */
    public static void animateNeighbor(View page, int distance, int count) {
        apply(page, distance <= 0 ? 1f : 0f);
    }

    /**
     * While scrolling from page position to the next, the incoming page grows as offset (0..1)
     * rises.
     */
    public static void animateScroll(View incoming, float offset, int position) {
        if (incoming != null) {
            apply(incoming, Math.max(0f, Math.min(1f, offset)));
        }
    }

    /** progress 1 = selected look, 0 = neighbour look. */
    private static void apply(View page, float progress) {
        if (page == null) {
            return;
        }
        float scale = MIN_SCALE + (1f - MIN_SCALE) * progress;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * progress);
    }
}

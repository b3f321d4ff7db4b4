/*
 * Extends the pager with switchable page-change animations and a swipe lock. The constructor
 * installs one Transformer, and that transformer reads the shared effect field on every
 * transformPage call. So setTransitionEffect takes hold on the next scroll frame without
 * reinstalling anything. setObjectForPosition fills a position-to-object map that
 * findViewFromObject reads back, matching each stored object to a current child through the
 * adapter. pagingEnabled gates only touch interception.
 */
package com.garritro.lib.ui.view.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager with a page change animation (TransitionEffect), drawn by a page transformer.
 */
public class JazzyViewPager extends ViewPager {

    /**
     * Accordion, ZoomIn, ZoomOut, CubeIn, CubeOut, Tablet, RotateUp, RotateDown and Stack have
     * their own case in Transformer; Standard, FlipVertical and FlipHorizontal keep the reset
     * values, so their pages look unchanged.
     */
    public enum TransitionEffect {
        Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
    }

    private TransitionEffect effect = TransitionEffect.Standard;
    /**
     * One entry per position; setting the same position again replaces the earlier object.
     */
    private final java.util.HashMap<Integer, Object> objs = new java.util.HashMap<>();
    private boolean pagingEnabled = true;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing false keeps the pages in their normal drawing order.
        setPageTransformer(false, new Transformer());
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect == null ? TransitionEffect.Standard : effect;
    }

    /** Remembers the page object (view) shown at a position. */
    public void setObjectForPosition(Object obj, int position) {
        objs.put(position, obj);
    }

    /** The page view remembered for a position (unwrapped from an OutlineContainer), or null. */
    public View findViewFromObject(int position) {
        Object o = objs.get(position);
        if (o == null) {
            return null;
        }
        // An OutlineContainer is returned as it is, without asking the adapter.
        if (o instanceof OutlineContainer) {
            return (View) o;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (isOwner(v, o)) {
                return v;
            }
        }
        // This is reached when no attached child matches, for example before the page is laid out;
        // a plain View is still returned.
        return o instanceof View ? (View) o : null;
    }

    private boolean isOwner(View v, Object o) {
        // With no adapter set, nothing counts as the owner.
        return getAdapter() != null && getAdapter().isViewFromObject(v, o);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // When paging is off, super is never called and false is returned, so the pager does not
        // take over drags and its children keep their touches.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    private final class Transformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages further than one width away are treated as fully off-screen, so the scales
            // below never go negative.
            float p = Math.max(-1f, Math.min(1f, position));
            // Every property is reset first because page views are reused, and a value from an
            // earlier frame or effect would otherwise linger.
            page.setPivotX(0);
            page.setPivotY(0);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setRotationY(0f);
            page.setRotation(0f);
            page.setAlpha(1f);
            page.setTranslationX(0f);
            switch (effect) {
                case Accordion:
                    // The page is squeezed toward its outer edge; p = -0.4 gives pivot 0 and
                    // scaleX 0.6.
                    page.setPivotX(p < 0 ? 0 : page.getWidth());
                    page.setScaleX(1f - Math.abs(p));
                    break;
                case ZoomIn:
                case ZoomOut:
                    // For p = 0.5, ZoomIn gives s = 0.85 and ZoomOut gives s = 1.15, and alpha is
                    // 0.75 in both cases.
                    float s = effect == TransitionEffect.ZoomIn ? 1f - 0.3f * Math.abs(p) : 1f + 0.3f * Math.abs(p);
                    page.setPivotX(page.getWidth() / 2f);
                    page.setPivotY(page.getHeight() / 2f);
                    page.setScaleX(s);
                    page.setScaleY(s);
                    page.setAlpha(1f - Math.abs(p) / 2f);
                    break;
                case CubeIn:
                case CubeOut:
                case Tablet:
                    page.setPivotX(p < 0 ? page.getWidth() : 0);
                    page.setPivotY(page.getHeight() / 2f);
                    // Tablet shares CubeOut's sign, so p = 0.5 turns the page 22.5° (CubeIn turns
                    // it -22.5°).
                    page.setRotationY((effect == TransitionEffect.CubeIn ? -90f : 90f) * p / 2f);
                    break;
                case RotateUp:
                case RotateDown:
                    page.setPivotX(page.getWidth() / 2f);
                    page.setPivotY(effect == TransitionEffect.RotateDown ? page.getHeight() : 0);
                    // Swinging around the bottom or top centre, p = 0.5 tilts the page 7.5°
                    // (RotateDown) or -7.5° (RotateUp).
                    page.setRotation((effect == TransitionEffect.RotateDown ? 15f : -15f) * p);
                    break;
                case Stack:
                    if (p > 0) {
                        // The incoming page is held in place under the current one and fades in; p
                        // = 0.25 shifts it left by a quarter width and gives alpha 0.75.
                        page.setTranslationX(-page.getWidth() * p);
                        page.setAlpha(1f - p);
                    } else {
                        page.setTranslationX(0);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

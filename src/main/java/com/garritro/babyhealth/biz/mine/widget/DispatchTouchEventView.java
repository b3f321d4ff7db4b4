/*
 * Forwards touches to two views set from outside, a cover view and a bottom view, translating
 * screen coordinates into each view's own space. A touch down goes to whichever of them contains
 * it. Later events go to the cover while it keeps accepting them, and to the bottom view once the
 * cover does not. When the cover has accepted, this layout reports the event as handled without
 * normal dispatch. With no cover view set, it behaves as a plain frame layout.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.garritro.lib.ui.view.BaseFrameLayout;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

/**
 * 分发事件布局
 *
 */
public class DispatchTouchEventView extends BaseFrameLayout {
    private static final String TAG = "DispatchTouchEventView";

    private View coverView;
    private View bottomView;

    /**
     * Records whether the cover view accepted the current gesture; it is reset on each touch down.
     */
    private boolean coverViewDispatchResult = false;

    public DispatchTouchEventView(Context context) {
        super(context);
    }

    public DispatchTouchEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchTouchEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MotionEvent getTransformedEvent(MotionEvent event,View view){
        Rect globalRect = new Rect();
        view.getGlobalVisibleRect(globalRect);
        MotionEvent transformedEvent = MotionEvent.obtain(event);
        // Maps the raw screen point into the view using the right and bottom edges of its visible
        // global rectangle. For width 200, right edge 500 and raw x 450, local x is 150.
        transformedEvent.setLocation(view.getWidth() - (globalRect.right - event.getRawX()), view.getHeight() - (globalRect.bottom - event.getRawY()));
        return transformedEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (coverView == null) {
            return super.dispatchTouchEvent(ev);
        }
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            coverViewDispatchResult = false;
            if (coverView != null && Util.isInView(coverView, ev)) {
                coverViewDispatchResult = coverView.dispatchTouchEvent(getTransformedEvent(ev,coverView));
            }
            if (bottomView != null && Util.isInView(bottomView, ev)) {
                bottomView.dispatchTouchEvent(getTransformedEvent(ev,bottomView));
            }
        } else {
            // Once the cover returns false for a later event, it stops receiving the rest of the
            // gesture, and the remaining events go to the bottom view.
            if (coverViewDispatchResult && coverView!=null) {
                coverViewDispatchResult = coverView.dispatchTouchEvent(getTransformedEvent(ev,coverView));
            }
            if(!coverViewDispatchResult && bottomView != null){
                bottomView.dispatchTouchEvent(getTransformedEvent(ev,bottomView));
            }
        }
        LogUtil.i(TAG, "dispatchTouchEvent coverViewDispatchResult[" + coverViewDispatchResult + "] action[" + action + "]");
        if(coverViewDispatchResult){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }
}

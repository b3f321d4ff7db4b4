/*
 * ListView that asks its parents not to intercept the touch stream during a drag, so the list
 * keeps scrolling when it sits inside another scrolling container; any other action lets the
 * parents intercept again.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PlayerControlListView extends ListView {
    public PlayerControlListView(Context context) {
        this(context, null);
    }

    public PlayerControlListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This check runs in both methods because onInterceptTouchEvent sees only events passing
        // through to children, while onTouchEvent sees the events the list handles itself.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            requestDisallowInterceptTouchEvent(true);
        } else {
            requestDisallowInterceptTouchEvent(false);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            requestDisallowInterceptTouchEvent(true);
        } else {
            requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }

}

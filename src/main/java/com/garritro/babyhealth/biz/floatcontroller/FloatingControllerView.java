/*
 * Floating window view that inflates floating_controller into itself and sizes its main view from
 * a dimension resource. A listener set through setKeyEventDispatchListener fully replaces the
 * default key dispatch. getTransformedEvent maps screen coordinates of a touch into a child view's
 * local coordinates.
 */
package com.garritro.babyhealth.biz.floatcontroller;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.Util;

/**
 * 浮动窗口视图，按键事件可交给监听器处理
 */
public class FloatingControllerView extends RelativeLayout {
    private KeyEventDispatchListener mListener;
    public FloatingControllerView(Context context) {
        this(context, null);
    }

    /**
     * Local x = width - (rect.right - rawX). Example: width 100, visible right edge 500, rawX 450
     * gives x = 50, and y is found the same way. The copy comes from MotionEvent.obtain, so the
     * caller owns it and should recycle it.
     */
    private MotionEvent getTransformedEvent(MotionEvent event, View v){
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        MotionEvent newEvent = MotionEvent.obtain(event);
        newEvent.setLocation(v.getWidth()-(rect.right-event.getRawX()), v.getHeight()-(rect.bottom-event.getRawY()));
        return newEvent;
    }

    public FloatingControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added, so the root's layout params from the
        // XML are kept.
        View view = LayoutInflater.from(context).inflate(R.layout.floating_controller, this, false);
        if (view != null) {
            addView(view);
        }
        View mainView = findViewById(R.id.baby_float_view);
        ViewGroup.LayoutParams params = mainView.getLayoutParams();
        // The width is set only when baby_float_view sits in a LinearLayout; other parents keep
        // the XML width.
        if(params instanceof LinearLayout.LayoutParams){
           params.width = Util.getPixelFromDimen(context,R.dimen.floating_controller_view_size);
        }
    }

    public void setKeyEventDispatchListener(KeyEventDispatchListener listener){
        mListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When a listener is set its result is returned and super is never called, so the default
        // key handling is skipped entirely.
        if(mListener != null){
            return mListener.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public interface KeyEventDispatchListener {
        public boolean dispatchKeyEvent(KeyEvent event);
    }
}

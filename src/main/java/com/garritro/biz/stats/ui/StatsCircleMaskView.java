/*
 * Draws the translucent rounded outline window that the floating anchor sizes and places over the
 * view being pointed at. show adds it once at zero size, and the anchor's traversal resizes it
 * through the window manager. hide collapses it, and remove detaches it from the window manager.
 */
package com.garritro.biz.stats.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.util.FloatWindowManager;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class StatsCircleMaskView extends BaseView {
    private static final String TAG = "StatsCircleMaskView";

    public StatsCircleMaskView(Context context) {
        this(context, null,0);
    }

    public StatsCircleMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatsCircleMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Corners use a 3dp radius, much smaller than the anchor's circle.
        float radius = ScreenUtil.dip2px(getContext(), 3);
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
        }, null, null));
        // Alpha 76 of 255 leaves the fill about 30% opaque, so the view below stays readable.
        drawable.getPaint().setColor(Color.argb(76, 255, 72, 36));//0x4cff4824
        drawable.getPaint().setStrokeWidth(ScreenUtil.dip2px(getContext(), 1));
        drawable.getPaint().setAntiAlias(true);//抗锯齿
        setBackgroundDrawable(drawable);
    }

    public void hide() {
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);
        // Zeroing the stored width without a window update leaves the window's layout as it is,
        // but the anchor's next rectangle comparison then sees a change and relayouts the mask.
        getLayoutParams().width = 0;
    }

    public void remove() {
        FloatWindowManager.getInstance().removeView(this);
    }

    public void show(){
        // Only the first call adds the window; while it is attached, later calls do nothing, and
        // visibility comes back through the anchor's traversal.
        if (getParent() == null) {
            int windowType = Util.isAfterOreo() ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(windowType,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.LEFT | Gravity.TOP;
            // The window starts at zero size, so nothing shows until a match gives it a rectangle.
            params.width = params.height = 0;
            params.x = ScreenUtil.getScreenWidth(getContext()) / 2;
            params.y = ScreenUtil.getScreenHeight(getContext()) / 2;
            FloatWindowManager.getInstance().addView(this, params);
        }
    }
}

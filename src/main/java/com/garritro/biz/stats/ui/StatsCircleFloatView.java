/*
 * Draws a draggable round anchor in a system overlay window and, while it is dragged, finds the
 * clickable, visible view under the finger in the top activity. On touch down it captures that
 * activity's decor view as the root to search. Each move past a small threshold repositions the
 * anchor and, once the anchor has left its starting point, walks the view tree and moves a
 * companion mask window over the last matching view in tree order. On release after a drag it
 * walks the tree again and opens a dialog naming the activity and the view, with a button that
 * copies that text. A tap without a drag goes through performClick, whose listener hides the mask.
 */
package com.garritro.biz.stats.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FloatWindowManager;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Method;

/**
 * desc   : 只用来监听当前View，并将当前View渲染一层半透明的Mask在Activity上
 */

public class StatsCircleFloatView extends BaseView {
    private static final String TAG = "CircleFloatView";
    /**
     * Side length of the anchor in pixels, set to 48dp in the constructor.
     */
    private int ANCHOR_VIEW_SIZE = 0;
    /**
     * Drag threshold in pixels (4dp); smaller movements count as a tap.
     */
    private int mMinMoveDistance = 0;

    /**
     * Touch offset inside the anchor at touch down, subtracted from the raw finger position so the
     * anchor does not jump under the finger.
     */
    private float xInView;
    private float yInView;
    /**
     * Raw screen position at touch down, used for the drag threshold and to tell whether the
     * anchor has moved off its starting point.
     */
    private float xDownInScreen;
    private float yDownInScreen;
    /**
     * Latest raw screen position of the finger.
     */
    private float xInScreen;
    private float yInScreen;
    /**
     * Set on touch down and cleared on up or cancel; move events without a prior down are ignored.
     */
    private boolean mIsInTouch = false;
    /**
     * Screen point tested against each candidate view's visible rectangle; it is set only once the
     * anchor no longer covers the touch-down point, and it is kept across gestures.
     */
    private Point mLastMovePoint = null;
    private Rect mHitRect;
    private Rect mVisibleRectBuffer = new Rect(); //缓存用来计算View的可见区
    /**
     * Roots searched by the traversal: the top activity's decor view captured on touch down,
     * cleared again on release.
     */
    private View[] mWindowRootViews;
    /**
     * Cached reflective handle for View.isVisibleToUser, shared by all instances.
     */
    private static Method mVisibleMethod;
    private StatsCircleMaskView mMaskView;

    public StatsCircleFloatView(Context context) {
        this(context, null, 0);
    }

    public StatsCircleFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatsCircleFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ANCHOR_VIEW_SIZE = ScreenUtil.dip2px(getContext(), 48);

        ShapeDrawable drawable = new ShapeDrawable();
        // Every corner radius is half the side, so the rounded rectangle renders as a circle; a
        // 96px side gets 48px radii.
        drawable.setShape(new RoundRectShape(new float[]{
                ANCHOR_VIEW_SIZE / 2.0F, ANCHOR_VIEW_SIZE / 2.0F,
                ANCHOR_VIEW_SIZE / 2.0F, ANCHOR_VIEW_SIZE / 2.0F,
                ANCHOR_VIEW_SIZE / 2.0F, ANCHOR_VIEW_SIZE / 2.0F,
                ANCHOR_VIEW_SIZE / 2.0F, ANCHOR_VIEW_SIZE / 2.0F
        }, null, null));
        drawable.getPaint().setStyle(Paint.Style.FILL);
        // Alpha 229 of 255 keeps the circle about 90% opaque.
        drawable.getPaint().setColor(Color.argb(229, 255, 72, 36));//0xe5ff4824
        drawable.getPaint().setAntiAlias(true);//抗锯齿
        setBackgroundDrawable(drawable);

        mMinMoveDistance = ScreenUtil.dip2px(getContext(), 4);
        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                LogUtil.i(TAG, "onClick");
                // A tap on the anchor, dispatched from onTouchEvent through performClick, removes
                // any mask left over from a drag.
                mMaskView.hide();
            }
        });

        // The mask is only created here; it is added to the window manager by show.
        mMaskView = new StatsCircleMaskView(getContext());
    }

    /**
     * Walks the captured roots with mask updates on, so the mask follows the match under the
     * finger and no dialog opens.
     */
    private void findTopsideHitView() {
        traverseChildren(true);
    }

    /**
     * RadioGroup, Spinner and AbsSeekBar count as clickable even without the clickable flag, as
     * does any child of a clickable AdapterView.
     */
    public static boolean isViewClickable(View view) {
        //android:clickable=true
        return view.isClickable()
                || view instanceof RadioGroup
                || view instanceof Spinner
                || view instanceof AbsSeekBar
                //child of listview/gridview is clickable and parent is true
                || (view.getParent() != null && (view.getParent() instanceof AdapterView)
                && ((AdapterView) view.getParent()).isClickable());
    }

    /**
     * Calls View.isVisibleToUser through reflection, looking the method up once and caching it;
     * any lookup or invocation failure makes the view count as invisible, so that view is not
     * matched.
     */
    private static boolean isVisibleToUser(View view) {
        try {
            if (mVisibleMethod == null) {
                Class viewClass = Class.forName("android.view.View");
                mVisibleMethod = viewClass.getDeclaredMethod("isVisibleToUser");
                mVisibleMethod.setAccessible(true);
            }
            return (boolean) mVisibleMethod.invoke(view);
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    /**
     * Reverses in place and leaves null or arrays shorter than two as they are; for length 3 only
     * indices 0 and 2 swap.
     */
    private void reverseArray(Object[] objects) {
        if (objects == null || objects.length <= 1) {
            return;
        }

        for (int i = 0; i < objects.length / 2; i++) {
            Object tmp = objects[i];
            objects[i] = objects[objects.length - i - 1];
            objects[objects.length - i - 1] = tmp;
        }
    }

    /**
     * With updateMask false the mask is hidden first and matches open a dialog instead. A root
     * whose screen position is (0,0) is walked with relativeToWindow true and any other offset
     * false; that flag only feeds UIUtil's rectangle calculation.
     */
    private void traverseChildren(boolean updateMask) {
        try {
            if (!updateMask) {
                mMaskView.hide();
            }
            if (mWindowRootViews != null) {
                for (View rootView : mWindowRootViews) {
                    if (rootView == null) {
                        continue;
                    }
                    int[] location = new int[2];
                    rootView.getLocationOnScreen(location);
                    traverseChildren(rootView, location[0] == 0 && location[1] == 0, updateMask);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-order depth-first walk: a view is tested before its children, so when nested clickable
     * views both contain the point the mask ends on the inner one, because each match rewrites the
     * mask's layout. The anchor itself is skipped so it never matches itself.
     */
    private void traverseChildren(View view, boolean relativeToWindow, boolean updateMask) {
        if (this == view) {
            return;
        }

        try {
            //先判断当前View是否可点击
            final boolean clickable = isViewClickable(view);
            final boolean visibleToUser = isVisibleToUser(view);
            if (visibleToUser && clickable) {
                // Fills the shared rectangle buffer with the view's visible area on screen; the
                // buffer is reused for every view, so it must be read before the next call.
                UIUtil.getVisibleRectOnScreen(view, mVisibleRectBuffer, relativeToWindow);

                // View description from Util.getViewInfo, used only in the dialog text.
                String text = Util.getViewInfo(getContext(), view);

                if (mLastMovePoint != null && mVisibleRectBuffer.contains(mLastMovePoint.x, mLastMovePoint.y)) {
                    if (updateMask) {
                        final WindowManager.LayoutParams maskLayoutParams = (WindowManager.LayoutParams) mMaskView.getLayoutParams();
                        mMaskView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mMaskView, View.VISIBLE);
                        // Relayout happens only when the rectangle changes, so repeated moves over
                        // the same view cause no window updates. Because hide zeroes the mask
                        // width, the first non-empty match after a hide always differs and forces
                        // an update.
                        if (mVisibleRectBuffer.left != maskLayoutParams.x
                                || mVisibleRectBuffer.top != maskLayoutParams.y
                                || mVisibleRectBuffer.width() != maskLayoutParams.width
                                || mVisibleRectBuffer.height() != maskLayoutParams.height) {
                            maskLayoutParams.width = mVisibleRectBuffer.width();
                            maskLayoutParams.height = mVisibleRectBuffer.height();
                            maskLayoutParams.x = mVisibleRectBuffer.left;
                            maskLayoutParams.y = mVisibleRectBuffer.top;
                            FloatWindowManager.getInstance().updateViewLayout(mMaskView, maskLayoutParams);
                            bringToFront();
                        }
                    } else {
                        // The message names the top activity's class and the view description; the
                        // first button only dismisses the dialog, and the second also puts the
                        // same message on the clipboard.
                        final String message = "当前界面：" + Util.getTopUnDestroyActivity().getClass().getSimpleName() + "\n当前控件：" + text;
                        DialogUtil.showCustomAlertDialog(getContext(), message, null, "取消", new OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onClick(v);
                                DialogUtil.dismissDialog(v);
                            }
                        }, "复制", new OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onClick(v);
                                DialogUtil.dismissDialog(v);
                                Util.copyToClipBoard(getContext(), message);
                            }
                        });
                    }

                }
            }

            if (view instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view;
                // Children of a Spinner are not searched, so the Spinner itself is the deepest
                // match inside it.
                if (parent instanceof Spinner) {
                    return;
                }
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    traverseChildren(child, relativeToWindow, updateMask);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the anchor so the touched point stays under the finger: with the finger at raw x 300
     * and the touch 20px into the view, x becomes 280. Both coordinates are clamped at 0 and at
     * screen size minus anchor size, with the width and height bounds picked by orientation.
     */
    private void updateViewPosition() {
        int x = (int) (xInScreen - xInView);
        int y = (int) (yInScreen - yInView);
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }

        boolean isVertical = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        int maxWidth = ScreenUtil.getScreenWidth(getContext()) - getWidth();
        int maxHeight = ScreenUtil.getScreenHeight(getContext()) - getHeight();
        if (x > (isVertical ? maxWidth : maxHeight)) {
            x = isVertical ? maxWidth : maxHeight;
        }
        if (y > (isVertical ? maxHeight : maxWidth)) {
            y = isVertical ? maxHeight : maxWidth;
        }
        //此处什么情况？？？竟然出现负值
        if (y < 0) {
            y = 0;
        }

        // These are the params given to addView in show, so the anchor must already be in its
        // window.
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        params.x = x;
        params.y = y;
        LogUtil.i(TAG, "updateViewPosition screen[" + xInScreen + "," + yInScreen + "] view[" + xInView + "," + yInView + "] pos[" + params.x + "," + params.y + "] params[" + params + "]");
        FloatWindowManager.getInstance().updateViewLayout(this, params);
    }

    /**
     * Hides both windows without removing them; show makes the anchor visible again because it
     * still has a parent.
     */
    public void hide() {
        mMaskView.hide();
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                mIsInTouch = true;

                // The top activity's decor view becomes the only root searched during this
                // gesture; with no activity or window the roots stay null, as release cleared
                // them, and nothing is searched.
                final Activity activity = Util.getTopUnDestroyActivity();
                LogUtil.i(TAG, "onTouchEvent ACTION_DOWN activity[" + activity + "]");
                if (activity != null) {
                    if (activity.getWindow() != null) {
                        mWindowRootViews = new View[]{activity.getWindow().getDecorView()};
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with no recorded touch down are left unhandled.
                if (!mIsInTouch) {
                    return false;
                }
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();

                // Below the threshold on both axes the move is not yet a drag and the anchor stays
                // put.
                if (Math.abs(xInScreen - xDownInScreen) >= mMinMoveDistance
                        || Math.abs(yInScreen - yDownInScreen) >= mMinMoveDistance) {
                    updateViewPosition();

                    // The visible rectangle is taken relative to the anchor's own window, and
                    // adding the anchor's screen position turns it into screen coordinates
                    // comparable with the raw down point.
                    final Rect hitRect = new Rect();
                    getGlobalVisibleRect(hitRect);
                    final int[] anchorLocation = new int[2];
                    getLocationOnScreen(anchorLocation);
                    hitRect.offset(anchorLocation[0], anchorLocation[1]);
                    // The search starts only after the anchor has been dragged off the touch-down
                    // point, and it hit-tests the finger position.
                    if (!hitRect.contains((int) xDownInScreen, (int) yDownInScreen)) {
                        mLastMovePoint = new Point((int) (xInScreen), (int) (yInScreen));
                        findTopsideHitView();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel ends the gesture and hides the mask before choosing between
                // tap and drag.
                mIsInTouch = false;
                mMaskView.hide();
                LogUtil.i(TAG, "onTouchEvent ACTION_UP mHitRect[" + mHitRect + "]");
                boolean handled = false;
                if (mHitRect == null) {
                    // Total movement under the threshold is a tap and goes to the click listener;
                    // anything larger runs a walk without mask updates, which opens the dialog for
                    // views under the last recorded point.
                    if (Math.abs(xInScreen - xDownInScreen) < mMinMoveDistance
                            && Math.abs(yInScreen - yDownInScreen) < mMinMoveDistance) {
                        LogUtil.i(TAG, "onTouchEvent ACTION_UP click");
                        performClick();
                    } else {
                        LogUtil.i(TAG, "onTouchEvent ACTION_UP updateTagsIfNeeded");
                        traverseChildren(false);
                    }
                } else {
                    //根据layer从上往下
                    reverseArray(mWindowRootViews);

                    traverseChildren(false);

                    mHitRect = null;
                    handled = true;
                }

                // The roots are dropped so the next touch down captures whichever activity is on
                // top at that time.
                mWindowRootViews = null;
                return handled;
        }
        return false;
    }

    /**
     * Removes the mask window and the anchor window; StatsCircleManager.stop drops its reference
     * right afterwards.
     */
    public void remove() {
        mMaskView.remove();
        FloatWindowManager.getInstance().removeView(this);
    }

    /**
     * On the first call this adds the mask window and then the anchor; later calls only make the
     * existing anchor visible and bring it forward.
     */
    public void show() {
        if (mMaskView != null){
            mMaskView.show();
        }
        if (getParent() == null) {
            // TYPE_APPLICATION_OVERLAY is used when Util.isAfterOreo() is true and
            // TYPE_SYSTEM_ALERT otherwise; either type needs the draw-over-other-apps permission.
            int windowType = Util.isAfterOreo() ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            // Not touch modal lets touches outside the anchor reach the windows below, and not
            // focusable leaves key input with the app underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(windowType,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.height = params.width = ANCHOR_VIEW_SIZE;
            // The top-left corner starts at the screen centre, for example (540, 960) on a
            // 1080x1920 screen.
            params.x = ScreenUtil.getScreenWidth(getContext()) / 2;
            params.y = ScreenUtil.getScreenHeight(getContext()) / 2;
            FloatWindowManager.getInstance().addView(this, params);
        } else {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            bringToFront();
        }
    }
}

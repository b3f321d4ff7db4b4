/*
 * Builds and shows an android.app.Dialog from settings gathered through chained setters, while
 * each subclass supplies the body through createContentView. show() creates the Dialog with
 * getDialogStyle(), applies the cancel, touch-outside, window type, gravity and size settings,
 * shows it, and keeps it in the dialog field that dismiss() and isShowing() read. The builder
 * registers itself as the dialog's dismiss listener, forwards that event to the listeners added
 * through addOnDismissListener, then clears them so they fire once. Builders order by priority,
 * higher first, through compareTo.
 */
package com.garritro.lib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnShowListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 对话框创建
 */
public abstract class BaseDialogBuilder implements Serializable, OnDismissListener, Comparable<BaseDialogBuilder> {
    private final static String TAG = "BaseDialogBuilder";

    /**
     * A copy-on-write list lets listeners be added or removed while onDismiss is iterating without
     * a ConcurrentModificationException; the loop sees the snapshot taken when it began.
     */
    protected CopyOnWriteArrayList<OnDismissListener> dismissListeners = new CopyOnWriteArrayList<OnDismissListener>();

    /**
     * Null listeners are ignored, but duplicates are not: adding the same listener twice makes it
     * fire twice, and removeOnDismissListener drops only one copy.
     */
    public BaseDialogBuilder addOnDismissListener(OnDismissListener onDismissListener) {
        if (null != dismissListeners && null != onDismissListener) {
            dismissListeners.add(onDismissListener);
        }
        return this;
    }

    /**
     * 按优先级排序
     */
    @Override
    public int compareTo(@NonNull BaseDialogBuilder r) {
        // Returns the other builder's priority minus this one's, so sorting puts higher priority
        // first: this at 81000 against r at 50000 gives 50000 - 81000 = -31000, placing this
        // first.
        return (r.priority - priority);
    }


    public BaseDialogBuilder(Context context) {
        this.context = context;
    }

    public void dismiss() {
        try {
            // Only a dialog that show() created and that is still on screen is dismissed; any
            // exception from the window system is printed and swallowed.
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable ce) {
            ce.printStackTrace();
        }
    }

    public Context getContext() {
        return context;
    }

    public int getPriority() {
        return priority;
    }

    protected int getDialogStyle() {
        return R.style.CustomDialog;
    }

    /**
     * 初始化context
     */
    protected void initContext() {
        // A Dialog needs a live Activity window, so a non-Activity or destroyed context is swapped
        // for the top undestroyed activity; show() does not call this, so callers run it first
        // when the context may be stale.
        if(!(context instanceof Activity) || ((Activity)context).isDestroyed()) {
            context = Util.getTopUnDestroyActivity();
        }
        LogUtil.i(TAG, "initContext context[" + context + "]");
    }

    public boolean isShowing() {
        // Counts as showing only when the dialog is up and its context is the current top
        // activity, so a dialog whose activity is no longer on top reports false.
        final boolean showing = null != dialog && dialog.isShowing() && (context == Util.getTopUnDestroyActivity() || context == Util.getTopActivity());
        LogUtil.i(TAG, "isShowing : " + showing);
        return showing;
    }

    public BaseDialogBuilder removeOnDismissListener(OnDismissListener onDismissListener) {
        if (null != dismissListeners && null != onDismissListener) {
            dismissListeners.remove(onDismissListener);
        }
        return this;
    }

    public BaseDialogBuilder setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public BaseDialogBuilder setOnShowListener(OnShowListener listener) {
        showListener = listener;
        return this;
    }

    /**
     * 设置dialog窗口的gravity属性
     * @param gravity
     */
    public BaseDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Every registered listener is called in the order added, and then the list is cleared, so
     * listeners from one show() do not fire again when a later dialog from this builder is
     * dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != dismissListeners) {
            for (OnDismissListener listener : dismissListeners) {
                listener.onDismiss(dialog);
            }
            dismissListeners.clear();
        }
    }

    public BaseDialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * 是否可dialog显示时可点击旁边的空白处dismiss掉dialog
     * 默认true
     */
    private boolean canceledOnTouchOutside = true;

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 是否可dialog显示时可点击旁边的空白处dismiss掉dialog
     */
    public BaseDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * 设置为系统Window，跨Activity保持显示，直至手动dismiss
     */
    public BaseDialogBuilder setSystemWindow(boolean systemWindow){
        this.systemWindow = systemWindow;
        return this;
    }

    /**
     * 设置优先级
     */
    public BaseDialogBuilder setPriority(int priority){
        this.priority = priority;
        return this;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("[context[").append(context).append("] curDialog[").append(dialog).append("]]").toString();
    }

    /* 对话框优先级 */
    private int priority = BaseDialogPriority.PRIORITY_DEFAULT;

    /**
     * 宽和高为0则采用默认值，否则采用自定义宽或者高
     */
    private int width = 0;
    private int height = 0;

    public BaseDialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * When true, show() gives the window an overlay type so it can stay over other activities;
     * that type needs the overlay permission on the device.
     */
    private boolean systemWindow = false;

    /**
     * 是否可以显示
     */
    public boolean canShow(){
        // The base builder always allows showing; show() itself does not consult this, so callers
        // check it before calling show().
        return true;
    }
    private boolean cancelable = true;

    private DialogInterface.OnCancelListener cancelListener = null;

    private DialogInterface.OnShowListener showListener = null;

    private int gravity = Gravity.CENTER;

    /**
     * 是否可以dismiss
     */
    public boolean canDismiss(){
        return true;
    }

    /**
     * 展示构建的Dialog
     * */
    public boolean show() {
        boolean showed = false;
        try{
            // Each call builds a new Dialog and overwrites the dialog field, so dismiss() and
            // isShowing() act on the latest one.
            dialog = new Dialog(context, getDialogStyle());

            // The Dialog exists before the content view is built, so subclasses can tag their
            // buttons with it.
            dialog.setContentView(createContentView(dialog));

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The builder receives the dismiss event itself and fans it out in onDismiss.
            dialog.setOnDismissListener(this);

            dialog.setCancelable(cancelable);
            if(null != cancelListener) {
                dialog.setOnCancelListener(cancelListener);
            }

            Window window = dialog.getWindow();
            if(window != null) {
                if(systemWindow){
                    // From Android O onward apps must use TYPE_APPLICATION_OVERLAY for overlay
                    // windows; older releases use TYPE_SYSTEM_ALERT.
                    if (Util.isAfterOreo()) {
                        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    } else {
                        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }
                }
                window.setGravity(gravity);
                // A zero width or height keeps the style's size for that side; for example width
                // 600 with height 0 changes only lp.width to 600 pixels.
                if(0 != width || 0 != height) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if(0 != width) {
                        lp.width = width;
                    }
                    if(0 != height) {
                        lp.height = height;
                    }
                    window.setAttributes(lp);
                }
            }

            if(null != showListener) {
                dialog.setOnShowListener(showListener);
            }

            dialog.show();
            VdsAgent.showDialog(dialog);
            showed = true;
        }catch(Throwable ce){
            ce.printStackTrace();
            // Any failure while building or showing leaves dialog null, so dismiss() and
            // isShowing() see no dialog, and show() returns false.
            dialog = null;
        }
        return showed;
    }

    /**
     * Called once per show() with the new Dialog; it must return the root view to use as the
     * content.
     */
    protected abstract View createContentView(Dialog dialog);

    protected Context context;

    protected Dialog dialog;
    
}

package com.garritro.lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.garritro.lib.sys.BaseApplication;

/**
 * Shows toasts. Calls from any thread are moved to the main thread; a null context falls back to
 * the application context; empty texts are not shown. A new toast replaces the one showing.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private static Context ctx(Context context) {
        if (context != null) {
            return context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return BaseApplication.getContext();
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void show(String text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        Context c = ctx(context);
        if (c == null) {
            return;
        }
        String text;
        try {
            text = c.getString(resId);
        } catch (Exception e) {
            return;
        }
        show(c, text, duration);
    }

    public static void show(Context context, CharSequence text, int duration) {
        final Context c = ctx(context);
        if (c == null || TextUtils.isEmpty(text)) {
            return;
        }
        final CharSequence t = text;
        final int d = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(c, t, d);
                sToast.show();
            }
        });
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /** Toast at the top of the screen. */
    public static void showTopToast(Context context, String text) {
        final Context c = ctx(context);
        if (c == null || TextUtils.isEmpty(text)) {
            return;
        }
        final String t = text;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(c, t, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, ScreenUtil.dip2px(c, 80));
                toast.show();
            }
        });
    }

    /**
     * Shows a custom view as a toast near the top: yOffset is the offset from the top in px, or
     * (when large, as 3000) a duration in ms meaning a long toast; topMargin is added to the
     * offset.
     */
    @SuppressWarnings("deprecation")
    public static void showVideoTipToast(Context context, final View contentView, final int yOffset, final int topMargin) {
        final Context c = ctx(context);
        if (c == null || contentView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast toast = new Toast(c);
                toast.setView(contentView);
                boolean asDuration = yOffset >= 1000;
                toast.setDuration(asDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, (asDuration ? 0 : yOffset) + topMargin);
                toast.show();
            }
        });
    }

    /** "beanName +count" after a call that granted beans. */
    public static void showBeanGetToast(Context context, String beanName, String count) {
        String name = TextUtils.isEmpty(beanName) ? "" : beanName;
        show(context, name + " +" + count, Toast.LENGTH_SHORT);
    }
}

package com.garritro.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * The dialog a BaseDialogLayoutView shows itself in: the given theme, the view as content filling
 * the width, a background colour for the window, and the given cancel behaviour.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int backgroundColorId, View content,
                      boolean canceledOnTouchOutside, boolean cancelable) {
        super(context, themeResId);
        if (content != null) {
            ViewParent parent = content.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(content);
            }
            setContentView(content);
        }
        Window w = getWindow();
        if (w != null) {
            if (backgroundColorId != 0) {
                try {
                    w.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, backgroundColorId)));
                } catch (Exception ignored) {
                    // unknown colour: keep the theme's background
                }
            }
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
    }
}

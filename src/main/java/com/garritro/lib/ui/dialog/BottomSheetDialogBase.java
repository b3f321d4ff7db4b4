package com.garritro.lib.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A view shown as a bottom sheet: the subclass gives the layout (getRootViewIds) and binds its
 * child views (initChildView); showDialog() slides it up in a BottomSheetDialog, dismiss() closes
 * it.
 */
public abstract class BottomSheetDialogBase extends BaseLazyLinearlayout {
    private BottomSheetDialog dialog;
    /** Whether the sheet behind this view is see-through (the view draws its own background). */
    private boolean bgTransparent;

    public BottomSheetDialogBase(Context context) {
        super(context);
    }

    public BottomSheetDialogBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetDialogBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new BottomSheetDialog(getContext());
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            dialog.setContentView(this);
            if (bgTransparent && getParent() instanceof android.view.View) {
                ((android.view.View) getParent()).setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Makes the sheet behind this view see-through; call before showDialog(). */
    public void setDialogBgTransparent() {
        bgTransparent = true;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public BottomSheetDialog getDialog() {
        return dialog;
    }
}

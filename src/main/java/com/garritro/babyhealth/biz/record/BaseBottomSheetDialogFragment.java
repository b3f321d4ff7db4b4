/*
 * Base for bottom-sheet dialogs whose subclasses supply a layout id and set up its views once. The
 * inflated view is kept in a field and reused each time the dialog is created. The sheet is made
 * hideable with a transparent container, its peek height is set to the laid-out view height, and
 * it starts fully expanded.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * BottomSheetDialogFragment基类
 *
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Stored in onAttach; onCreateDialog inflates with it, so attachment must come first.
     */
    protected Context context;
    protected View contentView;
    protected BottomSheetBehavior behavior;
    protected Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // Detaches the retained view so it has no parent when a later setContentView adds it
        // again, since a view can belong to only one parent.
        super.onDestroy();
        ((ViewGroup) contentView.getParent()).removeView(contentView);
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflation and initContentView happen only for the first dialog; onContentInflated runs
        // on every creation.
        if (contentView == null) {
            contentView = View.inflate(context, getLayoutResId(), null);
            initContentView();
        }
        onContentInflated();
        dialog.setContentView(contentView);
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setHideable(true);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        // Posted so the height is read after layout, when it is no longer zero.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                behavior.setPeekHeight(contentView.getHeight());
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on behavior having been set in onCreateDialog.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * true slides the sheet to hidden while the fragment stays; false dismisses the fragment.
     */
    public void hideSheet(boolean hide) {
        if (hide) {
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }

    public abstract int getLayoutResId();

    public abstract void initContentView();

    public void onContentInflated() {
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

}

/*
 * Builds a dialog anchored to the bottom of the screen. Builder wraps the content in a vertical
 * LinearLayout, and setBodyView or setLayoutId must be called before build. build measures that
 * content, applies the bottom_dialog style and the optional animation, sets the window width from
 * ScreenUtil.getScreenWidth with the chosen alpha, and wires the outside-touch and dismiss
 * settings. It returns null instead of throwing when any step fails, including when no content was
 * set.
 */
package com.garritro.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

public class BottomDialog extends Dialog {

    public static final String TAG = BottomDialog.class.getSimpleName();

    /**
     * Set by Builder.build to the builder's body view; after setLayoutId that is the wrapping
     * container.
     */
    private View bodyView;

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public static class Builder {
        private Context context;
        private View bodyView;
        private LinearLayout container;
        private int layoutId;
        private float alpha = 1.0f;
        private boolean animated = true;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnDismissListener dismissListener = null;

        public Builder(Context context) {
            this.context = context;

            // One container per builder; every body view or inflated layout is added to it, so
            // repeated setter calls stack children vertically.
            container = new LinearLayout(this.context);
            container.setGravity(Gravity.CENTER);
            container.setOrientation(LinearLayout.VERTICAL);
            UIUtil.setLinearLayoutParams(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        public BottomDialog build() {
            try {
                BottomDialog  bottomDialog = new BottomDialog(this.context, R.style.bottom_dialog);
                // A null body view throws here, which the catch turns into a null result.
                bodyView.measure(0, 0);
                container.measure(0, 0);

                bottomDialog.setBodyView(bodyView);
                bottomDialog.setContentView(container);
                Window dialogWindow = bottomDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                if (animated) {
                    dialogWindow.setWindowAnimations(R.style.bottom_dialog_animation);
                }
                // Only x, y, width and alpha are overridden; height keeps whatever the theme and
                // window already hold, which is what the log below prints.
                WindowManager.LayoutParams wl = dialogWindow.getAttributes();
                wl.x = 0;
                wl.y = 0;
                wl.width = ScreenUtil.getScreenWidth(context);

                LogUtil.d(BottomDialog.TAG, "measuredWidth["+wl.width+"] measuredHeight["+wl.height+"]");
                wl.alpha = alpha;
                dialogWindow.setAttributes(wl);
                bottomDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                bottomDialog.setOnDismissListener(dismissListener);
                return bottomDialog;

            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            if (container != null) {
                // Inflating with container as root attaches the layout and returns container
                // itself, so bodyView becomes the container, not the layout's root view.
                View bodyView = LayoutInflater.from(this.context).inflate(this.layoutId, container);
                this.bodyView = bodyView;
            }
            return this;
        }

        public Builder setBodyView(View bodyView) {
            this.bodyView = bodyView;
            if (container != null) {
                // Adds another child on each call; passing a view that already has a parent makes
                // addView throw.
                container.addView(this.bodyView);
            }
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

    }

}

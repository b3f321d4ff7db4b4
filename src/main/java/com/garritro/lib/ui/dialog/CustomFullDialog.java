/*
 * Shows a dialog with no title that fills the window and has a transparent window background, so
 * only the content a subclass sets is seen.
 */
package com.garritro.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that covers the whole window with a see-through background; the subclass sets its
 * content in onCreate.
 */
public class CustomFullDialog extends Dialog {

    public CustomFullDialog(Context context) {
        super(context);
    }

    public CustomFullDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window w = getWindow();
        if (w != null) {
            // Window features must be requested before any content is added, which is why this
            // runs before super.onCreate.
            w.requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        if (w != null) {
            // Set after super.onCreate so the transparent background and full width and height
            // replace the theme's window settings.
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}

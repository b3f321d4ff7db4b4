package com.garritro.babyhealth.biz.regisiterlogin;

import android.view.View;

/**
 * Enables or disables the action buttons of the sign-up screens (a disabled button is dimmed).
 */
public final class ButtonStateHelper {

    private static final float DISABLED_ALPHA = 0.4f;

    private ButtonStateHelper() {
    }

    public static void enable(View button) {
        setEnabled(button, true);
    }

    public static void disable(View button) {
        setEnabled(button, false);
    }

    /** The "next" button of the verify step. */
    public static void enableNext(View button) {
        setEnabled(button, true);
    }

    public static void disableNext(View button) {
        setEnabled(button, false);
    }

    private static void setEnabled(View button, boolean enabled) {
        if (button == null) {
            return;
        }
        button.setEnabled(enabled);
        button.setClickable(enabled);
        button.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}

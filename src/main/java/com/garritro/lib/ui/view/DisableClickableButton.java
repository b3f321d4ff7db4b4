/*
 * A button that looks disabled but still receives clicks. setEnabled keeps the view enabled and
 * instead switches a custom state_disable_clicable drawable state, which state lists can match.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;

public class DisableClickableButton extends BaseButton {

    private static final int[] CLICABLE_STATE_SET = { R.attr.state_disable_clicable};

    public DisableClickableButton(Context context) {
        super(context);
    }

    public DisableClickableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableClickableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean disableClickable = false;

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that merging the single custom state fits in the returned
        // array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (disableClickable) {
            mergeDrawableStates(drawableState, CLICABLE_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The view always stays enabled so clicks still arrive. refreshDrawableState then rebuilds
        // the state with or without the custom flag.
        super.setEnabled(true);

        disableClickable = !enabled;

        refreshDrawableState();
    }
}

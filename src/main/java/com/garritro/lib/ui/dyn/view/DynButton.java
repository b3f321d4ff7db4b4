/*
 * A button whose text, visibility, background, click routing and refresh come from a DynViewInfo.
 * All per-view state lives in a DynViewHelper, and the window attach and detach callbacks drive
 * its event-bus registration and its show and hide routers.
 */
package com.garritro.lib.ui.dyn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.ui.dyn.model.DynButtonInfo;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynUtil;
import com.garritro.lib.ui.dyn.util.DynViewHelper;
import com.garritro.lib.ui.view.BaseButton;

public class DynButton extends BaseButton implements IDynView {

    /**
     * One helper per button, holding the view, its info and the silent flag.
     */
    private DynViewHelper dynViewHelper = new DynViewHelper();

    public DynButton(Context context) {
        this(context, null);
    }

    public DynButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getViewId() {
        return dynViewHelper.getViewId();
    }

    @Override
    public void onActivityDestroy() {
        // Called for example by an enclosing dynamic view's onActivityDestroy; it stops the helper
        // observing the info.
        dynViewHelper.release();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        dynViewHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dynViewHelper.detach();
    }

    @Override
    public void setData(DynViewInfo info, boolean silent) {
        // Null info hides the button. Otherwise the helper binds the background, click handling
        // and observer first. Visibility and text change only for DynButtonInfo, and a null text
        // keeps the current text.
        if (info == null) {
            setVisibility(GONE);
        } else {
            dynViewHelper.bindData(this, info, silent);
            if (info instanceof DynButtonInfo) {
                setVisibility(VISIBLE);
                DynButtonInfo dynButtonInfo = (DynButtonInfo) info;
                if (dynButtonInfo.getText() != null) {
                    setText(dynButtonInfo.getText());
                }
            }
        }
    }

    @Override
    public boolean update(DynReq.DynResponseData data) {
        // Offers the data to the nearest dynamic ancestor first, and matches ids against this
        // button only if that ancestor returns false.
        return DynUtil.updateView(this, data);
    }

}

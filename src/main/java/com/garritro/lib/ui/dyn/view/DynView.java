/*
 * A container view that hides itself when given null data, and otherwise shows itself and passes
 * the data to a DynViewHelper. The helper follows the view's window attach and detach and is
 * released on activity destroy. Updates go straight to DynUtil.updateView.
 */
package com.garritro.lib.ui.dyn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynUtil;
import com.garritro.lib.ui.dyn.util.DynViewHelper;
import com.garritro.lib.ui.view.BaseView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DynView extends BaseView implements IDynView {

    private static final String TAG = "DynView";

    /**
     * A helper owned by this view alone. getViewId, attach, detach, release and bindData all go
     * through it, so the view's dynamic state lives here.
     */
    private DynViewHelper dynViewHelper = new DynViewHelper();

    public DynView(Context context){
        this(context, null);
    }

    public DynView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other two constructors chain to this one, passing null attributes and style 0 as needed.
     */
    public DynView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public String getViewId() {
        return dynViewHelper.getViewId();
    }

    @Override
    public void onActivityDestroy() {
        dynViewHelper.release();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after the base class's attach handling and is paired with detach in
        // onDetachedFromWindow.
        dynViewHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dynViewHelper.detach();
    }

    @Override
    public void setData(DynViewInfo data, boolean pulldown) {
        // Null data sets the view to GONE, so it takes no layout space. Non-null data makes it
        // visible before binding. Each visibility change is also reported to VdsAgent with the
        // same value.
        if(data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            dynViewHelper.bindData(this, data, pulldown);
        }
    }

    @Override
    public boolean update(DynReq.DynResponseData data) {
        // The result comes only from DynUtil.updateView; DynListView adds its own fallback when
        // that call returns false.
        return DynUtil.updateView(this, data);
    }
}

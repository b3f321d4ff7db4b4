/*
 * A text view whose text comes from a DynTextViewInfo, with background, click routing, attach and
 * detach routers, and refresh through its DynViewHelper. The composite views also use it for their
 * tag, title and hint children.
 */
package com.garritro.lib.ui.dyn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.ui.dyn.model.DynTextViewInfo;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynUtil;
import com.garritro.lib.ui.dyn.util.DynViewHelper;
import com.garritro.lib.ui.view.BaseTextView;

public class DynTextView extends BaseTextView implements IDynView {

    private DynViewHelper dynViewHelper = new DynViewHelper();

    public DynTextView(Context context) {
        this(context, null);
    }

    public DynTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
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
        // Show routers open here only if setData already bound info. Because detach clears the
        // binding, a view attached again needs setData once more.
        dynViewHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dynViewHelper.detach();
    }

    @Override
    public void setData(DynViewInfo info, boolean silent) {
        // Null info hides the view. For DynTextViewInfo the view becomes visible, and a null text
        // keeps the current text. Other subtypes only get background and click.
        if (info == null) {
            setVisibility(GONE);
        } else {
            dynViewHelper.bindData(this, info, silent);
            if (info instanceof DynTextViewInfo) {
                setVisibility(VISIBLE);
                DynTextViewInfo dynTextViewInfo = (DynTextViewInfo) info;
                if (dynTextViewInfo.getText() != null) {
                    setText(dynTextViewInfo.getText());
                }
            }
        }
    }

    @Override
    public boolean update(DynReq.DynResponseData data) {
        // Offers the data to the nearest dynamic ancestor first, then matches ids with this view
        // if that returns false.
        return DynUtil.updateView(this, data);
    }

}

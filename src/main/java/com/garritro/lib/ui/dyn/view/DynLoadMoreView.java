/*
 * A load-more footer that inflates a layout holding one dynamic hint text view and fills it from
 * the hint of a DynLoadMoreInfo. Its DynViewHelper handles the footer's own background, click
 * routing, show and hide routers, and refresh. The hint view has a separate helper, so it is bound
 * and released on its own.
 */
package com.garritro.lib.ui.dyn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garritro.lib.R;
import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.ui.dyn.model.DynLoadMoreInfo;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynUtil;
import com.garritro.lib.ui.dyn.util.DynViewHelper;
import com.garritro.lib.ui.view.BaseFrameLayout;
import com.garritro.lib.util.LogUtil;

public class DynLoadMoreView extends BaseFrameLayout implements IDynView {

    private static final String TAG = "DynLoadMoreView";

    private DynViewHelper dynViewHelper = new DynViewHelper();

    private DynTextView hintView = null;

    public DynLoadMoreView(Context context) {
        this(context, null);
    }

    public DynLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynLoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_dyn_load_more_view, this);

        // The layout must hold a DynTextView under this id, or the cast fails.
        hintView = (DynTextView) findViewById(R.id.dyn_load_more_view_hint);
    }

    @Override
    public String getViewId() {
        return dynViewHelper.getViewId();
    }

    @Override
    public void onActivityDestroy() {
        // Releases the hint's own helper as well as the footer's, since each observes a different
        // info.
        hintView.onActivityDestroy();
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
        // Null info hides the whole footer, while a null hint hides only the hint view. Info of
        // another subtype gets background and click but leaves the hint alone.
        if (info == null) {
            setVisibility(GONE);
        } else {
            dynViewHelper.bindData(this, info, silent);
            LogUtil.i(TAG, "setData info[" + info);
            if (info instanceof DynLoadMoreInfo) {
                setVisibility(VISIBLE);
                DynLoadMoreInfo loadMoreInfo = (DynLoadMoreInfo) info;
                hintView.setData(loadMoreInfo.getHint(), silent);
            }
        }
    }

    @Override
    public boolean update(DynReq.DynResponseData data) {
        // Offers the data to the nearest dynamic ancestor first, then matches ids with this footer
        // if that returns false.
        return DynUtil.updateView(this, data);
    }

}

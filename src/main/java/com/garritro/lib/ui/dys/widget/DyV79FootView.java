/*
 * Renders a footer row holding one DyTextView, filled from DyV79FootData. setData hides the row on
 * null input and shows and fills it for a DyV79FootData; the four-argument setStatisticsData
 * reuses that same path. Every other DyItemViewBase method is routed to DyItemViewDispatch, whose
 * methods have empty bodies, so those calls leave the row unchanged.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.lib.R;
import com.garritro.lib.databinding.DyV79FootViewBinding;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyV79FootData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyV79FootView extends BaseLazyLinearlayout<DyV79FootViewBinding> implements DyItemViewBase {

    /**
     * Set from the binding in initChildView and null before then, so getBtnTextView returns null
     * if it is asked earlier.
     */
    private DyTextView mDyTextView;

    public DyV79FootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DyV79FootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyV79FootView(Context context) {
        super(context);
    }

    public DyTextView getBtnTextView() {
        return mDyTextView;
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_v79_foot_view;
    }

    @Override
    public void initChildView(View view) {
        mDyTextView = dataBinding.btnContent;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    /**
     * Null hides the row; a DyV79FootData shows it and sets the text; any other type falls through
     * both branches and leaves visibility and text as the last call left them. Each setVisibility
     * is followed by VdsAgent.onSetViewVisibility with the same value.
     */
    @Override
    public void setData(DyBaseData footData) {
        if (footData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            if (footData instanceof DyV79FootData) {
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
                DyV79FootData data = (DyV79FootData) footData;
                mDyTextView.setData(data.getFootText());
            }
        }
    }

    /**
     * Ignores index, count and pointData, so a list that binds through statistics renders exactly
     * as setData(footData) would.
     */
    @Override
    public void setStatisticsData(int index, int count, DyBaseData.PointData pointData, DyBaseData data) {
        setData(data);
    }

    /**
     * This and each override below forwards to an empty DyItemViewDispatch method and so changes
     * nothing on the view.
     */
    @Override
    public void getViewTag(int progressIndex) {
        DyItemViewDispatch.dispatchViewTag(this, progressIndex);
    }

    @Override
    public void setAboveDyData(DyBaseData data) {
        DyItemViewDispatch.dispatchAboveData(this, data);
    }

    @Override
    public void setAttachedFragment(Fragment fragment) {
        DyItemViewDispatch.dispatchAttachedFragment(this, fragment);
    }

    @Override
    public void setData(int index, int count, DyBaseData data) {
        DyItemViewDispatch.dispatchIndexedData(this, index, count, data);
    }

    @Override
    public void setData(boolean isLast, DyBaseData data) {
        DyItemViewDispatch.dispatchFlaggedData(this, isLast, data);
    }

    @Override
    public void setDyLifeCycleKey(String key) {
        DyItemViewDispatch.dispatchLifeCycleKey(this, key);
    }

    @Override
    public void setListView(ViewGroup group) {
        DyItemViewDispatch.dispatchListView(this, group);
    }

    @Override
    public void setStatisticsData(int index, int count, String extra, DyBaseData.PointData data, DyBaseData data1) {
        DyItemViewDispatch.dispatchStatisticsKeyData(this, index, count, extra, data, data1);
    }
}

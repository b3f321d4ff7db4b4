/*
 * Shows an address as two text children, one for the province and one for the city, in a layout
 * inflated from dy_address_item. getRootViewIds names that layout and initChildView looks up both
 * DyTextView children. initChildView must run before setData receives address data, because
 * setData writes straight into those children. setData(DyBaseData) is the only binding done here,
 * and the other DyItemViewBase methods pass this view and their arguments to static helpers in
 * DyItemViewDispatch.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyAddressData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyAddressView extends BaseLazyLinearlayout implements DyItemViewBase {
    /**
     * Both text fields stay null until initChildView runs.
     */
    private DyTextView mCoupCityView;
    private DyTextView mCoupProvinceView;

    public DyAddressView(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_address_item;
    }

    @Override
    public void initChildView(View view) {
        this.mCoupProvinceView = (DyTextView) view.findViewById(R.id.coup_province_view);
        this.mCoupCityView = (DyTextView) view.findViewById(R.id.coup_city_view);
    }

    /**
     * Null hides the view, while a DyAddressData shows it and fills the province and then the
     * city.
     */
    @Override
    public void setData(DyBaseData dyBaseData) {
        // Each setVisibility call is followed by VdsAgent.onSetViewVisibility with the same value,
        // so the tracked visibility matches the real one.
        if (dyBaseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (!(dyBaseData instanceof DyAddressData)) {
        } else {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            DyAddressData dyAddressData = (DyAddressData) dyBaseData;
            // The province and city values are passed on as returned, with no checks here.
            this.mCoupProvinceView.setData(dyAddressData.getProvince());
            this.mCoupCityView.setData(dyAddressData.getCity());
        }
    }

    /**
     * The XML inflation constructors, with and without a default style attribute, only forward to
     * the base class.
     */
    public DyAddressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DyAddressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * This method and the ones below add no logic of their own, so changing how this view reacts
     * to them means changing DyItemViewDispatch or overriding the method here.
     */
    @Override
    public void getViewTag(int progressIndex) {
        DyItemViewDispatch.dispatchViewTag(this, progressIndex);
    }

    @Override
    public void setAboveDyData(DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchAboveData(this, dyBaseData);
    }

    @Override
    public void setAttachedFragment(Fragment fragment) {
        DyItemViewDispatch.dispatchAttachedFragment(this, fragment);
    }

    @Override
    public void setData(int index, int count, DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchIndexedData(this, index, count, dyBaseData);
    }

    @Override
    public void setData(boolean isLast, DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchFlaggedData(this, isLast, dyBaseData);
    }

    @Override
    public void setDyLifeCycleKey(String key) {
        DyItemViewDispatch.dispatchLifeCycleKey(this, key);
    }

    @Override
    public void setListView(ViewGroup viewGroup) {
        DyItemViewDispatch.dispatchListView(this, viewGroup);
    }

    @Override
    public void setStatisticsData(int index, int count, DyBaseData.PointData pointData, DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchStatisticsData(this, index, count, pointData, dyBaseData);
    }

    @Override
    public void setStatisticsData(int index, int count, String extra, DyBaseData.PointData pointData, DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchStatisticsKeyData(this, index, count, extra, pointData, dyBaseData);
    }
}

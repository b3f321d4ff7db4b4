/*
 * Text view that binds the text of a DyTextData and can tell a DyUIShowCallBack whether it was
 * given data. setData(data, callback) stores the callback and then binds. The callback stays
 * stored, so every later setData call reports to it as well until it is replaced. The other
 * DyItemViewBase methods forward this view to DyItemViewDispatch.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyArrowsTextView extends BaseTextView implements DyItemViewBase {
    /**
     * Null until the two-argument setData sets it, and kept across later calls.
     */
    DyUIShowCallBack mCallBack;

    public DyArrowsTextView(Context context) {
        super(context);
    }

    @Override
    public void setData(DyBaseData dyBaseData) {
        // The callback hears before any visibility change: true for any non-null data, including
        // data that is not DyTextData, and false for null.
        if (this.mCallBack != null) {
            this.mCallBack.onVisibilityChanged(dyBaseData != null);
        }
        // Null hides the view, matching the false just reported.
        if (dyBaseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (!(dyBaseData instanceof DyTextData)) {
        } else {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            DyTextData dyTextData = (DyTextData) dyBaseData;
            // Null or empty text still sets the empty string, so text from an earlier binding does
            // not stay on screen.
            if (!TextUtils.isEmpty(dyTextData.getText())) {
                setText(dyTextData.getText());
            } else {
                setText("");
            }
        }
    }

    public DyArrowsTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DyArrowsTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setData(DyBaseData dyBaseData, DyUIShowCallBack dyUIShowCallBack) {
        // Because the callback is stored first, this same call already reaches it; passing null
        // turns reporting off for later calls.
        this.mCallBack = dyUIShowCallBack;
        setData(dyBaseData);
    }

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

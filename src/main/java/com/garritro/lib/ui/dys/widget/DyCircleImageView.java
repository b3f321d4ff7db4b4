/*
 * Binds a DyImageData to a circular image. Null data hides the view. Image data shows it and loads
 * its src through loadImage with a placeholder drawable and a background color. Other data types
 * leave the view unchanged.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.garritro.lib.R;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.Util;

public class DyCircleImageView extends CircleImageView implements DyItemViewBase {

    /**
     * Placeholder drawable id. The two-argument setData overwrites it, so the new value also
     * applies to every later single-argument call.
     */
    private int mDefaultId = R.drawable.default_head;

    public DyCircleImageView(Context context) {
        super(context);
    }

    public DyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(DyBaseData dyData) {
        if (dyData == null) {
            setVisibility(View.GONE);
        } else if (dyData instanceof DyImageData) {
            setVisibility(View.VISIBLE);
            DyImageData dyImageData = (DyImageData) dyData;
            String imgUrl = dyImageData.getSrc();
            String bagColortext = DyHelper.getBgColorText(dyData.getBg());
            // An empty color from DyHelper falls back to a light gray hex value.
            if (TextUtils.isEmpty(bagColortext)) {
                bagColortext = "#F5F5F5";
            }
            Drawable placeholder = ResourcesCompat.getDrawable(getResources(),mDefaultId, null);
            // The 50 dp size is converted to pixels for the current display density.
            ImageViewBindingAdapterKt.loadImage(this, imgUrl , 0, Util.dpToPixel(getContext(),50) , placeholder, bagColortext);
        }
    }

    public void setData(DyBaseData dyData,int defaultId) {
        mDefaultId = defaultId;
        setData(dyData);
    }

    /**
     * Lifecycle keys are ignored by this view.
     */
    @Override
    public void setDyLifeCycleKey(String key) {
    }
}

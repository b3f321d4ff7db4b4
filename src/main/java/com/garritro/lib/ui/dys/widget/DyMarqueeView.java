/*
 * Shows the items of a DyListData one at a time, acting as the ItemDataListener of a
 * DyMarqueeBaseView. setStatisticsData stores a base index and point data and then calls setData.
 * setData starts the marquee with the lifecycle key from setDyLifeCycleKey and this class's simple
 * name as the listener id. On each switch updateMarqueeView gives the item's statistics the base
 * index plus the item index, and loads the item's first background image onto the marquee.
 * setDyLifeCycleKey has to be called before setData for its key to reach startMarqueeView.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.BgData;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 跑马灯
 */

public class DyMarqueeView extends BaseLazyLinearlayout implements DyItemViewBase, DyMarqueeBaseView.ItemDataListener<DyBaseData> {

    private DyMarqueeBaseView<DyBaseData> mMarqueeView;
    private String mDyLifeCycleKey;
    private int mIndex;
    private DyBaseData.PointData mPointData;

    public DyMarqueeView(Context context) {
        super(context);
    }

    public DyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the first entry of the background array, or "" when the data or the array is missing
     * or empty.
     */
    private String getBgUrl(BgData bgData) {
        String imgUrl = "";
        if (null != bgData) {
            String[] bgs = bgData.getBg();
            if (bgs != null && bgs.length > 0) {
                imgUrl = bgs[0];
            }
        }
        return imgUrl;
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_marquee_view;
    }

    @Override
    public void initChildView(View root) {
        mMarqueeView = findViewById(R.id.marquee_view);
        // Each child of the switcher is inflated from the item layout.
        mMarqueeView.initMarqueeView(R.layout.dy_marquee_item_view);
    }

    @Override
    public void setData(DyBaseData data) {
        if (null == data) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (data instanceof DyListData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            DyListData listData = (DyListData) data;
            if (Util.getCount(listData.getData()) > 0) {
                // The listener is set before the start call, because startMarqueeView calls
                // showNextView, which calls updateMarqueeView right away.
                mMarqueeView.setItemDataListener(this);
                mMarqueeView.startMarqueeView(listData.getData(), mDyLifeCycleKey, DyMarqueeView.class.getSimpleName());
            }

        }
    }

    @Override
    public void updateMarqueeView(DyBaseData data, View childView, int index) {
        LogUtil.i("dyMarquee", "updateMarqueeView index" + index);
        // A child without the item view, or a null item, is skipped.
        DyBottomItemView itemView = childView.findViewById(R.id.marquee_item_view);
        if (itemView != null && data != null) {
            String bgUrl = getBgUrl(data.getBg());
            if (!TextUtils.isEmpty(bgUrl)) {
                // The image is set on the whole marquee, not on the item, once loading finishes.
                // When an item has no URL, the previous background stays.
                ImageUtil.loadImage(bgUrl, new ImageUtil.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (null != loadedImage && null != mMarqueeView) {
                            mMarqueeView.setBackground(new BitmapDrawable(loadedImage));
                        }
                    }
                });
            }
            // The item's position is the base index plus the item index, with sub-index 0. For
            // example, base 4 and item 2 give 6.
            itemView.setStatisticsData(mIndex + index, 0, mPointData, data);
        }
    }

    @Override
    public void setDyLifeCycleKey(String dyLifeCycleKey) {
        mDyLifeCycleKey = dyLifeCycleKey;
    }

    @Override
    public void setStatisticsData(int index, int subIndex, DyBaseData.PointData pointData, DyBaseData data) {
        // Stored before setData because setData can call updateMarqueeView at once, and that reads
        // these fields.
        mIndex = index;
        mPointData = pointData;
        setData(data);
    }
}

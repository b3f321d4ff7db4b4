/*
 * A RecyclerView whose width is measured against an almost unbounded AT_MOST limit rather than the
 * parent's width spec, so it can grow to its content's full width. Height measurement is
 * unchanged.
 */
package com.garritro.babyhealth.biz.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.view.BaseRecyclerView;

public class MediaFrameRecyclerView extends BaseRecyclerView {
    public MediaFrameRecyclerView(Context context) {
        super(context);
    }

    public MediaFrameRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaFrameRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        try {
            // Integer.MAX_VALUE >> 2 still fits within a MeasureSpec's size bits. Measure errors
            // are printed and swallowed.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(expandSpec, heightSpec);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

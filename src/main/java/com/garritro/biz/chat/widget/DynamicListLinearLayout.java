/*
 * Vertical list built from plain child views instead of an adapter. setData inflates one child per
 * item from getBuildLayoutId, lets the subclass bind it in buildData and adjust its LayoutParams
 * in setParams, then appends it. A null list changes nothing. Existing children are never removed,
 * so a second setData call adds its items after the first list's.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public abstract class DynamicListLinearLayout<T> extends LinearLayout {
    /**
     * After setData this refers to the view of the last item.
     */
    private View mContentLayout;
    private List<T> mDatas;

    public DynamicListLinearLayout(Context context) {
        super(context);
    }

    public DynamicListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicListLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getContentLayout() {
        return mContentLayout;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public abstract int getBuildLayoutId();

    public abstract void buildData(T data, View view, int pos);

    public abstract void setParams(LayoutParams params, int pos, int size);

    public void setData(List<T> datas) {
        if(datas != null) {
            mDatas = datas;
            for (int i = 0; i < mDatas.size(); i++) {
                // Inflated without a parent; the params built below are applied when the view is
                // added.
                mContentLayout = View.inflate(getContext(), getBuildLayoutId(), null);
                buildData(datas.get(i), mContentLayout, i);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The subclass receives the position and total count so it can treat the last item
                // differently.
                setParams(params, i, mDatas.size());
                addView(mContentLayout, params);
            }
        }
    }
}

/*
 * Base for DyMarqueeListView adapters. Subclasses create and bind item views, and this class holds
 * the item list and one change listener. setItems and notifyDataChanged invoke that listener when
 * one is set.
 */
package com.garritro.lib.ui.dys.adapter;

import android.view.View;

import com.garritro.lib.ui.dys.widget.DyMarqueeListView;
import com.garritro.lib.util.Util;

import java.util.List;

public abstract class DyMarqueeListViewAdapter<T> {

    protected List<T> items;

    /**
     * Only one listener is kept, so a later setOnDataChangedListener replaces the earlier one.
     */
    private OnDataChangedListener listener;

    public DyMarqueeListViewAdapter(List<T> items) {
        this.items = items;
    }

    public abstract View createView(DyMarqueeListView marqueeListView);

    public abstract void bindView(View parent, View convertView, int position);

    public int getCount() {
        return Util.getCount(items);
    }

    public void notifyDataChanged() {
        if (null != listener) {
            listener.onChanged();
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataChanged();
    }

    public interface OnDataChangedListener {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}

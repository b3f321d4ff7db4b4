package com.garritro.babyhealth.ui.adapter;

import android.content.Context;

import com.garritro.lib.ui.adapter.BaseCustomAdapter;

import java.util.List;

/**
 * Base of the older list adapters: the list of items and their context, as in
 * {@link BaseCustomAdapter}, plus the names the older adapters use for the same operations.
 */
public abstract class BaseListAdapter<T> extends BaseCustomAdapter<T> {

    public BaseListAdapter(Context context) {
        super(context);
    }

    /** Replaces all items. */
    public void setItems(List<T> news) {
        clear();
        if (news != null) {
            addItems(news);
        }
    }

    /** Removes all items. */
    public void clearItems() {
        clear();
    }

    /** Same as {@link #clearItems()}. */
    public void clearData() {
        clear();
    }

    /** Appends items (same as addItems). */
    public void addData(List<T> news) {
        if (news != null) {
            addItems(news);
        }
    }

    /** The items (same list as getItems). */
    public List<T> getDataList() {
        return getItems();
    }

    /** Number of items, not counting placeholder rows. */
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }
}

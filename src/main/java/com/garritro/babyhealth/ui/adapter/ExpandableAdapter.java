package com.garritro.babyhealth.ui.adapter;

import android.content.Context;

import com.garritro.lib.ui.adapter.BaseExpandableListAdapter;

import java.util.List;

/**
 * Expandable list adapter of the older expandable list pages: the groups list of
 * {@link BaseExpandableListAdapter} with the list operations those pages call.
 */
public abstract class ExpandableAdapter<T> extends BaseExpandableListAdapter<T> {

    public ExpandableAdapter(Context context) {
        super(context);
    }

    /** Adds groups at the end. */
    public void append(List<T> data) {
        if (data != null) {
            appendGroups(data);
        }
    }

    /** Adds groups at the start. */
    public void prepend(List<T> data) {
        if (data != null) {
            prependGroups(data);
        }
    }

    /** Replaces all groups. */
    public void replaceAll(List<T> data) {
        clearGroups();
        append(data);
    }

    public void add(T item) {
        if (item != null) {
            addGroup(item);
        }
    }

    /** Adds a group at the start. */
    public void insert(T item) {
        if (item != null) {
            addFirstGroup(item);
        }
    }

    /** Replaces the equal group (by equals) in place, or adds it when absent. */
    public void update(T item) {
        if (item == null) {
            return;
        }
        int index = groups.indexOf(item);
        if (index >= 0) {
            groups.set(index, item);
        } else {
            addGroup(item);
        }
    }

    public void clear() {
        clearGroups();
    }
}

/*
 * Base list adapter that keeps its items in a LinkedList and offers edits on it: add, insert,
 * prepend, append, move, replace, retain and remove, by value, by index or by range. Subclasses
 * supply getView; count and item lookups go through Util, and each item's id is its position. Only
 * prependItems calls notifyDataSetChanged, so after any other edit the caller must notify the list
 * before it redraws.
 */
package com.garritro.lib.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseCustomAdapter<T> extends BaseAdapter {
    public Context context;
    protected LinkedList<T> items;
    protected LayoutInflater inflater;

    public BaseCustomAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new LinkedList<T>();
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItems(List<T> dels) {
        if (dels != null) {
            items.removeAll(dels);
        }
    }

    /**
     * Returns null instead of throwing when loc is outside 0..size-1, after printing the stack
     * trace.
     */
    public T removeItemAt(int loc) {
        if (items != null) {
            try {
                return items.remove(loc);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returns the object(data) at the specified position.
     */
    @Override
    public T getItem(int i) {
        return Util.getItem(items, i);
    }

    /**
     * Removes the inclusive range start..end, e.g. start 1 and end 3 on five items drops the
     * elements at 1, 2 and 3. A single-element range (start equal to end), a negative start or an
     * end at or past the count leaves the list untouched.
     */
    public void removeRange(int start, int end) {
        if (this.isEmpty()) {
            return;
        }
        if (start < 0 || end >= getCount()) {
            return;
        }
        if (start >= end) {
            return;
        }

        // Elements are gathered first and then removed by equality, so with duplicates the first
        // equal element in the list is the one removed.
        List<T> list = new ArrayList<T>();
        for (int i = start; i <= end; i++) {
            list.add(items.get(i));
        }

        for (T o : list) {
            items.remove(o);
        }
    }

    public void removeItem(T del) {
        if (items != null) {
            items.remove(del);
        }
    }

    /**
     * On an empty list LinkedList.removeFirst throws NoSuchElementException; removeLastItem
     * behaves the same way at the tail.
     */
    public T removeFirstItem() {
        if (items != null) {
            return items.removeFirst();
        }

        return null;
    }

    public T removeLastItem() {
        if (items != null) {
            return items.removeLast();
        }

        return null;
    }

    public void retainItems(List<T> news) {
        if (news != null) {
            this.items.retainAll(news);
        }
    }

    /**
     * Single-item adders skip null, but list adders copy any nulls inside news as they are.
     */
    public void addItem(T neu) {
        if (neu != null) {
            this.items.add(neu);
        }
    }

    /**
     * loc may range from 0 to size; outside that LinkedList throws IndexOutOfBoundsException.
     */
    public void insertItem(T neu, int loc) {
        if (neu != null) {
            this.items.add(loc, neu);
        }
    }

    public void addItems(List<T> news) {
        if (news != null) {
            this.items.addAll(news);
        }
    }

    public void insertItems(List<T> news, int loc) {
        if (news != null) {
            this.items.addAll(loc, news);
        }
    }

    public void addFirstItem(T neu) {
        if (neu != null) {
            this.items.addFirst(neu);
        }
    }

    public void prependItems(List<T> news) {
        if (news != null) {
            this.items.addAll(0, news);
        }

        this.notifyDataSetChanged();
    }

    public void moveItemToFront(T neu) {
        if (neu != null) {
            if (this.items.contains(neu)) {
                this.items.remove(neu);
            }

            this.items.addFirst(neu);
        }
    }

    public void prependNewItems(List<T> news) {
        if (news != null) {
            // Walks news backwards so that each addFirst keeps news order: news [a, b] on items
            // [c] gives [a, b, c]. Elements already present, including a repeat inside news, are
            // skipped.
            for (int i = news.size() - 1; i >= 0; i--) {
                T neu = news.get(i);

                if (!this.items.contains(neu)) {
                    this.items.addFirst(neu);
                }
            }
        }
    }

    /**
     * Keeps news order and skips anything already present; each contains call scans the whole
     * list.
     */
    public void addNewItems(List<T> news) {
        if (news != null) {
            for (int i = 0; i < news.size(); i++) {
                T neu = news.get(i);

                if (!this.items.contains(neu)) {
                    this.items.add(neu);
                }
            }
        }
    }

    public void addLastItem(T neu) {
        if (neu != null) {
            this.items.addLast(neu);
        }
    }

    public void appendItems(List<T> news) {
        if (news != null) {
            this.items.addAll(this.items.size(), news);
        }
    }

    public void moveItemToEnd(T neu) {
        if (neu != null) {
            if (this.items.contains(neu)) {
                this.items.remove(neu);
            }

            this.items.addLast(neu);
        }
    }

    public void appendNewItems(List<T> news) {
        if (news != null) {
            for (T neu : news) {
                if (!this.items.contains(neu)) {
                    this.items.addLast(neu);
                }
            }
        }
    }

    /**
     * Replaces in place; loc must be within 0..size-1.
     */
    public void setItemAt(T neu, int loc) {
        if (neu != null) {
            this.items.set(loc, neu);
        }
    }
}

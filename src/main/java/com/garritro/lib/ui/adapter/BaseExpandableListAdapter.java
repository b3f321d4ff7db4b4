/*
 * Base expandable-list adapter that keeps its groups in a LinkedList and offers edits on them:
 * add, insert, prepend, append, move, replace, retain and remove, by value, index or range. Child
 * data, child counts and all views are left to subclasses. Group and child ids are their
 * positions. Only prependGroups calls notifyDataSetChanged, so callers must notify after any other
 * edit.
 */
package com.garritro.lib.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseExpandableListAdapter<T> extends android.widget.BaseExpandableListAdapter {
    protected Context context;
    protected LinkedList<T> groups;
    protected LayoutInflater inflater;

    /**
     * A child's id is its position within its own group, so children of different groups share
     * ids.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public BaseExpandableListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        groups = new LinkedList<>();
    }

    public void clearGroups() {
        if (groups != null) {
            groups.clear();
        }
    }

    public List<T> getGroups() {
        return groups;
    }

    public boolean isGroupsEmpty() {
        return getGroupCount() == 0;
    }

    public void removeGroups(List<T> dels) {
        if (dels != null) {
            groups.removeAll(dels);
        }
    }

    /**
     * Returns null rather than throwing for a loc outside 0..size-1, after printing the stack
     * trace.
     */
    public T removeGroupAt(int loc) {
        if (groups != null) {
            try {
                return groups.remove(loc);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Removes the inclusive range start..end of groups, e.g. start 0 and end 2 drops three groups.
     * It does nothing when there are no groups (the framework's isEmpty checks the group count),
     * when start is negative, when end is at or past the group count, or when start is not below
     * end.
     */
    public void removeGroupRange(int start, int end) {
        if (this.isEmpty()) {
            return;
        }
        if (start < 0 || end >= getGroupCount()) {
            return;
        }
        if (start >= end) {
            return;
        }

        // Groups are gathered before any removal so that removing does not shift the positions
        // still to be read. Removal is by equality, so with duplicates the first equal group goes.
        List<T> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(groups.get(i));
        }

        for (T o : list) {
            groups.remove(o);
        }
    }

    public void removeGroup(T del) {
        if (groups != null) {
            groups.remove(del);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returns the object(data) at the specified position.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return Util.getItem(groups, groupPosition);
    }

    @Override
    public int getGroupCount() {
        return Util.getCount(groups);
    }

    /**
     * On an empty list LinkedList.removeFirst throws NoSuchElementException; removeLastGroup
     * behaves the same way at the tail.
     */
    public T removeFirstGroup() {
        if (groups != null) {
            return groups.removeFirst();
        }

        return null;
    }

    public T removeLastGroup() {
        if (groups != null) {
            return groups.removeLast();
        }

        return null;
    }

    public void retainGroups(List<T> news) {
        if (news != null) {
            this.groups.retainAll(news);
        }
    }

    /**
     * Single-group adders ignore null, while list adders take any nulls inside news as they are.
     */
    public void addGroup(T neu) {
        if (neu != null) {
            this.groups.add(neu);
        }
    }

    /**
     * loc must lie in 0..size, or LinkedList throws IndexOutOfBoundsException.
     */
    public void insertGroup(T neu, int loc) {
        if (neu != null) {
            this.groups.add(loc, neu);
        }
    }

    public void addGroups(List<T> news) {
        if (news != null) {
            this.groups.addAll(news);
        }
    }

    public void insertGroups(List<T> news, int loc) {
        if (news != null) {
            this.groups.addAll(loc, news);
        }
    }

    public void addFirstGroup(T neu) {
        if (neu != null) {
            this.groups.addFirst(neu);
        }
    }

    public void prependGroups(List<T> news) {
        if (news != null) {
            this.groups.addAll(0, news);
        }

        this.notifyDataSetChanged();
    }

    /**
     * Removes the first equal group, then puts the group at the head, so a group that was present
     * once ends up only at the front.
     */
    public void moveGroupToFront(T neu) {
        if (neu != null) {
            if (this.groups.contains(neu)) {
                this.groups.remove(neu);
            }

            this.groups.addFirst(neu);
        }
    }

    /**
     * Iterates news from the end so that repeated addFirst keeps news order: news [x, y] before
     * groups [z] gives [x, y, z]. Groups already present are skipped.
     */
    public void prependNewGroups(List<T> news) {
        if (news != null) {
            for (int i = news.size() - 1; i >= 0; i--) {
                T neu = news.get(i);

                if (!this.groups.contains(neu)) {
                    this.groups.addFirst(neu);
                }
            }
        }
    }

    /**
     * Appends in news order and skips groups already present, including repeats inside news.
     */
    public void addNewGroups(List<T> news) {
        if (news != null) {
            for (int i = 0; i < news.size(); i++) {
                T neu = news.get(i);

                if (!this.groups.contains(neu)) {
                    this.groups.add(neu);
                }
            }
        }
    }

    public void addLastGroup(T neu) {
        if (neu != null) {
            this.groups.addLast(neu);
        }
    }

    public void appendGroups(List<T> news) {
        if (news != null) {
            this.groups.addAll(getGroupCount(), news);
        }
    }

    public void moveGroupToEnd(T neu) {
        if (neu != null) {
            if (this.groups.contains(neu)) {
                this.groups.remove(neu);
            }

            this.groups.addLast(neu);
        }
    }

    public void appendNewGroups(List<T> news) {
        if (news != null) {
            for (T neu : news) {
                if (!this.groups.contains(neu)) {
                    this.groups.addLast(neu);
                }
            }
        }
    }

    /**
     * Replaces in place; loc must be within 0..size-1.
     */
    public void setGroupAt(T neu, int loc) {
        if (neu != null) {
            this.groups.set(loc, neu);
        }
    }
}

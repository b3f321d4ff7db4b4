/*
 * Turns AbsListView scroll callbacks into an estimated vertical scroll offset in pixels and passes
 * it to onScrollYChanged. Each onScroll stores the height and top of the first visible child under
 * its adapter position. The offset is the sum of the stored heights of earlier positions,
 * corrected by the first child's top. Subclasses override dispatchScroll and dispatchScrollState
 * to receive the raw callbacks.
 */
package com.garritro.lib.ui;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

public abstract class OnScrollYListener implements AbsListView.OnScrollListener{
    private static final String TAG = "OnScrollYListener";

    /**
     * Maps an adapter position to its last ItemRecord; a position never seen as the first visible
     * child has no entry.
     */
    private SparseArray records = new SparseArray(0);
    private int firstVisibleItem = 0;

    class ItemRecord {
        int height = 0;
        int top = 0;
    }

    protected abstract void onScrollYChanged(int scrollY);

    /**
     * Example: heights 600 and 100 stored for positions 0 and 1, and position 2 first visible with
     * top -30, give 600 + 100 - (-30) = 730. A position with no entry adds 0.
     */
    private int getScrollY() {
        int top = 0;
        int index = 0;

        for(index = 0; index < this.firstVisibleItem; ++index) {
            ItemRecord record = (ItemRecord)this.records.get(index);
            if(record != null) {
                top += record.height;
            }
        }

        ItemRecord firstRecord = (ItemRecord)this.records.get(this.firstVisibleItem);
        if(firstRecord == null) {
            firstRecord = new ItemRecord();
        }

        return top - firstRecord.top;
    }

    protected void dispatchScrollState(AbsListView view, int scrollState) {

    }

    protected void dispatchScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // dispatchScroll runs before firstVisibleItem and the records are updated.
        dispatchScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);

        this.firstVisibleItem = firstVisibleItem;
        View firstChild = absListView.getChildAt(0);
        // An empty list has no child, so nothing is recorded or reported.
        if(firstChild != null) {
            ItemRecord record = (ItemRecord)this.records.get(firstVisibleItem);
            if(record == null) {
                record = new ItemRecord();
            }

            record.height = firstChild.getHeight();
            record.top = firstChild.getTop();
            // The stored record is reused and overwritten, so each position keeps only its latest
            // height and top.
            this.records.append(firstVisibleItem, record);
            this.onScrollYChanged(this.getScrollY());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        dispatchScrollState(absListView, scrollState);
    }
}

/*
 * Records the height and top offset of whichever list position sits first on screen, and turns
 * them into an approximate vertical scroll offset. On every onScroll where the list has a first
 * child, the offset is recomputed and handed to the subclass through onScrollYChanged. Positions
 * never seen at the top add nothing, so the value is only as exact as the positions already
 * recorded.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

/**
 * 判断列表Y值滚动
 */
public abstract class OnScrollYListener implements AbsListView.OnScrollListener {

    private static final String TAG = "OnScrollYListener";

    private SparseArray itemRecords = new SparseArray(0);

    private int firstVisibleItem = 0;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        View child = view.getChildAt(0);
        if (null != child) {
            ItemRecord itemRecord = (ItemRecord) itemRecords.get(firstVisibleItem);
            if (null == itemRecord) {
                itemRecord = new ItemRecord();
            }
            itemRecord.height = child.getHeight();
            itemRecord.top = child.getTop();
            itemRecords.append(firstVisibleItem, itemRecord);
            int scrollY = computeScrollY();
            onScrollYChanged(scrollY);
        }
    }

    // 计算滚动高度
    private int computeScrollY() {
        int height = 0;
        for (int i = 0; i < firstVisibleItem; ++i) {
            ItemRecord itemRecord = (ItemRecord) itemRecords.get(i);
            if (null != itemRecord) {
                height += itemRecord.height;
            }
        }
        ItemRecord i = (ItemRecord) itemRecords.get(firstVisibleItem);
        if (null == i) {
            i = new ItemRecord();
        }
        // Sum of recorded heights above the first visible item minus its own top, e.g. heights 100
        // and 120 at positions 0 and 1, position 2 first with top -30: 220 - (-30) = 250.
        return height - i.top;
    }

    protected abstract void onScrollYChanged(int y);

    class ItemRecord {
        int height = 0;
        int top = 0;
    }
}

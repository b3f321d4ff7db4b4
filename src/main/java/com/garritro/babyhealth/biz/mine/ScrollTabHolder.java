package com.garritro.babyhealth.biz.mine;

import android.widget.AbsListView;

/**
 * adjustScroll takes a target scroll height; onScroll mirrors AbsListView onScroll plus the page
 * position.
 */
public interface ScrollTabHolder {
    void adjustScroll(int scrollHeight);
    void onScroll(AbsListView view, int firstVisibleItem,
                   int visibleItemCount, int totalItemCount, int pagePosition);
}

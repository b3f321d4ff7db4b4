/*
 * Callback contract for list scroll ranges and for reading or changing a position.
 */
package com.garritro.babyhealth.biz.vcourse;

public interface UpdateListener {
    void onScrollChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount);

    int getPosition();

    void onPositionChanged(int position);
}

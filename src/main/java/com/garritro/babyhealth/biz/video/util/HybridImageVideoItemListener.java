/*
 * Callbacks for a selected item with its int source, and for a duration with a millisecond time.
 */
package com.garritro.babyhealth.biz.video.util;

public interface HybridImageVideoItemListener<T> {
    void onItemSelected(int src, T t);

    void onItemDuration(int duration, long timeMillis);
}

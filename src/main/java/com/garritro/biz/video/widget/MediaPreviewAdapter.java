/*
 * Supplies pager pages from a pool of reusable item views. instantiateItem takes the oldest pooled
 * view or makes a new one, binds the item at that position and records it as active. destroyItem
 * returns the view to the pool. The active map lets the owner find the view showing a given
 * position so it can stop its media.
 */
package com.garritro.biz.video.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.util.Util;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 媒体预览ViewPager适配器，回收并复用MediaPreviewItemView
 */
public class MediaPreviewAdapter<T extends PosPhotoBean> extends PagerAdapter {

    private Context context;

    private List<T> items;

    /**
     * Views removed from the pager, reused first in, first out.
     */
    private LinkedList<MediaPreviewItemView> recycledViews;

    /**
     * Maps a position to its attached view, holding only pages that are instantiated and not yet
     * destroyed.
     */
    private Map<Integer, MediaPreviewItemView> activeViews;

    public MediaPreviewAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        recycledViews = new LinkedList <>();
        activeViews = new HashMap <>();
    }

    private void clearRecycled() {
        if (recycledViews != null) {
            recycledViews.clear();
        }
    }

    private void removeActiveView(int index) {
        if (activeViews != null) {
            activeViews.remove(index);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            MediaPreviewItemView itemView = (MediaPreviewItemView) object;
            if (recycledViews != null) {
                // Example: with pool [A], destroying page 3 that holds view C gives pool [A, C]
                // and drops position 3 from the active map.
                recycledViews.addLast(itemView);
            }
            container.removeView(itemView);
            removeActiveView(position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clearAll() {
        // items is the list the caller passed in, so this also empties the caller's list.
        if (items != null) {
            items.clear();
        }
        clearRecycled();
        if (activeViews != null) {
            activeViews.clear();
        }
    }

    public MediaPreviewItemView getActiveView(int index) {
        // Returns null when no page is attached or the position has no view.
        if (activeViews != null && !activeViews.isEmpty()) {
            return activeViews.get(index);
        }
        return null;
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MediaPreviewItemView itemView;
        if (Util.getCount(recycledViews) == 0) {
            itemView = new MediaPreviewItemView(context);
        } else {
            itemView = recycledViews.removeFirst();
        }
        T item = Util.getItem(items, position);
        // A reused view keeps its previous media when no item is found at this position.
        if (item != null) {
            itemView.setMedia(item, position);
        }
        container.addView(itemView);
        if (activeViews != null) {
            activeViews.put(position, itemView);
        }
        return itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Rebuild attached pages on notifyDataSetChanged so they show the current items.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own view, so the two match only by identity.
        return view == object;
    }
}

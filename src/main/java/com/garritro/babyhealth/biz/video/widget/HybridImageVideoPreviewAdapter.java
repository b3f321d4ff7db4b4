/*
 * Supplies pager pages for a list of MultimediaData items, each shown by a HybridImageVideoView.
 * Pages that destroyItem detaches go into a pool, and instantiateItem reuses them oldest first and
 * rebinds them to the item at the new position. activeViews maps each attached position to its
 * view so callers can reach or update live pages. removeItem sets removingPosition only while
 * notifyDataSetChanged runs, so getItemPosition can tell the pager which pages to rebuild.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.babyhealth.biz.video.util.HybridImageVideoItemListener;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.Util;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HybridImageVideoPreviewAdapter extends PagerAdapter {

    private Context context;

    private List<MultimediaData> items;

    /**
     * Holds -1 outside removeItem, and the removed index while its notifyDataSetChanged call runs.
     */
    private int removingPosition = -1;

    private LinkedList<HybridImageVideoView> recycledViews;

    private HybridImageVideoItemListener<MultimediaData> itemListener;

    /**
     * Attached views keyed by the position they were created for; destroyItem and removeItem drop
     * entries.
     */
    private Map<Integer, HybridImageVideoView> activeViews;

    public HybridImageVideoPreviewAdapter(Context context, List<MultimediaData> items, HybridImageVideoItemListener<MultimediaData> itemListener) {
        this.context = context;
        this.itemListener = itemListener;
        this.items = items;
        recycledViews = new LinkedList<>();
        activeViews = new HashMap<>();
    }

    private void clearRecycled(){
        if(recycledViews != null){
            recycledViews.clear();
        }
    }

    private void removeActiveView(int position){
        if(activeViews != null){
            activeViews.remove(position);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // The page object is the view itself, as isViewFromObject expects; any exception here
            // is printed and ignored.
            HybridImageVideoView view = (HybridImageVideoView) object;
            if (recycledViews != null) {
                recycledViews.addLast(view);
            }
            container.removeView(view);
            removeActiveView(position);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empties the list passed to the constructor, which is kept by reference, and both view pools;
     * it does not call notifyDataSetChanged itself.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        clearRecycled();
        if (activeViews != null) {
            activeViews.clear();
        }
    }

    public MultimediaData getItem(int position) {
        return Util.getItem(items, position);
    }

    public HybridImageVideoView getActiveView(int position){
        // Returns null for a position with no attached view.
        return activeViews == null || activeViews.isEmpty() ? null : activeViews.get(position);
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    /*
    数据变化时被调用notifyDataSetChanged方法调用，返回的值决定view的刷新状态
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if(object instanceof HybridImageVideoView){
            // Pages before the removed index keep their place; the page at that index and every
            // later one return POSITION_NONE, so the pager rebuilds them with shifted items.
            // Example: removing index 2 keeps a view reporting position 1 and rebuilds the views
            // reporting 2 and 3.
            return removingPosition == -1 || (((HybridImageVideoView) object).getViewPosition() < removingPosition) ? POSITION_UNCHANGED : POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public void updateViewStates(int position) {
        if (activeViews != null && !activeViews.isEmpty()) {
            Set<Integer> keySet = activeViews.keySet();
            for (Integer pos : keySet) {
                HybridImageVideoView view = activeViews.get(pos);
                if (view != null) {
                    // Passes false to the view at position and true to every other attached view.
                    view.updateState(position != pos);
                }
            }
        }
    }

    public void removeItem(int position) {
        if (Util.getCount(items) > position && position > -1) {
            // notifyDataSetChanged queries getItemPosition while this is set, so the reset must
            // come after it; outside that call every page reports as unchanged.
            removingPosition = position;
            items.remove(position);
            removeActiveView(position);
            notifyDataSetChanged();
            removingPosition = -1;
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HybridImageVideoView view;
        if (Util.getCount(recycledViews) == 0) {
            view = new HybridImageVideoView(context);
        } else {
            view = recycledViews.removeFirst();
        }
        MultimediaData item = getItem(position);
        // Stores the current index on the item, so a page rebuilt after a removal carries its
        // shifted position.
        item.setPosition(position);
        view.updateAttachInfo(item, itemListener);
        view.setParentPagerView(container);
        view.setTag(position);
        container.addView(view);
        if(activeViews != null){
            // Replaces any view recorded earlier for the same position.
            activeViews.put(position, view);
        }
        return view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        HybridImageVideoView view = (HybridImageVideoView) object;
        // Runs each time the pager reports this page as primary, which can happen more than once
        // for the same page.
        view.updateView(false);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

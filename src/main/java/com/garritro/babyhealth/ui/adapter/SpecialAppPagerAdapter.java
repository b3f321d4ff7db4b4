/*
 * A PagerAdapter over views inflated from layout ids, with optional titles given either as strings
 * or as string resource ids. With more than one page it loops. Positions 0 and pageCount+1 hold
 * extra copies of the last and first layouts, so getCount is pageCount+2, and positions
 * 1..pageCount map to pageViews index position-1. getPageView, instantiateItem and destroyItem all
 * use this mapping, and add or remove views on the ViewPager directly. releaseViews drops the
 * list, after which destroyItem does nothing, while getPageView and instantiateItem still need the
 * list.
 */
package com.garritro.babyhealth.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialAppPagerAdapter extends PagerAdapter {
    private List<View> pageViews = null;

    private LayoutInflater inflater = null;

    private String[] titles = null;

    private int[] titleResIds = null;

    private Context context = null;

    /**
     * The number of real pages, fixed in the constructor. It does not count the loop copies.
     */
    private int pageCount = 0;

    /**
     * A separate inflated copy of the last layout, shown at position 0.
     */
    private View loopFirstView;

    /**
     * A separate inflated copy of the first layout, shown at position pageCount+1.
     */
    private View loopLastView;

    public SpecialAppPagerAdapter(Context context, int[] ids, String[] titles) {
        this.pageViews = new ArrayList<View>();
        this.context = context;
        this.titles = titles;
        inflater = LayoutInflater.from(context);
        for (int id : ids) {
            pageViews.add(inflater.inflate(id, null));
        }
        // With a single page no copies are made and the pager does not loop.
        if (ids.length > 1) {
            loopFirstView = inflater.inflate(ids[ids.length - 1], null);
            loopLastView = inflater.inflate(ids[0], null);
        }
        pageCount = pageViews.size();
    }

    public SpecialAppPagerAdapter(Context context, int[] ids, int[] titleResIds) {
        this.pageViews = new ArrayList<View>();
        this.context = context;
        this.titleResIds = titleResIds;
        inflater = LayoutInflater.from(context);
        for (int id : ids) {
            pageViews.add(inflater.inflate(id, null));
        }
        if (ids.length > 1) {
            loopFirstView = inflater.inflate(ids[ids.length - 1], null);
            loopLastView = inflater.inflate(ids[0], null);
        }
        pageCount = pageViews.size();
    }

    public SpecialAppPagerAdapter(Context context, int[] ids) {
        this.pageViews = new ArrayList<View>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        for (int id : ids) {
            pageViews.add(inflater.inflate(id, null));
        }

        // Extra copies of the last and first page placed at both ends for endless looping
        if (ids.length > 1) {
            loopFirstView = inflater.inflate(ids[ids.length - 1], null);
            loopLastView = inflater.inflate(ids[0], null);
        }
        pageCount = pageViews.size();
    }

    /**
     * Once the list is null, destroyItem returns early.
     */
    public void releaseViews() {
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
    }

    public View getPageView(int position) {
        if (pageCount > 1) {
            // Example with 3 pages (count 5): position 0 gives loopFirstView (a copy of page 3),
            // positions 1 to 3 give pageViews 0 to 2, and position 4 gives loopLastView (a copy of
            // page 1).
            int realPosition = position == 0 ? (pageCount - 1) : (position == (pageCount + 1) ? 0 : (position - 1));
            return position == 0 ? loopFirstView : (position == (pageCount + 1) ? loopLastView : pageViews.get(realPosition));
        }
        return pageViews.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position is used as-is, without the loop offset. Resource ids take precedence over
        // strings, and a position outside the real page count gives "".
        return position >= 0 && position < pageViews.size() ? (titleResIds != null ? context.getResources().getString(titleResIds[position])
                : titles[position]) : "";
    }

    @Override
    public int getCount() {
        // For example, 3 pages report 5 positions and 1 page reports 1.
        return pageCount + (isLooping() ? 2 : 0);
    }

    public boolean isLooping() {
        return pageCount > 1 ? true : false;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View pager, int position, Object view) {
        // After releaseViews there is no list left, so nothing is removed.
        if (pageViews == null) {
            return;
        }
        if (pageCount > 1) {
            // Uses the same loop mapping as getPageView, so the view removed is the one
            // instantiateItem added.
            int realPosition = position == 0 ? (pageCount - 1) : (position == (pageCount + 1) ? 0 : (position - 1));
            LogUtil.debug("destroyItem ori : " + position + ", position : " + realPosition);
            ((ViewPager) pager).removeView(position == 0 ? loopFirstView : (position == (pageCount + 1) ? loopLastView : pageViews.get(realPosition)));
        } else {
            ((ViewPager) pager).removeView(pageViews.get(position));
        }
    }

    @Override
    public Object instantiateItem(View pager, int position) {
        View view;
        if (pageCount > 1) {
            int realPosition = position == 0 ? (pageCount - 1) : (position == (pageCount + 1) ? 0 : (position - 1));
            // Uses the same loop mapping as getPageView.
            view = (position == 0 ? loopFirstView : (position == (pageCount + 1) ? loopLastView : pageViews.get(realPosition)));
        } else {
            view = pageViews.get(position);
        }
        try {
            // Adds the view only when it has no parent yet. It inserts at position when
            // that is within the child count, otherwise it appends.
            if (view.getParent() == null) {
                if (position < ((ViewPager) pager).getChildCount()) {
                    ((ViewPager) pager).addView(view, position);
                } else {
                    ((ViewPager) pager).addView(view);
                }
            }
        } catch (Exception e) {
            // If addView fails, the error is logged and the view is still returned as the page
            // object.
            LogUtil.debug("exception : " + e.getMessage());
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged, so
        // all pages are rebuilt through destroyItem and instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores whatever it receives.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}

/*
 * Pager adapter over views inflated from layout ids, with optional circular paging. When looping
 * is on and there are at least two layouts, the pager sees two extra pages: position 0 shows a
 * second copy of the last layout, position realCount+1 a second copy of the first, and positions
 * 1..realCount map to views[position-1]. With three layouts the count is 5, and positions 0..4
 * show copies of layouts 2, 0, 1, 2, 0. Views serve as their own page keys, and no state is saved
 * or restored.
 */
package com.garritro.lib.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialAppPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    private List<View> views = new ArrayList<View>();
    private String[] titles;
    private int[] titleIds;
    /**
     * Number of real layouts, set by the constructor.
     */
    private int realCount = 0;
    private boolean loopEnabled = true;
    private View loopHeadView, loopTailView;

    public SpecialAppPagerAdapter(Context context, int[] layoutIds) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        for (int i = 0; i < layoutIds.length; i++) {
            views.add(inflater.inflate(layoutIds[i], null));
        }
        // Separate inflations because a view can have only one parent; the originals stay in
        // views. Each constructor creates them.
        if(layoutIds.length > 1){
            loopHeadView = inflater.inflate(layoutIds[layoutIds.length - 1], null);
            loopTailView = inflater.inflate(layoutIds[0], null);
        }
        realCount = views.size();
    }

    public SpecialAppPagerAdapter(Context context, int[] layoutIds, String[] titles) {
        this.context = context;
        this.titles = titles;
        inflater = LayoutInflater.from(context);
        if(layoutIds.length > 1){
            loopHeadView = inflater.inflate(layoutIds[layoutIds.length - 1], null);
            loopTailView = inflater.inflate(layoutIds[0], null);
        }
        for (int i = 0; i < layoutIds.length; i++) {
            views.add(inflater.inflate(layoutIds[i], null));
        }
        realCount = views.size();
    }

    public SpecialAppPagerAdapter(Context context, int[] layoutIds, int[] titles) {
        this.context = context;
        this.titleIds = titles;
        inflater = LayoutInflater.from(context);
        if(layoutIds.length > 1){
            loopHeadView = inflater.inflate(layoutIds[layoutIds.length - 1], null);
            loopTailView = inflater.inflate(layoutIds[0], null);
        }
        for (int i = 0; i < layoutIds.length; i++) {
            views.add(inflater.inflate(layoutIds[i], null));
        }
        realCount = views.size();
    }

    /**
     * After this call views is null, and destroyItem returns without removing anything.
     */
    public void clearViews() {
        if (views != null) {
            views.clear();
            views = null;
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        if (views == null) {
            return;
        }

        if(canLoop()){
            // Maps the pager position back to a real view; pos is only used for the middle
            // positions, since the two end pages remove their copies.
            int pos = position == 0?realCount - 1:position == realCount + 1?0:position - 1;
            LogUtil.debug("destroyItem ori : " + position +", position : " + pos);
            ((ViewPager) container).removeView(position == 0?loopHeadView:position == realCount + 1?loopTailView:views.get(pos));
        }else{
            ((ViewPager) container).removeView(views.get(position));
        }
    }

    public View getPageView(int position){
        if(canLoop()){
            int pos = position == 0?realCount - 1:position == realCount + 1?0:position - 1;
            return position == 0?loopHeadView:position == realCount + 1?loopTailView:views.get(pos);
        }else{
            return views.get(position);
        }
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        // Adds two pages only while canLoop holds, e.g. one layout gives a count of 1 even with
        // looping enabled.
        return realCount + (canLoop()?2:0);
    }

    public boolean canLoop(){
        return loopEnabled && realCount > 1;
    }

    /**
     * This changes getCount, so the pager must be notified of the change before it pages again.
     */
    public void setLoopEnabled(boolean enabled){
        loopEnabled = enabled;
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager to keep its existing pages on notifyDataSetChanged.
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the raw pager position, bounded by the real view count. titleIds take priority over
        // titles, and an out-of-range position yields an empty string.
        return position >= 0 && position < views.size()?titleIds != null ? context.getResources().getString(titleIds[position]) : titles[position] : "";
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = null;
        if(canLoop()){
            int pos = position == 0?realCount - 1:position == realCount + 1?0:position - 1;
            view = position == 0?loopHeadView:position == realCount + 1?loopTailView:views.get(pos);
        }else{
            view = views.get(position);
        }

        // only add the view when it is not attached yet
        try {
            if (view.getParent() == null) {
                // Inserts at the pager position when that child index exists, otherwise appends;
                // e.g. position 3 with two children appends.
                if(position < ((ViewPager) container).getChildCount()) {
                    ((ViewPager) container).addView(view, position);
                }else{
                    ((ViewPager) container).addView(view);
                }
            }
        } catch (Exception e) {
            // Add failures are logged, and the view is still returned as the page key.
            LogUtil.debug("exception : " + e.getMessage());
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check, because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}

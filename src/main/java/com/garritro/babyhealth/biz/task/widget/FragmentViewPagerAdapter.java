/*
 * Adapts a fixed list of TaskFragments to a ViewPager by adding each fragment to the fragment
 * manager without a container and placing its view in the pager itself, using that view as the
 * page key. The constructor attaches the adapter, the transformer and the adapter itself as
 * page-change listener to the pager, so creating it sets the pager up. On page changes it calls
 * onPause and onResume on the fragments directly, and it forwards scroll and selection events to
 * an optional PageChangeListener.
 */
package com.garritro.babyhealth.biz.task.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.biz.record.uitl.ZoomOutTransformer;

import java.util.List;

public class FragmentViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private List<TaskFragment> fragments;

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    private int currentPosition = 0;

    private PageChangeListener pageListener;

    private boolean pendingFlag;

    private ViewPager viewPager;

    private int initialPosition;

    public PageChangeListener getPageListener() {
        return pageListener;
    }

    public void setPageListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * A class with empty methods, so callers override only the callbacks they need.
     */
    public static class PageChangeListener {
        public void onPageSelected2(int i) {
        }

        public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged2(int state) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (this.pageListener != null) {
            pageListener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Calls the fragments' own lifecycle methods, so the old page runs onPause and the new one
        // runs onResume; for example, TaskFragment.onResume may start loading its task.
        fragments.get(currentPosition).onPause();
        if (fragments.get(position).isAdded()) {
            fragments.get(position).onResume();
        }
        currentPosition = position;

        if (this.pageListener != null) {
            pageListener.onPageSelected2(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        if (this.pageListener != null) {
            pageListener.onPageScrollStateChanged2(state);
        }
    }

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager,
                                    List<TaskFragment> fragments, final int initialPosition) {
        super();

        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.initialPosition = initialPosition;

        this.viewPager.setAdapter(this);

        // An offscreen limit equal to the page count keeps pages within that many positions, which
        // here is every page.
        this.viewPager.setOffscreenPageLimit(fragments.size());
        this.viewPager.setPageTransformer(true, new ZoomOutTransformer());

        // Posted so that the jump to the initial page, without animation, runs later on the UI
        // thread after the current setup finishes.
        this.viewPager.post(new Runnable() {

            @Override
            public void run() {
                FragmentViewPagerAdapter.this.viewPager.setCurrentItem(initialPosition, false);
            }
        });

        this.viewPager.setOnPageChangeListener(this);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the fragment stays added, so instantiateItem later skips the add
        // and re-attaches the same view.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            // With no container id, the fragment's view gets no parent; executePendingTransactions
            // runs the add at once so that getView below can return the created view.
            transaction.commitAllowingStateLoss();

            fragmentManager.executePendingTransactions();
        }

        // The parent check stops a view that is already in a layout from being added again, which
        // addView would reject.
        if (fragment.getView() != null && fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }

        return fragment.getView();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Removes all page fragments in a new transaction and commits it.
     */
    public void removeFragments() {
        transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.remove(fragments.get(i));
        }
        transaction.commitAllowingStateLoss();
    }
}

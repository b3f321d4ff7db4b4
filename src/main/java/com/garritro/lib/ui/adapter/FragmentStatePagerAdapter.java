/*
 * Pager adapter that creates one Fragment per page on demand. When a page leaves, it removes that
 * page's fragment but keeps its saved instance state, so a later visit rebuilds the fragment from
 * it. Adds and removals between startUpdate and finishUpdate are batched into one
 * FragmentTransaction, which finishUpdate commits at once. The fragments and savedStates lists are
 * indexed by page position and padded with nulls; saveState and restoreState carry both through a
 * Bundle, and setPrimaryItem marks the single visible fragment.
 */
package com.garritro.lib.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

/**
 * 一个虚拟类
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentStatePagerAdapt";
    private static final boolean DEBUG = false;

    private final FragmentManager fragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem; it is null until one of them
     * needs it and is reset after each commit.
     */
    private FragmentTransaction curTransaction = null;

    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment currentFragment = null;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // Pads with nulls so that set(position) below is in range, e.g. size 1 and position 3 adds
        // three nulls.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }

        Log.i(TAG, "destroyItem fragment : " + fragment.toString() + ", position : " + position);

        // State is saved only for an added fragment, otherwise the slot is null and the page is
        // later built fresh. Clearing the fragments slot makes instantiateItem create a new
        // instance.
        savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        if (position < fragments.size()) {
            fragments.set(position, null);
        }

        curTransaction.remove(fragment);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            // Runs the batch synchronously and does not throw if the host state was already saved.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    /**
     * Return a Fragment corresponding to the specified position
     * <p>
     * Called by the PagerAdapter to display the corresponding page.
     * Override this to return Fragment objects depending on their index.
     */
    public abstract Fragment createFragment(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // This loop only logs the current slots.
        int index = 0;
        for (Fragment f : fragments) {
            if (f != null) {
                Log.i(TAG, "mFragments[ " + (index) + "] = " + f.toString());
            }
            index++;
        }

        Log.i(TAG, "mFragments.size " + fragments.size() + ", position : " + (position));

        // A live fragment still in its slot is returned as it is, with no transaction.
        if (fragments.size() > position) {
            Fragment f = fragments.get(position);
            if (f != null) {
                return f;
            }
        }

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = createFragment(position);
        Log.i(TAG, "instantiateItem getItem fragment : " + fragment.toString()
                + ", position : " + position);

        if (savedStates.size() > position) {
            Fragment.SavedState fss = savedStates.get(position);
            // setInitialSavedState throws if the fragment is already added. On any throw the
            // fragment is returned at once, without being stored or added to the transaction.
            if (fss != null) {
                try {
                    fragment.setInitialSavedState(fss);
                } catch (Throwable e) {
                    Log.e(TAG, "setInitialSavedState exception : " + e.getMessage());
                    return fragment;
                }
            }
        }

        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // New pages start with menu visibility and the user-visible hint off; setPrimaryItem turns
        // both on for the page in front.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        try {
            int containerId = container.getId();
            // curTransaction.add runs first as an argument, so the fragment is already queued when
            // the hook receives it. A throw is only logged, and the fragment stays stored.
            VdsAgent.onFragmentTransactionAdd(curTransaction, containerId, fragment,
                    curTransaction.add(containerId, fragment));
        } catch (Throwable e) {
            Log.e(TAG, "mCurTransaction add fragment exception : " + e.getMessage());
        }

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (object instanceof Fragment) && ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            // The class loader must be set before the SavedState parcelables can be read.
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterable<String> keys = bundle.keySet();
            for (String key : keys) {
                // Keys are "f" plus a position, e.g. "f2" puts the fragment at index 2 after
                // padding the list to size 3; the "states" key does not start with "f".
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    } else {
                        Log.w(TAG, "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Override
    public Parcelable saveState() {
        // Returns null when there is neither saved state nor an added fragment to keep.
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }

        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                // Stores a reference that FragmentManager.getFragment resolves in restoreState.
                fragmentManager.putFragment(state, key, f);
            }
        }

        return state;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the page changes: the old fragment is hidden from menus and hints, and
        // the new one is shown.
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentFragment = fragment;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added by the container's id, so a ViewPager without an id is rejected.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }
}

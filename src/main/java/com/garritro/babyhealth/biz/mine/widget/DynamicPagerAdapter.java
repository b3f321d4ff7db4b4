/*
 * Supplies a fixed list of fragments to a FragmentStatePagerAdapter and gives a title to each of
 * the first three positions. Each fragment handed out by getItem is also stored in a sparse array
 * keyed by position, where getCachedFragments exposes it. The shared scroll listener is attached
 * only inside getItem, so setListener must run before pages are created.
 */
package com.garritro.babyhealth.biz.mine.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.collection.SparseArrayCompat;

import com.garritro.babyhealth.biz.mine.ScrollTabHolder;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.babyhealth.util.Util;

import java.util.List;

/**
 * Pager适配器
 * 
 */
public class DynamicPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * getPageTitle returns an empty title for any position outside these three entries, so a
	 * fourth fragment would get a blank tab.
	 */
	private String[] titles = new String[] { "妙招", "食谱", "笔记" };

	private List<BaseFragment> fragments;

	/**
	 * Filled by getItem, so it holds only the positions the pager has asked for so far.
	 */
	private SparseArrayCompat<ScrollTabHolder> cachedFragments;

	private ScrollTabHolder listener;

	public DynamicPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
		cachedFragments = new SparseArrayCompat<ScrollTabHolder>();
	}

	@Override
	public Fragment getItem(int position) {
		// Every element of the list must be a UserDataFragment, or this cast fails.
		UserDataFragment fragment = (UserDataFragment) Util.getItem(fragments, position);
		cachedFragments.put(position, fragment);
		// A listener set after a page was built never reaches that page by this route.
		if (listener != null) {
			fragment.setScrollTabHolder(listener);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return Util.getCount(fragments);
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		return position >= 0 && position < titles.length ? titles[position] : "";
	}

	public SparseArrayCompat<ScrollTabHolder> getCachedFragments() {
		return cachedFragments;
	}

	public void setListener(ScrollTabHolder listener) {
		this.listener = listener;
	}
}

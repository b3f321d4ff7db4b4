/*
 * Feeds a fragment-state pager from a caller-supplied list of image fragments.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.biz.coup.fragment.CoupDetailImageFragment;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * The list is not copied. Changes the caller makes to it show up the next time getItem or getCount
 * runs.
 */
public class CoupDetailImageAdapter extends FragmentStatePagerAdapter {

	private List<CoupDetailImageFragment> fragments;
	
	private FragmentManager fragmentManager;

	public CoupDetailImageAdapter(FragmentManager fm, List<CoupDetailImageFragment> fragments) {
		super(fm);
		fragmentManager = fm;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// The position is looked up through Util rather than by indexing the list directly.
		return Util.getItem(fragments, position);
	}

	@Override
	public int getCount() {
		return Util.getCount(fragments);
	}
}

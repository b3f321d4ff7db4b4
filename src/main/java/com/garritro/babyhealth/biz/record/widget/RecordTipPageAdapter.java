/*
 * Supplies ViewPager pages from a list of BaseFragment instances that the caller builds. It casts
 * each instance to Fragment and takes the page count from the list.
 */
package com.garritro.babyhealth.biz.record.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class RecordTipPageAdapter extends FragmentStatePagerAdapter {
	
	private List<BaseFragment> fragments; // 页面列表

	public RecordTipPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) Util.getItem(fragments, position);
	}

	@Override
	public int getCount() {
		return Util.getCount(fragments);
	}

}

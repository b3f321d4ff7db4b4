/*
 * Pages a caller-supplied list of fragments, showing fixed titles for the first three positions;
 * FragmentStatePagerAdapter may destroy off-screen pages and keep only their saved state.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.Util;

import java.util.List;

public class FoodCategoryPagerAdapter extends FragmentStatePagerAdapter {

	private String[] titles;

	List<BaseFragment> fragments;

	public FoodCategoryPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
		titles =new String[]{"食材", "辅食进阶表", "接受度统计"};
	}

	@Override
	public Fragment getItem(int position) {
		return Util.getItem(fragments, position);
	}

	@Override
	public int getCount() {
		return Util.getCount(fragments);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles follow the position, not the fragments; a position past the three titles gets an
		// empty title.
		if(position >= 0 && position < titles.length) {
			return titles[position];
		} else {
			return "";
		}
	}
}

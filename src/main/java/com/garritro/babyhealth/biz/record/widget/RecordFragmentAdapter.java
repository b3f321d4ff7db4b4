/*
 * Serves a supplied fragment list to a pager under two fixed tab titles. getItemPosition always
 * returns POSITION_NONE, so each notifyDataSetChanged rebuilds every page from the current list.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.lib.util.Util;

import java.util.List;

public class RecordFragmentAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;
	private String[] titles = new String[]{"记录","每天1秒钟"};
	private Context context;
	public RecordFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
		super(fm);		
		this.fragments = fragments;
		this.context = context;
	}

	@Override
	public Fragment getItem(int arg0) {
		return Util.getItem(fragments, arg0);
	}

	@Override
	public int getCount() {
		// A missing or empty list gives 0 pages.
		return Util.getCount(fragments) > 0 ? fragments.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE; 
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Titles exist only for positions 0 and 1.
		return titles[position];
	}
}

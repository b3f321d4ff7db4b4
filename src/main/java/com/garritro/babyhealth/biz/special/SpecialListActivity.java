/*
 * Shows the featured-topic list: the activity sets its layout and fixed title, then places a new
 * SpecialListFragment into special_fragment_layout after the base onCreate has run.
 */
package com.garritro.babyhealth.biz.special;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.special.fragment.SpecialListFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/discovery/special_list")
public class SpecialListActivity extends BaseActivity {
	
	@Override
	public int getContentView() {
		return R.layout.special_activity;
	}

	@Override
	public Object getTitleString() {
		return "精选专题";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		replace(R.id.special_fragment_layout, SpecialListFragment.newInstance());
	}
}

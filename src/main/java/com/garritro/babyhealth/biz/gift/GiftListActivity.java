/*
 * A routed screen at "/gift/list" that shows one user's gifts. In onCreate, it puts a
 * GiftListFragment built from the routed mUid into the R.id.body container, and the fragment does
 * the listing.
 */
package com.garritro.babyhealth.biz.gift;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.gift.fragment.GiftListFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/gift/list")
public class GiftListActivity extends BaseActivity {

	@Autowired(name = "uid")
	protected String mUid;

	@Override
	public int getContentView() {
		return 0;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is added on every onCreate call, including one that follows a restore from
		// saved state.
		add(R.id.body, GiftListFragment.newInstance(mUid));
	}
}

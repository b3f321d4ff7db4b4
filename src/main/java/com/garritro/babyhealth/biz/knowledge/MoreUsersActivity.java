/*
 * Search result screen at route /search/more_users titled "更多用户". It adds a MoreUsersFragment
 * built from the injected search keyword.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.knowledge.widget.MoreUsersFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/search/more_users")
public class MoreUsersActivity extends BaseActivity {

    @Autowired(name = "keyword")
    protected String mKeyword;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Unlike the sibling screens, this passes only mKeyword, not the extras Bundle. It relies
		// on the "keyword" extra having been injected by this point; otherwise the fragment gets
		// null.
		add(MoreUsersFragment.newInstance(mKeyword));
	}

	@Override
	public Object getTitleString() {
		return "更多用户";
	}

	@Override
	public int getContentView() {
		return 0;
	}

}

/*
 * Screen at route /knowledge/hotspot that puts a KnowledgeHotspotFragment into R.id.body. It hands
 * the fragment the whole extras Bundle rather than just the injected gestation field.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeHotspotFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/knowledge/hotspot")
public class KnowledgeHotspotActivity extends BaseActivity {

	@Autowired(name = "gestation")
	protected int gestation;

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public int getContentView() {
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras returns null when the launching Intent carries no extras, and that null is
		// passed to newInstance as is.
		replace(R.id.body, KnowledgeHotspotFragment.newInstance(getIntent().getExtras()));
	}

}

/*
 * Hosts the daily knowledge fragment in the body container and passes it every intent extra
 * unchanged; the autowired gestation field is filled from the "gestation" extra.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeDayFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * 每日知识
 *
 */
@Route(path = "/knowledge/knowledge_day")
public class KnowledgeDayActivity extends BaseActivity {

	@Autowired(name = "gestation")
	protected int gestation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fragment receives the whole extras bundle, so any "gestation" extra reaches it too.
		replace(R.id.body, KnowledgeDayFragment.newInstance(getIntent().getExtras()));
	}

	@Override
	public int getContentView() {
		return 0;
	}

	@Override
	public Object getTitleString() {
		return null;
	}
}

/*
 * Shows the "我的咨询" consultation list: it inflates its own layout, adds a MyConsultNewFragment into
 * R.id.body and logs a "myconsultation_list" event. When the audit switch is on, it closes before
 * any of this happens.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.fragment.MyConsultNewFragment;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;

/**
 * 我的咨询列表
 *
 */
@Route(path = "/consult/myconsult")
public class MyConsultListActivity extends BaseActivity {
	/**
	 * Assigned only in onCreate after the audit check, so it stays null when the screen closes
	 * early.
	 */
	private MyConsultNewFragment consultFragment;

	@Override
	public int getContentView() {
		return R.layout.activity_my_consult_new_list;
	}

	@Override
	public Object getTitleString() {
		return "我的咨询";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (BaseApplication.isAuditSwitchOn()){
			finish();
			return;
		}

		consultFragment = new MyConsultNewFragment();
		add(R.id.body,consultFragment);

		// The event is sent once for each successful creation, after the fragment has been added.
		StatisticsUtil.onGioEvent("myconsultation_list");
	}

}

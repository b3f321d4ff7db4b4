package com.garritro.babyhealth.biz.mine;

import android.view.View;

import com.garritro.lib.router.RouterUtil;

/**
 * The settings button of MineActivity's title bar: opens the settings screen.
 */
class RightButtonClickListener implements View.OnClickListener {

	private final MineActivity activity;

	RightButtonClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RouterUtil.openSettingMain();
	}
}

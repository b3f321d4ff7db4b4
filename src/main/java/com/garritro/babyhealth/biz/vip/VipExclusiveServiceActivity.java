/*
 * VIP exclusive service screen that logs a "vipserve" event and places VipExclusiveFragment in
 * R.id.fragment. Through setExclusiveLayout, callers can show a layout in the floating holder or
 * hide that holder.
 */
package com.garritro.babyhealth.biz.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.fragment.VipExclusiveFragment;
import com.garritro.babyhealth.databinding.ActivityVipExclusiveServiceBinding;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 会员专属服务
 */
@Route(path = "/vip/vip_exclusive_service")
public class VipExclusiveServiceActivity extends BaseActivity<ActivityVipExclusiveServiceBinding> {

	private static final String TAG = "VipExclusiveServiceActivity";

	@Override
	public int getContentView() {
		return R.layout.activity_vip_exclusive_service;
	}

	@Override
	public Object getTitleString() {
		return "VIP专享服务";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatisticsUtil.onGioEvent(new GIOInfo("vipserve"));
		// Replaces rather than adds, so the container holds only this fragment.
		replace(R.id.fragment, VipExclusiveFragment.newInstance());
	}

	/**
	 * Puts the given layout into the float holder and shows it, or empties and hides the holder.
	 */
	public void setExclusiveLayout(boolean show, LinearLayout linearLayout) {
		// Clears the holder first so it keeps at most one child. This also detaches linearLayout
		// if it was already there, so adding it again does not fail because it already has a
		// parent.
		dataBinding.floatHolder.removeAllViews();
		if (show) {
			dataBinding.floatHolder.addView(linearLayout);
		}
		int visibility = show ? View.VISIBLE : View.GONE;
		dataBinding.floatHolder.setVisibility(visibility);
		// Reports the visibility change to the GrowingIO agent, matching the direct setVisibility
		// call before it.
		VdsAgent.onSetViewVisibility(dataBinding.floatHolder, visibility);
	}
}

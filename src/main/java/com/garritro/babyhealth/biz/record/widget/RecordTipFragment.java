/*
 * Shows a tip's title and content taken from the fragment arguments, with an "iknow" button that
 * moves the host RecordTipDetailActivity to page 1.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.RecordTipDetailActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 温馨提示页
 */

public class RecordTipFragment extends BaseFragment {
	
	@Override
	public int getContentView() {
		return R.layout.record_tip_fragment;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// The arguments must be set. The title and content views are null-checked, but the "iknow"
		// view is used directly.
		Bundle data = getArguments();
		TextView titleView = view.findViewById(R.id.title);
		if (titleView != null)
			titleView.setText(data.getString("title"));
		
		TextView contentView = view.findViewById(R.id.content);
		if (contentView != null)
			contentView.setText(data.getString("content"));
		
		view.findViewById(R.id.iknow).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (ButtonClickUtil.isFastDoubleClick(view))
					return;
				// After this check the host is cast to RecordTipDetailActivity, so the fragment
				// must live in that activity.
				if (getActivity() == null)
					return;
				
				((RecordTipDetailActivity) getActivity()).setCurrentPage(1);
			}
		});
	}
}

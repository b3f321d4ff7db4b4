/*
 * Shows a web page whose behaviour is steered by a GoodsDelegate built from the arguments. The
 * delegate decides whether the normal load or reload is skipped, supplies a bottom view and pay
 * skip, and reports through onRequestFinished whether to reload the page or load the url. Its
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.garritro.lib.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.biz.goods.GoodsDelegate;
import com.garritro.babyhealth.biz.goods.GoodsListener;
import com.garritro.lib.api.v66.SkipModel;

public class GoodsFragment extends WebViewFragment implements GoodsListener {

	private GoodsDelegate delegate;

	public static GoodsFragment newInstance3(Bundle bundle) {
		GoodsFragment goodsFragment = new GoodsFragment();
		goodsFragment.setArguments(bundle);
		return goodsFragment;
	}

	@Override
	public void showBottomView(View view) {
		addBottomView(view);
	}

	@Override
	public void handlePaySkip(SkipModel skip) {
		setSkipModel(skip);
	}

	@Override
	public boolean shouldSkipReload() {
		return delegate != null && delegate.requestGoods(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Built before super.onCreate, so the delegate already exists while the base class's
		// onCreate runs.
		delegate = new GoodsDelegate(activity, getArguments(), this);
		super.onCreate(savedInstanceState);
		delegate.registerVipReceiver();
	}

	@Override
	public boolean isCustomTitle() {
		return delegate != null && delegate.shouldShowBottomView();
	}

	@Override
	public boolean shouldSkipLoad() {
		// When the bottom view is to be shown, the delegate's data request starts and the normal
		// page load is skipped.
		boolean shouldSkip = delegate != null && delegate.shouldShowBottomView();
		if (shouldSkip) {
			delegate.requestData();
		}
		return shouldSkip;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (delegate != null) {
			delegate.unregisterVipReceiver();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (delegate != null) {
			delegate.setWebView(webView);
		}
	}

	@Override
	public void onRequestFinished(boolean canReload) {
		if (webView != null) {
			// True reloads the current page; false loads the stored url afresh.
			if (canReload) {
				webView.reload();
			} else {
				webView.loadUrl(url);
			}
		}
	}

	@Override
	public void onPageFinishedExtra() {
		if (delegate != null) {
			delegate.onPageLoaded();
		}
	}

	@Override
	public void onResumeExtra() {
		if (delegate != null) {
			delegate.refreshIfNeeded();
		}
	}

	@Override
	public void onLoadFailed(boolean isWx) {
		// Keeps the url as fallbackUrl before the network tip is shown.
		fallbackUrl = url;
		showNetworkTip(isWx);
	}
}

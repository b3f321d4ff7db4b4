/*
 * Shows a goods detail page inside the web view host activity, routed at /ymall/goods_detail. In
 * onCreate it writes the injected fields back into the launching intent, then builds a
 * GoodsFragment from those extras instead of a plain web fragment. It listens for the
 * close_goods_detail broadcast to finish itself and unregisters that receiver in onDestroy.
 */
package com.garritro.babyhealth.biz.virtualmoney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.ui.activity.WebviewActivity;
import com.garritro.lib.ui.fragment.GoodsFragment;
import com.garritro.lib.ui.fragment.WebViewFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

@Route(path = "/ymall/goods_detail")
public class GoodsActivity extends WebviewActivity {

	@Autowired(name= "goodsId")
	int mGoodsId;

	@Autowired(name= "title")
	String mTitle;

	@Autowired(name= "url")
	String mUrl;

	@Autowired(name= "from")
	String mFrom;

	/**
	 * 创建 intent
	 */
	public static Intent createIntent(Context context, String url, String title) {
		Intent dataIntent = new Intent(context, GoodsActivity.class);
		// The extras use the same argument layout as WebViewFragment, so initGoodsFragment can
		// build its fragment from them.
		dataIntent.putExtras(WebViewFragment.createArguments(url, title));
		return dataIntent;
	}

	@Override
	public void initFragment() {
		// 什么都不做
	}

	@Override
	public void addToCytSourceStatistic() {
		super.addToCytSourceStatistic();
		// Adds the goods id to the base class's source statistics under the goods_detail key.
		cytSourceStatistic.addSourceDataParams("goods_detail", "", mGoodsId);
	}

	public void initGoodsFragment() {
		// GoodsFragment reads the intent's extras, so this must run after onCreate has written the
		// injected values into them.
		webViewFragment = GoodsFragment.newInstance3(getIntent().getExtras());
		attachFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The same intent is updated in place, so the fragment built next sees the routed title,
		// url and from values. A field that is null overwrites its extra with null.
		Intent intent = getIntent();
		intent.putExtra("", mGoodsId);
		intent.putExtra("title", mTitle);
		intent.putExtra("url", mUrl);
		intent.putExtra("from", mFrom);

		initGoodsFragment();
		// Registered with mContext and removed in onDestroy through the same helper and the same
		// receiver instance.
		BaseBroadcastUtil.registerBroadcastReceiver(mContext, closeReceiver, new IntentFilter("close_goods_detail"));
	}

	private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			// Only the close_goods_detail action ends the page. A null intent or any other action
			// is ignored.
			if (null != intent && "close_goods_detail".equals(intent.getAction())) {
				finish();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, closeReceiver);
	}
}

/*
 * Builds the membership introduction screen from Intent extras: a description text, a list of
 * purchasable AuthInfo items and optional usage steps. Each item button opens the pay screen for
 * that item, and the code button opens the activation route. For pregnant profiles both show a
 * notice dialog instead, and the item buttons are disabled. A receiver registered in onCreate and
 * removed in onDestroy closes the screen on pay success, and on a code activation that carries
 * member info it opens the member info page.
 */
package com.garritro.babyhealth.biz.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk.MemberInfo;
import com.garritro.lib.api.collectioncase.IsBeginAsk.AuthInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;

/**
 * 会员介绍页
 * 
 */
public class ConsultMemberIntroduceActivity extends BaseActivity {
	private static final String TAG = ConsultMemberIntroduceActivity.class.getSimpleName();
	private TextView introduceText = null;
	private ListView typeList = null;
	private ListView flowList = null;
	private View flowLayout = null;
	private Button nbButton = null;
	private ArrayList<AuthInfo> productList = null;
	ProductAdapter productAdapter = null;
	private String introduce = null;
	private ArrayList<String> flowItems = null;
	private FlowAdapter flowAdapter = null;
	/**
	 * Extra keys written by launch and read back in onCreate; both sides must use the same
	 * constant.
	 */
	private final static String PRODUCT_LIST_KEY = "ProductList";
	private final static String INTRODUCE_KEY = "Introduce";
	private final static String FLOW_LIST_KEY = "FlowList";

	/**
	 * 启动会员介绍页
	 */
	public static void launch(Context context, ArrayList<AuthInfo> productList, String introduce, ArrayList<String> flowItems) {
		// A null or empty flowItems list hides the steps section; productList travels as a
		// Parcelable list.
		Intent intent = new Intent(context, ConsultMemberIntroduceActivity.class);
		intent.putParcelableArrayListExtra(PRODUCT_LIST_KEY, productList);
		intent.putExtra(INTRODUCE_KEY, introduce);
		intent.putStringArrayListExtra(FLOW_LIST_KEY, flowItems);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		productList = getIntent().getParcelableArrayListExtra(PRODUCT_LIST_KEY);
		introduce = getIntent().getStringExtra(INTRODUCE_KEY);
		flowItems = getIntent().getStringArrayListExtra(FLOW_LIST_KEY);
		introduceText = (TextView) findViewById(R.id.consult_member_introduce_text);
		typeList = (ListView) findViewById(R.id.consult_member_introduce_type_list);
		flowLayout = findViewById(R.id.consult_member_introduce_flow_layout);
		flowList = (ListView) findViewById(R.id.consult_member_introduce_flow_list);
		nbButton = (Button) findViewById(R.id.consult_member_introduce_nb);
		introduceText.setText(introduce);
		productAdapter = new ProductAdapter();
		typeList.setAdapter(productAdapter);
		// An absent or empty step list hides the whole steps section, yet the adapter is still
		// attached below.
		if (null == flowItems || 0 == flowItems.size()) {
			flowLayout.setVisibility(View.GONE);
		} else {
			flowLayout.setVisibility(View.VISIBLE);
		}
		flowAdapter = new FlowAdapter();
		flowList.setAdapter(flowAdapter);
		// Grey text (100,100,100) for pregnant profiles and colored text (85,206,172) for others,
		// all fully opaque.
		if (ProfileUtil.isPregnant(context)) {
			nbButton.setTextColor(Color.argb(255, 100, 100, 100));
		} else {
			nbButton.setTextColor(Color.argb(255, 85, 206, 172));
		}
		// The action strings here must match those the broadcasts use; registering here pairs with
		// unregistering in onDestroy, so the receiver does not outlive the activity.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BroadcastConsultPaySuccess");
		intentFilter.addAction("BroadcastConsultNbActivate");
		BroadcastUtil.registerBroadcastReceiver(context, payReceiver, intentFilter);
		StatisticsUtil.onEvent(context, "quest_tab", "会员介绍pv");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BroadcastUtil.unregisterBroadcastReceiver(context, payReceiver);
	}

	@Override
	public Object getTitleString() {
		return "会员中心";
	}

	@Override
	public int getContentView() {
		return R.layout.activity_consult_member_introduce;
	}

	/**
	 * 跳转到会员详情页
	 */
	private void navigateToMemberInfo(MemberInfo memberInfo) {
		// An empty prompt makes the member page hide its pay text; the pay success broadcast then
		// goes out for other listeners.
		ConsultMemberInfoActivity.launchWithMemberInfo(context, "", memberInfo);
		BroadcastUtil.sendBroadcastConsultPaySuccess(context);
	}

	/**
	 * 使用NB码点击
	 */
	public void nbOnClick(View v) {
		// The profile is checked at click time, not only when the screen was built.
		if (ProfileUtil.isPregnant(context)) {
			DialogUtil.showCustomAlertDialog(context, "咨询功能仅对育儿期用户开放，宝宝出生后再来提问吧~", null, null, null, "我知道了", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DialogUtil.cancelDialog(v);
				}
			});
		} else {
			StatisticsUtil.onEvent(context, "quest_tab", "使用NB码按钮-点击进入使用NB码页");
			RouterUtil.openConsultActivate();
		}
	}

	/**
	 * 支付结果监听器
	 */
	private BroadcastReceiver payReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The receiver is a field initialiser, so it exists before onCreate registers it; pay
			// success simply finishes this screen.
			if ("BroadcastConsultPaySuccess".equals(intent.getAction())) {
				finish();
			} else if ("BroadcastConsultNbActivate".equals(intent.getAction())) {
				// An activation whose extra holds no member info is ignored, and the screen stays
				// open.
				MemberInfo memberInfo = (MemberInfo) intent.getSerializableExtra(BroadcastUtil.F_BROADCAST_CONSULT_NB_ACTIVATE_INFO);
				if (null != memberInfo) {
					navigateToMemberInfo(memberInfo);
				}
			}
		}
	};

	/**
	 * 会员类型适配器
	 * 
	 */
	class ProductAdapter extends BaseAdapter {
		/**
		 * Created from the activity's context when the adapter is constructed.
		 */
		private LayoutInflater inflater = LayoutInflater.from(context);

		@Override
		public int getCount() {
			return Util.getCount(productList);
		}

		@Override
		public Object getItem(int position) {
			return Util.getItem(productList, position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// View holder pattern: a recycled row reuses its Button from the tag instead of
			// calling findViewById again.
			ProductItemHolder holder = null;
			if (null == convertView) {
				convertView = inflater.inflate(R.layout.consult_member_introduce_item, null);
				holder = new ProductItemHolder();
				holder.button = (Button) convertView.findViewById(R.id.consult_member_introduce_item_text);
				convertView.setTag(holder);
			} else {
				holder = (ProductItemHolder) convertView.getTag();
			}
			final AuthInfo info = (AuthInfo) getItem(position);
			// A null item leaves whatever text a recycled row already had.
			if (null != info) {
				holder.button.setText(info.getShortname());
			}
			// The enabled state is set on every bind because a recycled row may carry the previous
			// state.
			if (ProfileUtil.isPregnant(context)) {
				holder.button.setEnabled(false);
			} else {
				holder.button.setEnabled(true);
			}
			// A new listener is set on each bind, so the captured info is always this row's
			// current item; the pregnancy check is repeated at click time.
			holder.button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ProfileUtil.isPregnant(context)) {
						DialogUtil.showCustomAlertDialog(context, "咨询功能仅对育儿期用户开放，宝宝出生后再来提问吧~", null, null, null, "我知道了", new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								DialogUtil.cancelDialog(v);
							}
						});
					} else {
						StatisticsUtil.onEvent(context, "quest_tab", "会员介绍页-点击会员类型");
						// Passes the chosen item, with null as the third argument, to the pay
						// screen.
						ConsultPayActivity.start(context, info, null);
					}
				}
			});
			return convertView;
		}

		class ProductItemHolder {
			Button button;
		}
	}

	/**
	 * 使用流程适配器
	 * 
	 */
	private class FlowAdapter extends BaseAdapter {
		private LayoutInflater inflater = LayoutInflater.from(context);
		/**
		 * Icons exist only for the first three steps; rows at index 3 and beyond get no icon set.
		 */
		private int[] flowIcons = new int[] { R.drawable.consult_member_introduce_number1, R.drawable.consult_member_introduce_number2,
				R.drawable.consult_member_introduce_number3 };

		@Override
		public int getCount() {
			return Util.getCount(flowItems);
		}

		@Override
		public Object getItem(int position) {
			return Util.getItem(flowItems, position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FlowItemHolder holder = null;
			if (null == convertView) {
				convertView = inflater.inflate(R.layout.consult_member_introduce_flow_item, null);
				holder = new FlowItemHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.consult_member_introduce_flow_item_img);
				holder.text = (TextView) convertView.findViewById(R.id.consult_member_introduce_flow_item_text);
				convertView.setTag(holder);
			} else {
				holder = (FlowItemHolder) convertView.getTag();
			}
			// The bounds check keeps positions past the icon array from throwing; such recycled
			// rows keep their previous icon.
			if (position < flowIcons.length && position >= 0) {
				ImageUtil.displayImage("drawable://" + flowIcons[position], holder.icon);
			}
			String item = (String) getItem(position);
			// Null or empty text leaves the row's previous text in place.
			if (!TextUtils.isEmpty(item)) {
				holder.text.setText(item);
			}
			return convertView;
		}

		class FlowItemHolder {
			ImageView icon;
			TextView text;
		}
	}
}

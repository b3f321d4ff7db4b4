/*
 * Shows a member card, either after a purchase or when opened with existing member details.
 * Started by launchWithPayResult, it stores the pay type, order number and transaction id and runs
 * the matching order query. Once payment is confirmed it saves the returned member info, sends the
 * pay success broadcast and redraws. Started by launchWithMemberInfo, it takes the prompt and
 * member details from the Intent and draws them at once. onRefresh repeats the query when a
 * network is available.
 */
package com.garritro.babyhealth.biz.consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.config.Urls;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.alipay.AliOrderQuery;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk.MemberInfo;
import com.garritro.babyhealth.api.wxpay.OrderQuery;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;

/**
 * 咨询会员信息详情页
 * 
 */
public class ConsultMemberInfoActivity extends BaseActivity {
	private TextView payText = null;
	private TextView titleText = null;
	private TextView countText = null;
	private TextView startText = null;
	private TextView endText = null;
	private TextView nickText = null;
	private TextView birthdayText = null;
	private View cardLayout = null;
	/**
	 * Shown at the top when non-empty; set to a fixed success text on the pay-result path and
	 * taken from the Intent otherwise.
	 */
	private String payPrompt = null;
	private MemberInfo memberInfo = null;
	/**
	 * 0 means no payment path; only PAY_TYPE_WX (1) and PAY_TYPE_ALI (2) start a query, so any
	 * other value makes queryPayResult do nothing.
	 */
	private int payType = 0;
	private String payNo = null;
	private String payTransaction = null;
	/*
	 * 微信支付类型
	 */
	public final static int PAY_TYPE_WX = 1;
	/*
	 * 支付宝支付类型
	 */
	public final static int PAY_TYPE_ALI = 2;
	/**
	 * Intent extra keys written by the two launch methods and read in onCreate; if a key is
	 * renamed on only one side, the field reads as null or 0.
	 */
	private final static String PAY_TYPE_KEY = "PayType";
	private final static String PAY_NO_KEY = "PayNo";
	private final static String PAY_TRANSACTION_KEY = "PayTransaction";
	private final static String PAY_KEY = "Pay";
	private final static String MEMBER_INFO_KEY = "MemberInfo";

	/**
	 * 携带支付结果启动
	 */
	public static void launchWithPayResult(Context context, int payType, String payNo, String payTransaction) {
		// onCreate chooses the pay-result path when this pay type extra is present.
		Intent intent = new Intent(context, ConsultMemberInfoActivity.class);
		intent.putExtra(PAY_TYPE_KEY, payType);
		intent.putExtra(PAY_NO_KEY, payNo);
		intent.putExtra(PAY_TRANSACTION_KEY, payTransaction);
		context.startActivity(intent);
	}

	/**
	 * 携带会员信息启动
	 */
	public static void launchWithMemberInfo(Context context, String pay, MemberInfo memberInfo) {
		// No pay type extra is set here, so onCreate takes the member-info path; MemberInfo goes
		// in as a Serializable extra.
		Intent intent = new Intent(context, ConsultMemberInfoActivity.class);
		intent.putExtra(PAY_KEY, pay);
		intent.putExtra(MEMBER_INFO_KEY, memberInfo);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payText = (TextView) findViewById(R.id.consult_member_info_pay);
		titleText = (TextView) findViewById(R.id.consult_member_info_title);
		countText = (TextView) findViewById(R.id.consult_member_info_count);
		startText = (TextView) findViewById(R.id.consult_member_info_start);
		endText = (TextView) findViewById(R.id.consult_member_info_end);
		nickText = (TextView) findViewById(R.id.consult_member_info_nick);
		birthdayText = (TextView) findViewById(R.id.consult_member_info_birthday);
		cardLayout = findViewById(R.id.consult_member_info_card_layout);
		// Only the pay type key is checked, so this path is taken even if the order number or
		// transaction extra is missing.
		if (getIntent().hasExtra(PAY_TYPE_KEY)) {
			// Set before the query starts, but drawn only when applyMemberInfo calls refreshViews
			// after a confirmed payment.
			payPrompt = "支付成功！";
			payType = getIntent().getIntExtra(PAY_TYPE_KEY, 0);
			payNo = getIntent().getStringExtra(PAY_NO_KEY);
			payTransaction = getIntent().getStringExtra(PAY_TRANSACTION_KEY);
			queryPayResult();
		} else {
			payPrompt = getIntent().getStringExtra(PAY_KEY);
			// Null if the extra is missing; refreshViews then hides the card.
			memberInfo = (MemberInfo) getIntent().getSerializableExtra(MEMBER_INFO_KEY);
			refreshViews();
		}
	}

	@Override
	public Object getTitleString() {
		return "会员中心";
	}

	@Override
	public int getContentView() {
		return R.layout.activity_consult_member_info;
	}

	/**
	 * 点击会员服务规则
	 */
	public void ruleOnClick(View v) {
		StatisticsUtil.onEvent(context, "quest_tab", "成为会员后会员服务规则点击");
		WebviewActivity.startWithUrl(context, "会员服务规则", Urls.MEMBER_SERVICE_RULE_URL);
	}

	/**
	 * 刷新UI
	 */
	private void refreshViews() {
		// Sets every view from the current fields each time, so it can be called again after the
		// fields change.
		if (TextUtils.isEmpty(payPrompt)) {
			payText.setVisibility(View.GONE);
		} else {
			payText.setVisibility(View.VISIBLE);
			payText.setText(payPrompt);
		}
		if (null != memberInfo) {
			cardLayout.setVisibility(View.VISIBLE);
			titleText.setText(memberInfo.getTitle());
			countText.setText(memberInfo.getNumsinfo());
			startText.setText(memberInfo.getBegintime());
			endText.setText(memberInfo.getEndtime());
			nickText.setText("宝宝：" + memberInfo.getBabyinfo());
			birthdayText.setText("生日：" + memberInfo.getBirthday());
		} else {
			// INVISIBLE rather than GONE keeps the card's space in the layout.
			cardLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 会员信息详情赋值
	 */
	private void applyMemberInfo(MemberInfo memberInfo) {
		// The field must be set before refreshViews reads it; the broadcast goes out to other
		// listeners before the redraw.
		this.memberInfo = memberInfo;
		BroadcastUtil.sendBroadcastConsultPaySuccess(context);
		refreshViews();
	}

	@Override
	public void onRefresh() {
		// Without a network the whole refresh is skipped, including the superclass handling.
		if (Util.hasNetwork(context)) {
			super.onRefresh();
			queryPayResult();
		}
	}

	/**
	 * Only dismisses a loading dialog; the fields and views stay as they were.
	 */
	public void onRequestFailed(int resultCode, String msg) {
		DialogUtil.dismissLoadingDialog(context);
	}

	public void onLoadCancelled() {
		DialogUtil.dismissLoadingDialog(context);
	}

	/**
	 * 查询支付结果
	 */
	private void queryPayResult() {
		// Both branches follow the same rule: act only when isSuccess is true, data is non-null
		// and isPay() holds. For example, a successful call that reports unpaid leaves the card
		// hidden.
		if (PAY_TYPE_WX == payType) {
			new OrderQuery(payNo, payTransaction).request(context, false, new APIBase.ResponseListener<OrderQuery.OrderQueryResponseData>() {
				@Override
				public void onSuccess(OrderQuery.OrderQueryResponseData data, String url, String msg, String json, boolean isSuccess) {
					// When the order is not confirmed as paid, memberInfo and the views keep
					// their current state.
					if (!isSuccess || data == null || !data.isPay()) {
						return;
					}
					applyMemberInfo(data.getMemberInfo());
				}

				@Override
				public void onFailure(int resultCode, String msg) {
					onRequestFailed(resultCode, msg);
				}
			});
		} else if (PAY_TYPE_ALI == payType) {
			new AliOrderQuery(payNo, payTransaction).request(context, false, new APIBase.ResponseListener<AliOrderQuery.AliOrderQueryResponseData>() {
				@Override
				public void onSuccess(AliOrderQuery.AliOrderQueryResponseData data, String url, String msg, String json, boolean isSuccess) {
					if (!isSuccess || data == null || !data.isPay()) {
						return;
					}
					applyMemberInfo(data.getMemberInfo());
				}

				@Override
				public void onFailure(int resultCode, String msg) {
					onRequestFailed(resultCode, msg);
				}
			});
		}
	}
}

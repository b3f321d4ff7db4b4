/*
 * Renders the user's membership orders as rows showing package name, membership code, price,
 * validity, activation and order times, plus a status label and a copy button. getContentView
 * fills a recycled row from a VipListResult, styles the status label and copy button by the code
 * status, then calls applyTextColors to set the other six texts' colours, so each bind resets
 * them. The copy button puts the code on the clipboard, and tapping the status label opens code
 * activation only while the code status is 0.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.payorder.FindPayPage.VipListResult;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class MemberAdapter extends BaseRefreshAdapter<VipListResult> {

	private int horizontalPadding; // 文字左右间距
	private int verticalPadding; // 文字上下间距

	public MemberAdapter(Context context) {
		super(context);

		// Converted from dp to pixels once; these paddings are applied only to the status label of
		// status 0 rows and reset to zero for statuses 1 and 2.
		horizontalPadding = ScreenUtil.dip2px(context, 19);
		verticalPadding = ScreenUtil.dip2px(context, 5);
	}

	/**
	 * Copies the order's code through the text-only ClipboardManager and shows a toast; any
	 * Throwable, such as from a null service or order, is caught and only printed, so no toast
	 * appears.
	 */
	private void copyCode(VipListResult order, View v){
		try {
			ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(order.getCode());
			ToastUtil.show("复制成功");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static click handler for the status label: it reports the click to VdsAgent, drops fast
	 * repeat taps, then routes to code activation only when the code status is 0.
	 */
	private static void openActivateCode(VipListResult order, View v){
		VdsAgent.lambdaOnClick(v);

		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return ;
		}

		if (order.getCodeStatus() == 0) {
			RouterUtil.openVipActivateCode();
		}
	}

	/**
	 * Status 2 sets all six texts to c22, and every other status restores the normal colours. Both
	 * branches set every text because rows are recycled, and a row last used for an expired order
	 * would otherwise keep its grey.
	 */
	private void applyTextColors(ViewHolder vh, int status){
		if(vh!=null) {
			if ( 2 == status) {//已过期
				vh.nameText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c22));
				vh.codeText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c22));
				vh.payText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c22));
				vh.validateTimeText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c22));
				vh.activeTimeText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c22));
				vh.orderTimeText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c22));
			} else {
				vh.nameText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c5));
				vh.codeText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4));
				vh.payText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4_9B));
				vh.validateTimeText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4));
				vh.activeTimeText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4_9B));
				vh.orderTimeText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4_9B));
			}
		}
	}

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {

		ViewHolder vh = null;
		if(convertView==null){
			// Inflated without a parent, so the layout params of the row's XML root are not
			// applied.
			convertView = inflater.inflate(R.layout.menber_item, null);
			vh = new ViewHolder();
			vh.nameText = (TextView) convertView.findViewById(R.id.name);
			vh.payText = (TextView) convertView.findViewById(R.id.pay_m);
			vh.codeText = (TextView) convertView.findViewById(R.id.vip_code);
			vh.activeTimeText = (TextView) convertView.findViewById(R.id.active_time);
			vh.orderTimeText = (TextView) convertView.findViewById(R.id.order_time);
			vh.statusText = (TextView) convertView.findViewById(R.id.status_msg);
			vh.validateTimeText = (TextView) convertView.findViewById(R.id.validate_time);
			vh.copyButton = (TextView) convertView.findViewById(R.id.copy);

			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}

		// Items come from BaseRefreshAdapter; a null item leaves the recycled row as it was.
		final VipListResult item = getItem(position);

		if(item != null){
			vh.nameText.setText(item.getProPkgName());
			vh.codeText.setText("会员码：" + item.getCode());
			vh.payText.setText("¥" + item.getPayM());
			vh.validateTimeText.setText("会员有效期：" + item.getCodeTermOfValidity());
			vh.activeTimeText.setText("激活时间：" + item.getActiveTimeDesc());
			vh.orderTimeText.setText("下单时间：" + item.getPaySuccessTimeDesc());
			// A new listener is made on each bind so a tap copies the code of the item shown now,
			// not one from an earlier use of the row; it is wrapped in
			// WithoutDoubleClickCheckListener.
			vh.copyButton.setOnClickListener(new WithoutDoubleClickCheckListener((v) -> copyCode(item, v)));

			if (item.getCodeStatus() == 0) {//未激活
				vh.statusText.setText("去激活");
				// Only status 0 gets the bordered background and padding, which the status 1 and 2
				// branches clear with a null background and zero padding.
				vh.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_corner50_with_c8_stroke_nopadding));
				vh.statusText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c8));
				vh.statusText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
				vh.copyButton.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(vh.copyButton, View.VISIBLE);
			} else if (1 == item.getCodeStatus()) {//已激活
				vh.statusText.setText("已激活");
				vh.statusText.setBackground(null);
				vh.statusText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4_9B));
				vh.statusText.setPadding(0, 0, 0, 0);
				vh.copyButton.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(vh.copyButton, View.VISIBLE);
			} else if (2 == item.getCodeStatus()) {//已过期
				vh.statusText.setText("已过期");
				vh.statusText.setBackground(null);
				vh.statusText.setPadding(0, 0, 0, 0);
				vh.statusText.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c22));
				vh.copyButton.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(vh.copyButton, View.GONE);
			}
			// Set for every status, but openActivateCode acts only on status 0, so taps on
			// activated or expired labels do nothing.
			vh.statusText.setOnClickListener((v) -> openActivateCode(item, v));

			// Runs after the status branches, so it sets the other six texts' colours last on
			// every bind.
			applyTextColors(vh, item.getCodeStatus());
		}
		return convertView;
	}

	/**
	 * Holds the row's views and is stored in the row's tag when the row is first inflated.
	 */
	static class ViewHolder{
		public TextView nameText; // 标题
		public TextView payText; // 支付费用
		public TextView codeText; // 会员码
		public TextView activeTimeText; // 激活时间
		public TextView orderTimeText; // 下单时间
		public TextView statusText; // 激活状态
		public TextView validateTimeText; // 有效期
		public TextView copyButton; // 复制按钮
	}
}

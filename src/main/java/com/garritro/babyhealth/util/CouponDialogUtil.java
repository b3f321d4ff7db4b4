/*
 * Builds and shows a centered dialog with one of two layouts: a message view or a coupon view. It
 * fills them from a DialogModel's title, label, link and button, and hides any part whose text is
 * empty. Each clickable element closes the dialog, then passes the matching skip model and the
 * caller's SkipListener to SkipHandler.skip. Any exception thrown while building the dialog is
 * caught and printed, so the caller gets no error and may get no dialog.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.v66.DialogModel;
import com.garritro.babyhealth.biz.virtualmoney.util.SkipListener;
import com.garritro.babyhealth.biz.virtualmoney.util.SkipHandler;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CouponDialogUtil {

	/**
	 * isMsg picks the layout: true fills the msg/desc/link views, false swaps goods_view for
	 * coupon_view. With a null info or context it returns before inflating anything.
	 */
	public static void showDialog(boolean isMsg, final Context context, final DialogModel info, final SkipListener listener) {
		if (info == null || context == null) {
			return;
		}
		try {
			View view;
			view = LayoutInflater.from(context).inflate(R.layout.goods_detail_dialog, null, false);
			final Dialog dialog = new Dialog(context, R.style.CustomDialog);
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			Window window = dialog.getWindow();
			if(null != window){
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = context.getResources().getDimensionPixelSize(R.dimen.goods_detail_dialog_width);
                // With LEFT gravity, lp.x is the left offset that centers the window horizontally:
                // on a 1080px-wide screen with an 800px dialog width, x = (1080 - 800) / 2 = 140.
                lp.x = (dm.widthPixels - lp.width) / 2;
                window.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                window.setAttributes(lp);
            }

			ImageView close = (ImageView) view.findViewById(R.id.close);
			if(close != null){
				close.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						dialog.cancel();
					}
				});
			}

			// Both layouts share this button; the coupon path hides it and returns early when a
			// label is present.
			TextView btn = (TextView) view.findViewById(R.id.btn);
			if (isMsg) {
				TextView msg = (TextView) view.findViewById(R.id.msg);
				TextView desc = (TextView) view.findViewById(R.id.desc);
				TextView link = (TextView) view.findViewById(R.id.link);
				// Without a title, the description moves up to a dedicated top margin so no gap is
				// left where the title was.
				if (TextUtils.isEmpty(info.getTitle())) {
					msg.setVisibility(View.GONE);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) desc.getLayoutParams();
					if (params != null) {
						params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.desc_top_margin_without_title);
					}
				} else {
					msg.setText(info.getTitle());
				}

				if (info.getLabel() == null || TextUtils.isEmpty(info.getLabel().getText())) {
					desc.setVisibility(View.GONE);
				} else {
					desc.setText(Util.getHtml(info.getLabel().getText()));
				}

				if (info.getLink() == null || TextUtils.isEmpty(info.getLink().getText())) {
					// INVISIBLE rather than GONE keeps the link's space in the layout.
					link.setVisibility(View.INVISIBLE);
				} else {
					// Tagging the link with the dialog gives DialogUtil.cancelDialog(v) a view
					// that carries the dialog.
					link.setTag(dialog);
					link.setText(Util.getHtml(info.getLink().getText()));
					link.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
						@Override
						public void onClickWithoutDoubleCheck(View v) {
							DialogUtil.cancelDialog(v);
							SkipHandler.skip(context, info.getLink().getSkipModel(), true, listener);
						}
					}));
				}
			} else {
				view.findViewById(R.id.goods_view).setVisibility(View.GONE);
				view.findViewById(R.id.coupon_view).setVisibility(View.VISIBLE);
				TextView title = (TextView) view.findViewById(R.id.title);
				TextView desc = (TextView) view.findViewById(R.id.content_desc);
				TextView content = (TextView) view.findViewById(R.id.content);
				if (!TextUtils.isEmpty(info.getTitle())) {
					title.setText(info.getTitle());
				}
				if (info.getLink() != null && !TextUtils.isEmpty(info.getLink().getText())) {
					content.setText(info.getLink().getText());
				}

				// Without a label the whole content row is removed and the flow falls through to
				// the shared button setup below.
				if (info.getLabel() == null || TextUtils.isEmpty(info.getLabel().getText())) {
					view.findViewById(R.id.content_view).setVisibility(View.GONE);
				} else {
					// With a label, the content text itself becomes the action and the separate
					// button is hidden; its click uses the button's skip model, not the link's.
					desc.setText(info.getLabel().getText());
					btn.setVisibility(View.GONE);
					content.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
						@Override
						public void onClickWithoutDoubleCheck(View v) {
							DialogUtil.cancelDialog(v);
							if (info.getButton() != null && info.getButton().getSkipModel() != null) {
								SkipHandler.skip(context, info.getButton().getSkipModel(), true, listener);
							}
						}
					}));
					content.setTag(dialog);
					if (!(dialog instanceof Dialog)) {
						dialog.show();
					} else {
						VdsAgent.showDialog(dialog);
					}
					// Returning here skips the shared button binding, which would otherwise make
					// the hidden button clickable again.
					return;
				}
			}

			// The click listener below is attached even when the button is hidden; a click skips
			// only if the button model has a skip model.
			if (info.getButton() == null || TextUtils.isEmpty(info.getButton().getText())) {
				btn.setVisibility(View.GONE);
			} else {
				btn.setVisibility(View.VISIBLE);
				SkipHandler.bindButton(info.getButton(), btn);
			}
			btn.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
				@Override
				public void onClickWithoutDoubleCheck(View v) {
					DialogUtil.cancelDialog(v);
					if (info.getButton() != null && info.getButton().getSkipModel() != null) {
						SkipHandler.skip(context, info.getButton().getSkipModel(), true, listener);
					}
				}
			}));
			btn.setTag(dialog);
			if (!(dialog instanceof Dialog)) {
				dialog.show();
			} else {
				VdsAgent.showDialog(dialog);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}

/*
 * Builds and shows a fixed-width, horizontally centered, cancelable dialog from a DialogModel,
 * filling one inflated layout in one of two modes. With normal set, the goods section shows a
 * title, an HTML description and a link that navigates through the link's skip model. Otherwise
 * the coupon section replaces it, and a present label makes the coupon text the only action and
 * returns before the shared bottom-button setup. Every action dismisses the dialog through
 * DialogUtil.cancelDialog on the clicked view, which carries the dialog as its tag, then passes a
 * skip model and the listener to ComponentModelUtil.skipByModelType.
 */
package com.garritro.lib.util;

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

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentClickListener;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.DialogModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CouponDialogUtil {

    /**
     * 展示优惠券结果
     *
     * @param context
     * @param info
     */
    public static void showDialog(boolean normal, final Context context, final DialogModel info, final ComponentClickListener listener) {
        // A null context or model returns at once without showing anything.
        if (info == null || context == null) {
            return;
        }
        // Any Throwable raised while inflating, styling or showing is caught and printed, so on
        // failure the caller gets no dialog and no exception.
        try {
            View contentView = LayoutInflater.from(context).inflate(R.layout.goods_detail_dialog, null, false);
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The width comes from a dimension resource, and with left gravity the x offset
                // centers it: on a 1080 px screen with a 900 px dialog, x = (1080 - 900) / 2 = 90.
                int width = context.getResources().getDimensionPixelSize(R.dimen.goods_detail_dialog_width);
                layoutParams.width = width;
                layoutParams.x = (dm.widthPixels - width) / 2;
                // Left gravity makes x an offset from the left edge, while the vertical position
                // stays centered.
                window.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                window.setAttributes(layoutParams);
            }
            ImageView closeView = (ImageView) contentView.findViewById(R.id.close);
            if (closeView != null) {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        // Each click, visibility change and show here is also reported to the
                        // VdsAgent instrumentation hooks, right after the matching Android call.
                        VdsAgent.onClick(this, view);
                        StatisticsUtil.onClick(view);
                        dialog.cancel();
                    }
                });
            }
            // The bottom button is shared by both modes; the coupon path with a label hides it and
            // returns early, so the later styling and listener apply only in the other cases.
            TextView totalContentView = (TextView)contentView.findViewById(R.id.btn);
            if (normal) {
                TextView titleView = (TextView) contentView.findViewById(R.id.msg);
                TextView contentTextView = (TextView) contentView.findViewById(R.id.desc);
                TextView businessView = (TextView) contentView.findViewById(R.id.link);
                // Without a title the title view is removed and the description gets a different
                // top margin; the cast assumes the description sits in a LinearLayout.
                if (TextUtils.isEmpty(info.getTitle())) {
                    titleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(titleView, View.GONE);
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) contentTextView.getLayoutParams();
                    if (linearLayoutParams != null) {
                        linearLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.desc_top_margin_without_title);
                    }
                } else {
                    titleView.setText(info.getTitle());
                }
                // In this mode the description goes through Util.getHtml, while coupon mode sets
                // the label text as plain text.
                if (info.getLabel() != null && !TextUtils.isEmpty(info.getLabel().getText())) {
                    contentTextView.setText(Util.getHtml(info.getLabel().getText()));
                } else {
                    contentTextView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(contentTextView, View.GONE);
                }
                if (info.getLink() != null && !TextUtils.isEmpty(info.getLink().getText())) {
                    // The dialog is stored as the link view's tag because the click handler
                    // receives only the view and dismisses through DialogUtil.cancelDialog(view).
                    businessView.setTag(dialog);
                    businessView.setText(Util.getHtml(info.getLink().getText()));
                    businessView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                        @Override
                        public void onClickWithoutDoubleCheck(View view) {
                            DialogUtil.cancelDialog(view);
                            ComponentModelUtil.skipByModelType(context, info.getLink().getSkipModel(), true, listener);
                        }
                    }));
                } else {
                    // INVISIBLE rather than GONE keeps the link's space in the layout when there
                    // is no link text.
                    businessView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(businessView, View.INVISIBLE);
                }
            } else {
                // Coupon mode swaps the goods section for the coupon section within the same
                // inflated layout.
                View goodsView = contentView.findViewById(R.id.goods_view);
                goodsView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(goodsView, View.GONE);
                View couponView = contentView.findViewById(R.id.coupon_view);
                couponView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(couponView, View.VISIBLE);
                TextView titleView = (TextView) contentView.findViewById(R.id.title);
                TextView contentTextView = (TextView) contentView.findViewById(R.id.content_desc);
                TextView couponTextView = ((TextView) contentView.findViewById(R.id.content));
                // A missing title or link text leaves whatever text the layout defines in those
                // views.
                if (!TextUtils.isEmpty(info.getTitle())) {
                    titleView.setText(info.getTitle());
                }
                if (info.getLink() != null && !TextUtils.isEmpty(info.getLink().getText())) {
                    couponTextView.setText(info.getLink().getText());
                }
                // With a label, the coupon text becomes the action and uses the button's skip
                // model, not the link's; the dialog is shown here and the method returns.
                if (info.getLabel() != null && !TextUtils.isEmpty(info.getLabel().getText())) {
                    contentTextView.setText(info.getLabel().getText());

                    totalContentView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(totalContentView, View.GONE);

                    couponTextView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                        @Override
                        public void onClickWithoutDoubleCheck(View view) {
                            DialogUtil.cancelDialog(view);
                            // A missing button or skip model still dismisses the dialog but
                            // navigates nowhere.
                            if(info.getButton() != null && info.getButton().getSkipModel() != null) {
                                ComponentModelUtil.skipByModelType(context, info.getButton().getSkipModel(), true, listener);
                            }
                        }
                    }));

                    couponTextView.setTag(dialog);
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                    return;
                } else {
                    // Without a label the whole content section is hidden and control falls
                    // through to the shared button handling.
                    View contentLayout = contentView.findViewById(R.id.content_view);
                    contentLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(contentLayout, View.GONE);
                }
            }
            // The button is shown only with non-empty button text, and is then styled from the
            // button model by ComponentModelUtil.applyComponentStyle.
            if (info.getButton() != null && !TextUtils.isEmpty(info.getButton().getText())) {
                totalContentView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(totalContentView, View.VISIBLE);

                ComponentModelUtil.applyComponentStyle(info.getButton(), totalContentView);
            }else {
                totalContentView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(totalContentView, View.GONE);
            }

            // The listener is attached even when the button is GONE; a GONE view gets no taps, so
            // it only acts when the button is shown.
            totalContentView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View view) {
                    DialogUtil.cancelDialog(view);
                    if(info.getButton() != null && info.getButton().getSkipModel() != null) {
                        ComponentModelUtil.skipByModelType(context, info.getButton().getSkipModel(), true, listener);
                    }
                }
            }));
            totalContentView.setTag(dialog);

            // Tags and listeners are all set before show, so the first tap can already find the
            // dialog.
            dialog.show();
            VdsAgent.showDialog(dialog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

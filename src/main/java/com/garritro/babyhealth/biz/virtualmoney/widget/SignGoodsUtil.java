/*
 * Formats and binds a goods entry's cover image, name, coin count and prices onto views supplied
 * by the caller. bindGoods is the uncropped form of bindGoodsWithImageSize, which picks an
 * optional badge for the name, chooses VIP or regular prices from the user's profile, and passes
 * prices through formatPrice to trim zero decimals. Each text view is cleared before it is set, so
 * reused views show no stale values when a field is empty.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetMallRecommend;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;

public class SignGoodsUtil{

    /**
     * Trims trailing zero decimals from a two-decimal price: "12.00" gives "12" and "12.50" gives
     * "12.5", while "12.05" and "12.35" stay as they are.
     */
    private static String formatPrice(String src) {
        String dest = src;
        LogUtil.d("SignGoodsUtil", "价格 格式化前 [" + src + "]");
        if (Util.isNotEmpty(src)) {
            String[] priceInfo = src.split("\\.");
            // Input without exactly one dot, or with a decimal part that is not two characters
            // long such as "12.5", is returned unchanged.
            if (priceInfo != null && priceInfo.length == 2) {
                String yuanStr = priceInfo[0];
                String maoStr = priceInfo[1];
                if (TextUtils.equals(maoStr, "00")) {
                    dest = yuanStr;
                } else if (maoStr.length() == 2) {
                    try {
                        int maoTi = Integer.parseInt(String.valueOf(maoStr.charAt(0)));
                        int maoFen = Integer.parseInt(String.valueOf(maoStr.charAt(1)));
                        if (maoTi == 0 && maoFen > 0) {
                            // keep both decimals, e.g. x.05
                        } else {
                            if (maoTi > 0 && maoFen == 0) {
                                dest = yuanStr + "." + maoTi;
                            }
                        }
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }

                }
            }
        }
        LogUtil.e("SignGoodsUtil", "价格 格式化后 [" + dest + "]");
        return dest;
    }

    public static void bindGoods(Context context, GetMallRecommend.GoodsInfoList goodsInfo, TextView nameView, ImageView goodsIcon, TextView yuandouView, TextView priceView, TextView additionalPriceView) {
        bindGoodsWithImageSize(context, goodsInfo, nameView, goodsIcon, yuandouView, priceView, additionalPriceView, 0);
    }

    /**
     * 绑定goods数据，如果有newUserIcon或vipIcon则在goodsName前面加图标
     */
    public static void bindGoodsWithImageSize(Context context, GetMallRecommend.GoodsInfoList goodsInfo, TextView nameView, ImageView goodsIcon, TextView yuandouView, TextView priceView, TextView additionalPriceView, int size) {

        String coverUrl = goodsInfo.getCoverPic();

        int iconRes = 0;
        // The new-user badge wins over the VIP badge; 0 means no badge.
        if (goodsInfo.isShowNewUserIcon()) {
            iconRes = R.drawable.sign_goods_new_icon;
        } else if (goodsInfo.isShowVipIcon()) {
            iconRes = R.drawable.sign_goos_vip_icon;
        }

        String displayUrl = size > 0 ? Util.getCropImageUrl(goodsInfo.getCoverPic(), size, size) : coverUrl;
        ImageUtil.displayImage(displayUrl, goodsIcon, R.drawable.load_start);

        nameView.setText("");
        if (Util.isNotEmpty(goodsInfo.getName())) {
            if (iconRes > 0) {
                // The word "replace" is only a placeholder: the ImageSpan over its seven
                // characters draws the badge in its place, and the space keeps the badge apart
                // from the name.
                SpannableString spannableString = new SpannableString("replace " + goodsInfo.getName());
                Drawable drawable = context.getResources().getDrawable(iconRes);
                // ImageSpan sizes and draws the drawable by its bounds, so they are set to its
                // intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(span, 0, "replace".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                nameView.setText(spannableString);
            } else {
                nameView.setText(goodsInfo.getName());
            }
        }

        // VIP users see the VIP price and coin count; everyone else sees the regular pair.
        boolean isVip = ProfileUtil.getIsVip(context);
        String price;
        int coin;
        if (isVip) {
            price = goodsInfo.getVipPostBondPrice();
            coin = goodsInfo.getVipPostBondYuandou();
        } else {
            price = goodsInfo.getPostBondPrice();
            coin = goodsInfo.getPostBondYuandou();
        }

        yuandouView.setText(String.valueOf(coin));

        priceView.setText("");
        if (Util.isNotEmpty(price)) {
            priceView.setText("￥" + formatPrice(price) + " +");
        }

        additionalPriceView.setText("");
        if (Util.isNotEmpty(goodsInfo.getMarketPrice())) {
            // The market price is shown struck through, as the price before deduction.
            additionalPriceView.setText("抵扣前￥" + formatPrice(goodsInfo.getMarketPrice()));
            additionalPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

}

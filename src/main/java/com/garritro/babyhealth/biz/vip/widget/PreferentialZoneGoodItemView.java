/*
 * Renders one discounted product card in a vertical layout: setNetWorkData fills the inflated
 * binding with a cropped rounded image, a name prefixed by up to two red promotion tags, an
 * optional savings badge and a two-line price. Whether the item has a VIP price decides between a
 * member layout (VIP price on a badge background plus the non-member price) and a non-member
 * layout (promotion or regular price in red over a struck-through market price). A tap, filtered
 * for double clicks, opens the item's skip model and then reports the item to the optional
 * AdClickListener. The click handler reads whatever the latest setNetWorkData call stored, so a
 * card can be rebound without a new listener.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetVipChoiceness;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.VipBigsaleGoodItemViewBinding;
import com.garritro.lib.ui.span.RoundCornerBackgroundColorSpan;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.math.BigDecimal;
import java.util.Formatter;

/**
 * @ClassName PreferentialZoneGoodItemView
 * @Description 优惠区商品
 */
public class PreferentialZoneGoodItemView extends BaseLinearLayout {

    private VipBigsaleGoodItemViewBinding binding;

    private Context mContext;

    /**
     * Last item passed to setNetWorkData, stored even when binding is skipped, and read by the
     * click handler; null makes taps do nothing.
     */
    private GetVipChoiceness.PreferentialZoneGood mNetWorkData;

    /**
     * Optional and looked up at click time, so it may be set before or after the data.
     */
    private AdClickListener mAdClickListener;

    public PreferentialZoneGoodItemView(Context context) {
        super(context);
        mContext = getContext();
        setOrientation(VERTICAL);
        setClickable(true);
        initView();
    }

    private void initView() {
        // Attaches the layout directly to this view, so its children sit inside this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.vip_bigsale_good_item_view, this, true);
        setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            // Navigation and the click report both need a skip model; without one the tap is
            // ignored entirely.
            if (mNetWorkData != null && mNetWorkData.getSkipModel() != null) {
                ComponentModelUtil.openSkipFromJson(mContext, mNetWorkData.getSkipModel());
                if (null != mAdClickListener) {
                    mAdClickListener.onAdClick(mNetWorkData.getId(),
                            mNetWorkData.getName(), null, 0);
                }
            }
        }));
    }

    public ImageView getImageView() {
        if (binding != null) {
            return binding.icon;
        }
        return null;
    }

    public void setAdClickListener(AdClickListener mAdClickListener) {
        this.mAdClickListener = mAdClickListener;
    }

    public void setNetWorkData(GetVipChoiceness.PreferentialZoneGood netWorkData) {
        mNetWorkData = netWorkData;
        // The field is assigned before this check, so a null item changes what a tap opens while
        // leaving the shown views as they were.
        if (binding == null || mContext == null || mNetWorkData == null) return;
        if (Util.getCountGreaterThanZero(mNetWorkData.getImgList())) {
            String url = Util.getItem(mNetWorkData.getImgList(), 0);
            if (!TextUtils.isEmpty(url)) {
                // Crops the first image URL to 120 dp in pixels before loading it with 6 dp
                // rounded corners and a placeholder drawable.
                int mShopCellImageWidth = Util.dpToPixel(mContext, 120);
                url = Util.getCropImageUrl(url, mShopCellImageWidth);
                ImageUtil.displayRoundImage(url, binding.icon, Util.dpToPixel(mContext, 6), R.drawable.tool_def_bg);
            }
        }
        if (!TextUtils.isEmpty(mNetWorkData.getName())) {
            binding.name.setText(mNetWorkData.getName());
        }

        int promotionIconCount = Util.getCount(mNetWorkData.getPromotionIcon());
        SpannableStringBuilder style = new SpannableStringBuilder(mNetWorkData.getName() == null ? "" : mNetWorkData.getName());
        if (promotionIconCount > 0) {
            // Index 1 is inserted at position 0 first and index 0 second, so the text reads icon
            // 0, icon 1, then the name; a missing or blank icon is skipped, and spans already
            // placed shift right with each insertion.
            for (int i = 0; i < 2; i++) {
                GetVipChoiceness.PromotionIcon promotionIcon = Util.getItem(mNetWorkData.getPromotionIcon(), i == 0 ? 1 : 0);
                if (promotionIcon != null && Util.isNotEmpty(promotionIcon.getIconText())) {
                    String text = promotionIcon.getIconText();
                    style.insert(0, text);
                    // Tag text is drawn at about 71% of the name size on a red rounded background
                    // with white text.
                    style.setSpan(new RelativeSizeSpan(0.71428573f), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new RoundCornerBackgroundColorSpan(mContext, Util.dpToPixel(mContext, 4), Util.dpToPixel(mContext, 2),
                            Color.parseColor("#f76260"), Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        binding.name.setText(style);

        BigDecimal marketPrice;
        BigDecimal price;
        // Member layout applies whenever a VIP price string is present; an empty VIP price
        // switches to the non-member layout.
        boolean isMember = true;
        if (TextUtils.isEmpty(mNetWorkData.getVipPrice())) {
            binding.saveMoney.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.saveMoney, View.GONE);
            isMember = false;
        } else if (TextUtils.isEmpty(mNetWorkData.getPrice()) ||
                TextUtils.isEmpty(mNetWorkData.getVipPrice())) {
            // The VIP price is already known to be non-empty, so this branch is reached only when
            // the regular price is empty.
            binding.saveMoney.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.saveMoney, View.GONE);
        } else {
            // An unparseable price makes the BigDecimal constructor throw, and the catch below
            // hides the badge.
            try {
                marketPrice = new BigDecimal(mNetWorkData.getPrice());
                price = new BigDecimal(mNetWorkData.getVipPrice());
                BigDecimal saveMoney = marketPrice.subtract(price);
                if (null != saveMoney) {
                    if (BigDecimal.ZERO.compareTo(saveMoney) == 0) {
                        binding.saveMoney.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(binding.saveMoney, View.GONE);
                    } else {
                        // Example: price "99.00" and VIP price "79" give 20.00, formatted "20.00",
                        // cut to "20", shown as "立省\n¥20"; 9.9 minus 8 gives "1.90", which keeps
                        // its decimals here and is then passed to Util.trimZero. Equal prices hide
                        // the badge instead.
                        String saveValue = new Formatter().format("%.2f", saveMoney).toString();
                        if (saveValue.endsWith(".00")) {
                            saveValue = saveValue.substring(0, saveValue.indexOf(".00"));
                        }
                        binding.saveMoney.setText("立省\n¥" + Util.trimZero(saveValue));
                        binding.saveMoney.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(binding.saveMoney, View.VISIBLE);
                    }
                } else {
                    binding.saveMoney.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.saveMoney, View.GONE);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                binding.saveMoney.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.saveMoney, View.GONE);
            }
        }

        String vipPriceStr = null;
        String normalPriceStr = null;
        // Example: VIP "79" and price "99" show "¥79" on the badge drawable with 4 dp bottom
        // padding and "非会员价 ¥99" beneath it.
        if (isMember) {
            vipPriceStr = "¥" + mNetWorkData.getVipPrice();
            normalPriceStr = "非会员价 ¥" + mNetWorkData.getPrice();
            binding.vipPrice.setPadding(0, 0, 0, Util.dpToPixel(mContext, 4));
            binding.vipPrice.setBackgroundResource(R.drawable.mall_icon_vip_price);
            binding.vipPrice.setTextColor(mContext.getResources().getColor(R.color.c2));
        } else {
            binding.vipPrice.setTextColor(mContext.getResources().getColor(R.color.cF76260));
            // A non-empty promotion price takes precedence over the regular price; the market
            // price is shown below it.
            vipPriceStr = TextUtils.isEmpty(mNetWorkData.getPromotionPrice()) ? "¥" + mNetWorkData.getPrice() : "¥" + mNetWorkData.getPromotionPrice();
            normalPriceStr = "¥" + mNetWorkData.getMarketPrice();
            // ORs in the strike-through flag so the paint's other flags are kept.
            binding.normalPrice.getPaint().setFlags(binding.normalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        binding.vipPrice.setText(vipPriceStr);
        binding.normalPrice.setText(normalPriceStr);
    }
}

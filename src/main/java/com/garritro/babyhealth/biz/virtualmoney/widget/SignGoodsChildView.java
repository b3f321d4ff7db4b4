/*
 * Shows one goods cell whose width is half the screen minus a 45 dp margin, over a square image.
 * initChildView sets that size and the click handler, and setData then binds an entry and hands
 * the size to SignGoodsUtil for image cropping. A click is ignored for fast double taps, a missing
 * entry, zero stock or no skip model; otherwise an event is logged and a skip target is opened.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetMallRecommend;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.SignGoodsChildViewBinding;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

public class SignGoodsChildView extends BaseLazyLinearlayout<SignGoodsChildViewBinding> {

    /**
     * Cells per row; it is also the divisor for the cell width.
     */
    public static final int ITEM_SIZE = 2;

    private GetMallRecommend.GoodsInfoList mGoodsInfo;

    private int mChildSize;

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getRootViewIds() {
        return R.layout.sign_goods_child_view;
    }

    @Override
    public void initChildView(View view) {
        // E.g. a 1080 px screen where 45 dp is 135 px gives (1080 - 135) / 2 = 472 px, with
        // integer division dropping the half.
        mChildSize = (ScreenUtil.getScreenWidth(mContext) - Util.dpToPixel(mContext, 45)) / ITEM_SIZE;
        UIUtil.setLinearLayoutParams(dataBinding.rootLayout, mChildSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        UIUtil.setRelativeLayoutParams(dataBinding.imageView, mChildSize, mChildSize);

        setOnClickListener(v -> {
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (mGoodsInfo != null && mGoodsInfo.getStockNum() != 0 && mGoodsInfo.getSkipModel() != null) {
                    StatisticsUtil.onGioEvent("yd_detail_click", "Content", mGoodsInfo.getName(), "From", mGoodsInfo.getLocalType());
                    // A getHasCoupon() value of exactly 1 opens the coupon page target; any other
                    // value uses the plain skip model.
                    ComponentModelUtil.openSkipFromJson(mContext, mGoodsInfo.getHasCoupon() == 1 ? mGoodsInfo.getCouponPageSkipModel() : mGoodsInfo.getSkipModel());
                }
            }
        });
    }

    public void setData(GetMallRecommend.GoodsInfoList goodsInfo) {
        mGoodsInfo = goodsInfo;
        if (mGoodsInfo != null) {
            setVisibility(VISIBLE);
            StatisticsUtil.onGioEvent("yd_detail", "Content", mGoodsInfo.getName(), "From", goodsInfo.getLocalType());

            // Stock of zero or below dims the cell to 60% and shows the no-stock marker; both are
            // reset on each call, so a reused cell drops any old state.
            boolean hasStock = mGoodsInfo.getStockNum() > 0;
            float alpha = hasStock ? 1 : 0.6f;
            dataBinding.noStockView.setVisibility(hasStock ? GONE : VISIBLE);
            dataBinding.rootLayout.setAlpha(alpha);
            dataBinding.imageView.setAlpha(alpha);
            dataBinding.contentView.setAlpha(alpha);
            dataBinding.originalPriceView.setAlpha(alpha);
            dataBinding.ydView.setAlpha(alpha);
            dataBinding.priceView.setAlpha(alpha);

            // If mChildSize is still 0, the cover URL is used uncropped.
            SignGoodsUtil.bindGoodsWithImageSize(mContext, mGoodsInfo, dataBinding.contentView, dataBinding.imageView, dataBinding.ydView, dataBinding.priceView, dataBinding.originalPriceView, mChildSize);
        } else {
            // INVISIBLE rather than GONE, so the empty slot keeps its space in the row.
            setVisibility(INVISIBLE);
        }
    }

    public SignGoodsChildView(Context context) {
        super(context);
    }

    public SignGoodsChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignGoodsChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

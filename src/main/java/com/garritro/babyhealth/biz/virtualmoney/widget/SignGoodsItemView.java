/*
 * Fills one row of goods by binding the first ITEM_SIZE entries of a list to SignGoodsChildView
 * cells in the row's root layout. The first call creates and adds the cells; later calls reuse the
 * existing ones by index, so each cell is rebound rather than recreated.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetMallRecommend;
import com.garritro.babyhealth.databinding.SignGoodsItemViewBinding;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 每行商品
 */
public class SignGoodsItemView extends BaseLazyLinearlayout<SignGoodsItemViewBinding> {

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getRootViewIds() {
        return R.layout.sign_goods_item_view;
    }

    @Override
    public void initChildView(View view) {

    }

    public void setData(List<GetMallRecommend.GoodsInfoList> goodsInfo) {
        // A list rejected by Util.getCountGreaterThanZero leaves the cells untouched, still
        // showing their earlier data.
        if (Util.getCountGreaterThanZero(goodsInfo)) {
            // existing children are reused, otherwise new ones are created and added
            boolean isNewBinding = dataBinding.root.getChildCount() > 0;

            for (int i = 0; i < SignGoodsChildView.ITEM_SIZE; i++) {
                // A shorter list pads with null, so with one entry the second cell is hidden but
                // keeps its space.
                GetMallRecommend.GoodsInfoList goods = i < goodsInfo.size() ? goodsInfo.get(i) : null;
                SignGoodsChildView child = null;
                if (isNewBinding) {
                    // Relies on the root's children at 0 to ITEM_SIZE - 1 being the cells added by
                    // the first call.
                    child = (SignGoodsChildView) dataBinding.root.getChildAt(i);
                } else {
                    child = new SignGoodsChildView(mContext);
                }

                if (child != null) {
                    child.setData(goods);
                    if (!isNewBinding) {
                        dataBinding.root.addView(child);
                    }
                }
            }
        }
    }


    public SignGoodsItemView(Context context) {
        super(context);
    }

    public SignGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

/*
 * Shows recommended goods as grid cells with an image, a name and a price, and opens a goods
 * item's link when it is tapped. With three or more goods, cells use the "more" layout. The
 * constructor measures every name at a 95dp width to find the largest line count, capped at 3, and
 * every name then uses that as its minimum lines so cells line up. With more than one column the
 * icon is made square, sized from the values given to setItemSize. Taps are logged to two
 * analytics channels.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.goods.RecommendGoodsRequest;
import com.garritro.babyhealth.api.goods.RecommendGoodsRequest.RecommendGoods;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class RecommendGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<RecommendGoods> goodsList;
    /**
     * Stays 0 with fewer than three goods, so setMinLines(0) adds no height.
     */
    private int maxLines = 0;
    private int numColumns, availableWidth, horizontalSpacing;

    public RecommendGoodsAdapter(Context context, List<RecommendGoods> list, int numColumns) {
        this.context = context;
        this.goodsList = list;
        this.numColumns = numColumns;
        if (Util.getCount(goodsList) >= 3) {
            // The cell is inflated only to borrow its name TextView's Paint, so measuring uses the
            // same font the cells show. For example, names that wrap to 1, 2 and 4 lines give
            // maxLines 4, which is then cut to 3.
            TextView nameTV = (TextView) View.inflate(context, R.layout.recommend_goods_more_item, null).findViewById(R.id.goods_name_tv);
            for (RecommendGoods goods : goodsList) {
                TextImageSpanUtil.TextParams textParams = TextImageSpanUtil.getLineMaxNumber(goods.getName(),
                        nameTV.getPaint(), Util.dpToPixel(context, 95));
                if (textParams.getLineCount() >= maxLines) {
                    maxLines = textParams.getLineCount();
                }
            }
            if (maxLines > 3) {
                maxLines = 3;
            }
        }
    }

    public List<RecommendGoods> getGoodsList() {
        return goodsList;
    }

    @Override
    public RecommendGoods getItem(int position) {
        return Util.getItem(goodsList, position);
    }

    public void setItemSize(int availableWidth, int horizontalSpacing) {
        this.availableWidth = availableWidth;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public int getCount() {
        return Util.getCount(goodsList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The default 95dp is also the crop size for the image URL when the icon is not resized,
        // that is, with one column or no layout params.
        int height = Util.dpToPixel(context, 95);
        // Chosen by the total count, the same threshold the constructor uses for measuring.
        int resId = getCount() >= 3 ? R.layout.recommend_goods_more_item : R.layout.recommend_goods_item;
        if (convertView == null) {
            convertView = View.inflate(context, resId, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.goods_icon_iv);
            holder.name = (TextView) convertView.findViewById(R.id.goods_name_tv);
            holder.price = (TextView) convertView.findViewById(R.id.price_tv);

            ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
            if (numColumns > 1 && layoutParams != null) {
                // For example, availableWidth 1000 px, 3 columns and spacing 45 px give (1000 -
                // 2*45)/3 = 303 px square. If setItemSize was never called, both values are 0 and
                // the size is 0.
                height = (availableWidth - (numColumns - 1) * horizontalSpacing) / numColumns;
                layoutParams.width = layoutParams.height = height;
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled cell already has a resized icon, so its height is reused for the image
            // crop.
            ViewGroup.LayoutParams recycledParams = holder.icon.getLayoutParams();
            if (numColumns > 1 && recycledParams != null) {
                height = recycledParams.height;
            }
        }

        final RecommendGoodsRequest.RecommendGoods goods = getItem(position);
        if (goods != null) {
            holder.name.setMinLines(maxLines);
            holder.name.setText(goods.getName());
            holder.price.setText("¥" + Util.formatFloatStripTailingZeros((float) goods.getPrice(), 2));
            // Only the first image is shown. An item with no image shows an empty icon.
            final String imgUrl = Util.getItem(goods.getImgList(), 0);
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageUtil.displayRoundImage(Util.getCropImageUrl(imgUrl, height), holder.icon, Util.dpToPixel(context, 6));
            } else {
                holder.icon.setImageDrawable(null);
            }
            // A new listener is set on every bind so it captures this position and its goods.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    // Without a skip model the tap is still counted by StatisticsUtil.onClick, but
                    // nothing opens and no goods events are logged.
                    if(TextUtils.isEmpty(goods.getSkipModel())){
                        return;
                    }
                    ComponentModelUtil.openSkipFromJson(context,goods.getSkipModel());
                    // The tag is built from the column count, for example "3个商品" for a
                    // three-column grid, not from the number of goods.
                    String title = numColumns + "个商品";
                    StatisticsUtil.onGioEvent("knowledge_detail_goods", "type", title, "adverttitle", goods.getName());
                    StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, goods.getAdGoodSource(),
                            "click", position + "", goods.getId());
                }
            });
        }

        return convertView;
    }

    public static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView price;
    }
}

/*
 * Renders a list of recommended items for a live room and reports taps through the event bus. Each
 * bind first hides the title, content, price and original-price views and resets the content
 * style. It then shows only the views that the item's type uses. Type 8 rows show the name, the
 * digest in the price slot, optional SKU text in red and a struck-through market price. Type 12
 * rows show the name and digest. Any other type shows only the cover and tag. A tap posts a
 * LiveRecommendClickEvent carrying the item and false.
 */
package com.garritro.lib.live.room.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.api.event.LiveRecommendClickEvent;
import com.garritro.lib.live.room.databinding.RecommendItemPlaybackRecommendBinding;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class LiveRecommendAdapter extends BaseRefreshAdapter<EnterLiveReq.RecommendData> {

    String pageName;
    String pageId;
    boolean showDivider;

    public LiveRecommendAdapter(Context context, String pageName, String pageId, boolean showDivider) {
        super(context);
        this.pageName = pageName;
        this.pageId = pageId;
        this.showDivider = showDivider;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated with a null parent, so layout_ attributes on the item's root
            // view are not applied from a parent.
            RecommendItemPlaybackRecommendBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.recommend_item_playback_recommend, null,
                            false);
            convertView = binding.getRoot();
            viewHolder = new ViewHolder();
            viewHolder.title = binding.title;
            viewHolder.content = binding.content;
            viewHolder.price = binding.price;
            viewHolder.originalPrice = binding.originalPrice;
            viewHolder.image = binding.image;
            viewHolder.next = binding.next;
            viewHolder.divider = binding.divider;
            viewHolder.tag = binding.tag;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final EnterLiveReq.RecommendData item = Util.getItem(items, position);
        if (item != null) {
            // Everything is hidden first because views are reused. Without this, a row would keep
            // fields that were shown for a previous item of another type.
            viewHolder.title.setVisibility(View.GONE);
            viewHolder.content.setVisibility(View.GONE);
            // The style is reapplied before the type branches, so the red SKU color set later for
            // type 8 rows is applied on top of it.
            viewHolder.content.setTextAppearance(R.style.text_color_c4);
            viewHolder.price.setVisibility(View.GONE);
            viewHolder.originalPrice.setVisibility(View.GONE);

            // A non-empty tag wins over the sort number, and with neither the tag view is hidden.
            // Example: an empty tag and a sort number of "2" show 2 on the number background.
            if (!TextUtils.isEmpty(item.getTag())) {
                viewHolder.tag.setVisibility(View.VISIBLE);
                viewHolder.tag.setText(item.getTag());
                // A failure while setting the background is printed, and binding goes on with the
                // text already set.
                try {
                    viewHolder.tag.setBackgroundResource(R.drawable.item_recommend_hot_bg);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(item.getSortNumStr())) {
                try {
                    viewHolder.tag.setBackgroundResource(R.drawable.item_recommend_num_bg);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                viewHolder.tag.setText(item.getSortNumStr());
                viewHolder.tag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tag.setVisibility(View.GONE);
            }

            int type = item.getType();
            if (type == 8) {
                viewHolder.title.setText(item.getName());
                viewHolder.title.setVisibility(View.VISIBLE);

                viewHolder.price.setText(item.getDigest());
                viewHolder.price.setVisibility(View.VISIBLE);

                if (Util.isNotEmpty(item.getSkuInfo())) {
                    viewHolder.content.setText(item.getSkuInfo());
                    viewHolder.content.setTextColor(Color.parseColor("#F76260"));
                    viewHolder.content.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.content.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(item.getMarketPrice())) {
                    viewHolder.originalPrice.setVisibility(View.GONE);
                } else {
                    // Adds the strike-through flag to the existing paint flags instead of
                    // replacing them. It is only set here, and this view is visible only in this
                    // branch.
                    viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.originalPrice.setVisibility(View.VISIBLE);
                    viewHolder.originalPrice.setText(item.getMarketPrice());
                }
            } else if (type == 12) {
                viewHolder.title.setText(item.getName());
                viewHolder.title.setVisibility(View.VISIBLE);

                viewHolder.content.setText(item.getDigest());
                viewHolder.content.setVisibility(View.VISIBLE);
            }

            ImageUtil.displayRoundImage(item.getCover(), viewHolder.image, Util.dpToPixel(context, 6));
            // The listener is replaced on every bind, so it always posts the item that the row now
            // shows.
            convertView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onItemClick(item, v)));

            // The divider is hidden under the last row, and under every row when showDivider is false.
            viewHolder.divider.setVisibility(!showDivider || position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Posts the tapped item with a false flag for whoever listens on the event bus.
     */
    private static void onItemClick(EnterLiveReq.RecommendData item, View v) {
        EventBusUtil.post(new LiveRecommendClickEvent(false, item));
    }

    /**
     * Holds the binding's views so they can be reused through the row tag.
     */
    class ViewHolder {

        TextView title;

        BaseTextView content;

        TextView price;

        TextView originalPrice;

        ImageView image;

        ImageView next;

        View divider;

        TextView tag;
    }
}

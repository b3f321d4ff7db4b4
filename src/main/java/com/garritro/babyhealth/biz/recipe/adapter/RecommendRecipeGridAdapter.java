/*
 * Adapter for a three-column grid of recommended food items. Each cell shows a square rounded
 * image whose side comes from the screen width, with the item's name underneath. A tap, guarded
 * against double clicks, optionally records a statistics event and then opens the recipe detail
 * screen for the item's id parsed as an int.
 */
package com.garritro.babyhealth.biz.recipe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

public class RecommendRecipeGridAdapter extends BaseAdapter {
    private Context context;

    private List<GetRecordHome.FoodItem> foodItems;

    private int itemWidth;

    private String statisticsEventId;

    public RecommendRecipeGridAdapter(Context context, List<GetRecordHome.FoodItem> foodItems, String statisticsEventId) {
        this.context = context;
        this.foodItems = foodItems;
        this.statisticsEventId = statisticsEventId;
        // Side length of each square cell: screen width minus 70 dp, split across three columns.
        // For example, a 1080 px screen where 70 dp is 210 px gives (1080 - 210) / 3 = 290 px.
        this.itemWidth = (ScreenUtil.getRealWidth(context) - Util.dpToPixel(context, 70)) / 3;
    }

    @Override
    public int getCount() {
        return Util.getCount(foodItems);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(foodItems, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The holder caches the image and title views, so a recycled cell skips the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.recipe_coup_grid_item, null, false);
            holder.image = convertView.findViewById(R.id.image);
            holder.title = convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetRecordHome.FoodItem foodItem = (GetRecordHome.FoodItem) getItem(position);
        if (foodItem != null) {
            // The square size is set on every bind, so recycled cells also get it.
            UIUtil.setLinearLayoutParams(holder.image, itemWidth, itemWidth);
            ImageUtil.displayImage(foodItem.getUrl(), holder.image);
            holder.title.setText(foodItem.getName());
            // The listener is replaced on every bind, so a recycled cell opens its current item
            // rather than the one it last showed.
            convertView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onItemClick(foodItem, v)));
        }
        return convertView;
    }

    private void onItemClick(GetRecordHome.FoodItem foodItem, View v) {
        // The event is recorded only when the constructor was given a non-empty event id.
        // Navigation happens either way.
        if (!TextUtils.isEmpty(statisticsEventId)) {
            StatisticsUtil.onEvent(context, statisticsEventId, "推荐宝宝辅食点击");
        }
        RouterUtil.openRecipeDetail(Util.parseInt(foodItem.getId()));
    }

    public class ViewHolder {
        public RoundCornerImageView image;

        public TextView title;
    }
}

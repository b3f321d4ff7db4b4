package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeFood;
import com.garritro.babyhealth.biz.home.HomeFoodFragment;
import com.garritro.babyhealth.biz.home.widget.HomeFoodItemView;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;

/**
 * List adapter of the food tab: each result is drawn as one HomeFoodItemView card bound to the fragment.
 * The card adds its child rows on every bind, so each row is inflated fresh.
 */
public class HomeFoodAdapter extends BaseRefreshAdapter<HomeFood.HomeFoodResult> {

    private final HomeFoodFragment fragment;

    public HomeFoodAdapter(Context context, HomeFoodFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        HomeFoodItemView itemView = (HomeFoodItemView) LayoutInflater.from(context).inflate(R.layout.home_food_item_view, parent, false);
        itemView.bindFoodData(fragment, getItem(position));
        return itemView;
    }
}

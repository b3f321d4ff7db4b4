package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeGrow;
import com.garritro.babyhealth.biz.home.HomeGrowthFragment;
import com.garritro.babyhealth.biz.home.widget.HomeGrowItemView;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;

/**
 * List adapter of the growth tab: each result is drawn as one HomeGrowItemView card bound to the fragment.
 * The card adds its child rows on every bind, so each row is inflated fresh.
 */
public class HomeGrowthAdapter extends BaseRefreshAdapter<HomeGrow.HomeGrowResult> {

    private final HomeGrowthFragment fragment;

    public HomeGrowthAdapter(Context context, HomeGrowthFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        HomeGrowItemView itemView = (HomeGrowItemView) LayoutInflater.from(context).inflate(R.layout.home_grow_item_view, parent, false);
        itemView.bindGrowData(fragment, getItem(position));
        return itemView;
    }
}

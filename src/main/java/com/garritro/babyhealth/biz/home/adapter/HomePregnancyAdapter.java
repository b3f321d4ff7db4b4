package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.home.HomeItemView;
import com.garritro.babyhealth.biz.home.HomePregnancyFragment;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;

/**
 * List adapter of the pregnancy tab: each result is drawn as one HomeItemView card bound to the fragment.
 * The card adds its child rows on every bind, so each row is inflated fresh.
 */
public class HomePregnancyAdapter extends BaseRefreshAdapter<HomeIndexRequest.HomeIndexResponseData> {

    private final HomePregnancyFragment fragment;

    public HomePregnancyAdapter(Context context, HomePregnancyFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        HomeItemView itemView = (HomeItemView) LayoutInflater.from(context).inflate(R.layout.home_pregnancy_item_view, parent, false);
        itemView.bindData(fragment, getItem(position));
        return itemView;
    }
}

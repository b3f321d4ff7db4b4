package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeToday;
import com.garritro.babyhealth.biz.home.HomeTodayFragment;
import com.garritro.babyhealth.biz.home.widget.HomeTodayItemView;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;

/**
 * List adapter of the today tab: each result is drawn as one HomeTodayItemView card bound to the fragment.
 * The card adds its child rows on every bind, so each row is inflated fresh.
 */
public class HomeTodayAdapter extends BaseRefreshAdapter<HomeToday.HomeTodayResult> {

    private final HomeTodayFragment fragment;

    public HomeTodayAdapter(Context context, HomeTodayFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        HomeTodayItemView itemView = (HomeTodayItemView) LayoutInflater.from(context).inflate(R.layout.home_today_item_view, parent, false);
        itemView.bind(fragment, getItem(position));
        return itemView;
    }
}

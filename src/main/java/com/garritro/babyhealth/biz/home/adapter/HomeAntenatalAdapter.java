package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeAntenatal;
import com.garritro.babyhealth.biz.home.HomeAntenatalCareFragment;
import com.garritro.babyhealth.biz.home.widget.HomeAntenatalCareItemView;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;

/**
 * List adapter of the antenatal-care tab: each result is drawn as one HomeAntenatalCareItemView card bound to the fragment.
 * The card adds its child rows on every bind, so each row is inflated fresh.
 */
public class HomeAntenatalAdapter extends BaseRefreshAdapter<HomeAntenatal.HomeAntenatalResult> {

    private final HomeAntenatalCareFragment fragment;

    public HomeAntenatalAdapter(Context context, HomeAntenatalCareFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        HomeAntenatalCareItemView itemView = (HomeAntenatalCareItemView) LayoutInflater.from(context).inflate(R.layout.home_antenatal_care_item_view, parent, false);
        itemView.bindData(fragment, getItem(position));
        return itemView;
    }
}

package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeNutrition;
import com.garritro.babyhealth.biz.home.HomeNutritionFragment;
import com.garritro.babyhealth.biz.home.widget.HomeNutritionItemView;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;

/**
 * List adapter of the nutrition tab: each result is drawn as one HomeNutritionItemView card bound to the fragment.
 * The card adds its child rows on every bind, so each row is inflated fresh.
 */
public class HomeNutritionAdapter extends BaseRefreshAdapter<HomeNutrition.HomeNutritionResult> {

    private final HomeNutritionFragment fragment;

    /** The card shown last; the fragment's broadcasts and teardown act on it. */
    private HomeNutritionItemView shownView;

    /** Every card bound so far; each one registered an analysis listener. */
    private final List<HomeNutritionItemView> boundViews = new ArrayList<>();

    public HomeNutritionAdapter(Context context, HomeNutritionFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        HomeNutritionItemView itemView = (HomeNutritionItemView) LayoutInflater.from(context).inflate(R.layout.home_nutrition_item_view, parent, false);
        itemView.setData(fragment, getItem(position));
        shownView = itemView;
        boundViews.add(itemView);
        return itemView;
    }

    /** Reloads the weight chart of the shown card after a weight record changed. */
    public void refresh() {
        if (shownView != null) {
            shownView.refreshWeightData();
        }
    }

    /** Detaches the bound cards from the analysis updates when the list view goes away. */
    public void release() {
        for (HomeNutritionItemView view : boundViews) {
            view.removeAnalysisListener();
        }
        boundViews.clear();
    }
}

/*
 * Shows one day's food records as time-and-content rows sorted by creation time, or an empty view
 * when there are none. Records arrive through the arguments built by newInstance and are applied
 * in onViewCreated, or later through setFoodRecords. Alongside the rows it keeps an estimated
 * content height. When the needEvent flag is set, it reports that height to an
 * OnHeightChangedListener after each row has been laid out.
 */
package com.garritro.babyhealth.biz.recipe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetFoodRecord;
import com.garritro.babyhealth.databinding.ItemRecipeFoodRecordBinding;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 辅食记录
 */
public class RecipeFoodRecordFragment extends BaseFragment {

    private final String TAG = RecipeFoodRecordFragment.class.getSimpleName();

    private LinearLayout foodRecordBody;

    private TextView emptyView;

    /**
     * Estimated height of the content in pixels. onViewCreated starts it at 60 dp, a non-empty
     * setFoodRecords call rebuilds it, and each laid-out row then adds to it.
     */
    private int contentHeight = 0;

    /**
     * Receives the running content height in pixels whenever a posted measurement completes.
     */
    public interface OnHeightChangedListener {
        void onHeightChanged(int height);
    }

    private OnHeightChangedListener heightChangedListener;

    public RecipeFoodRecordFragment() {
        contentHeight = 0;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_recipe_food_record;
    }

    /**
     * needEvent is stored as "is_selected_date" and decides whether height changes are reported to
     * the listener.
     */
    public static RecipeFoodRecordFragment newInstance(ArrayList<GetFoodRecord.FoodRecord> content, boolean needEvent) {
        RecipeFoodRecordFragment foodRecordFragment = new RecipeFoodRecordFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("content", content);
        args.putBoolean("is_selected_date", needEvent);
        foodRecordFragment.setArguments(args);
        return foodRecordFragment;
    }

    /**
     * Returns the estimate as it stands. Right after setFoodRecords it does not yet include the
     * per-row line heights, which are added only once the posted runnables run.
     */
    public int getContentHeight() {
        return contentHeight;
    }

    public void setOnHeightChangedListener(OnHeightChangedListener listener) {
        this.heightChangedListener = listener;
    }

    public void setFoodRecords(ArrayList<GetFoodRecord.FoodRecord> foodRecords, boolean needEvent) {
        // Before onViewCreated has found the views, the call does nothing.
        if (foodRecordBody != null) {
            if (Util.getCount(foodRecords) > 0) {
                // Sorts the caller's list in place, oldest creation time first.
                Collections.sort(foodRecords, (r1, r2) -> {
                    return Util.longCompare(r1.getCreateTime(), r2.getCreateTime());
                });

                foodRecordBody.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(foodRecordBody, View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                // Old rows are removed so that repeated calls replace the list rather than append
                // to it.
                foodRecordBody.removeAllViews();

                // The base estimate is 25 dp per record, and at least 25 dp. For example, 3
                // records where 25 dp is 50 px start at 150 px.
                int minItemHeight = Util.dpToPixel(activity, 25);
                contentHeight = Math.max(minItemHeight, Util.getCount(foodRecords) * minItemHeight);
                for (int i = 0; i < foodRecords.size(); i++) {
                    GetFoodRecord.FoodRecord foodRecord = Util.getItem(foodRecords, i);
                    if (foodRecord != null) {
                        ItemRecipeFoodRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_recipe_food_record, null, false);
                        binding.timeText.setText(DateTimeUtil.formatHourMin(foodRecord.getCreateTime()));
                        binding.contentText.setText(foodRecord.getMaterial());

                        foodRecordBody.addView(binding.getRoot());

                        // Line counts are known only after layout, so each row adds its line count
                        // times 20 dp later. A 2-line row at 2 px per dp adds 80 px, and the
                        // listener is called once per row with the running total.
                        binding.contentText.post(() -> {
                            int currentItemHeight = binding.contentText.getLineCount() * Util.dpToPixel(activity, 20);
                            contentHeight += currentItemHeight;
                            if (needEvent && heightChangedListener != null) {
                                heightChangedListener.onHeightChanged(contentHeight);
                            }
                        });
                    }
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                foodRecordBody.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(foodRecordBody, View.GONE);

                // The empty case reports a fixed 60 dp height and leaves contentHeight unchanged.
                emptyView.post(() -> {
                    if (needEvent && heightChangedListener != null) {
                        heightChangedListener.onHeightChanged(Util.dpToPixel(activity, 60));
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        foodRecordBody = view.findViewById(R.id.food_record_body);
        emptyView = view.findViewById(R.id.empty_view);

        // 60 dp is the starting height, before any records are applied.
        contentHeight = Util.dpToPixel(activity, 60);

        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<GetFoodRecord.FoodRecord> foodRecords = bundle.getParcelableArrayList("content");
            boolean needNotify = bundle.getBoolean("is_selected_date");
            // Records in the arguments are applied as soon as the views exist.
            setFoodRecords(foodRecords, needNotify);
        }
    }
}

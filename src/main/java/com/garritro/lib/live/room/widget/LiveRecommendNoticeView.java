/*
 * Vertical layout that shows live notices in a list, or an empty-state view when there is nothing
 * to show. The constructor builds the list, attaches the adapter from the overridable getAdapter,
 * then adds the hidden empty view. updateData switches visibility between the two children and
 * adds notices to the adapter.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.adapter.LiveRecommendNoticeAdapter;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseListView;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 公告
 */

public class LiveRecommendNoticeView extends BaseLinearLayout {

    /**
     * Context kept for getAdapter, which runs inside the constructor.
     */
    protected Context context;
    protected LiveRecommendNoticeAdapter refreshAdapter;
    protected View noDataView;
    protected BaseListView listView;

    public LiveRecommendNoticeView(Context context) {
        this(context, null);
    }

    public LiveRecommendNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecommendNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // The list is created in code and its dividers are removed by setting their height to 0.
        listView = new BaseListView(context);
        listView.setDividerHeight(0);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(params);
        addView(listView);

        // getAdapter runs during construction, so a subclass override runs before that subclass's
        // own field initializers.
        refreshAdapter = getAdapter();
        // With a null adapter, updateData only toggles visibility and shows no items.
        if (refreshAdapter != null) {
            listView.setAdapter(refreshAdapter);
        }


        // Inflated with no parent, so the root layout params in the XML are not applied, and
        // addView gives it this layout's default params.
        noDataView = LayoutInflater.from(context).inflate(R.layout.live_no_recommend_view, null);
        addView(noDataView);
        // Stays hidden until updateData receives an empty or null list.
        noDataView.setVisibility(View.GONE);
    }


    protected LiveRecommendNoticeAdapter getAdapter() {
        return new LiveRecommendNoticeAdapter(context);
    }


    /**
     * Items are appended, not replaced. Null or empty input hides the list and shows the empty
     * view; non-empty input shows the list and hides the empty view.
     */
    public void updateData(List<EnterLiveReq.NoticeData> items) {
        // An empty call does not clear the adapter; after three notices and then an empty list,
        // the three stay in the adapter while the list is hidden.
        if (Util.getCountGreaterThanZero(items)) {
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            if (refreshAdapter != null) {
                refreshAdapter.addItems(items);
                refreshAdapter.notifyDataSetChanged();
            }
        } else {
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}

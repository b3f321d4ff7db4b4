/*
 * Shows a vertical list of recommended live items, with a no-data view in its place when the list
 * is empty. The three-argument constructor builds both children. updateData then installs a fresh
 * adapter and records in mHasData whether any items exist. updateAnswerData reads that flag, so it
 * depends on updateData having run first: with data the answer card becomes a list header, and
 * without it the card replaces every child. Clicks on the card post a LiveRecommendClickEvent
 * through the event bus.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.adapter.LiveRecommendAdapter;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.api.event.LiveRecommendClickEvent;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseListView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

/**
 * 推荐列表 view
 */
public class LiveRecommendView extends BaseLinearLayout {
    protected Context context;
    protected BaseRefreshAdapter refreshAdapter;
    protected BaseListView listView;
    protected View noDataView;

    protected boolean mHasData;

    protected String mLiveId;

    protected String mLiveName;

    /**
     * Called on each updateData that has items, so the adapter gets the live id and name current
     * at that moment. Subclasses can override it to supply another adapter, and a null return
     * leaves the list without a new adapter.
     */
    protected BaseRefreshAdapter<EnterLiveReq.RecommendData> getAdapter(boolean isH5) {
        return new LiveRecommendAdapter(context, mLiveId, mLiveName, isH5);
    }

    /**
     * The chained constructor runs first, so the id and name are stored only after the children
     * exist; they take effect when updateData later builds the adapter.
     */
    public LiveRecommendView(Context context, String liveId, String liveName) {
        this(context, (AttributeSet) null);
        mLiveId = liveId;
        mLiveName = liveName;
    }

    public LiveRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);

        listView = new BaseListView(context);
        listView.setDividerHeight(0);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(params);
        addView(listView);

        // Inflated without a parent and added after the list, so it sits below the list in the
        // vertical layout and stays hidden until updateData receives an empty list.
        noDataView = LayoutInflater.from(context).inflate(R.layout.live_no_recommend_view, null);
        addView(noDataView);
        noDataView.setVisibility(GONE);
    }

    public void setLiveId(String liveId) {
        mLiveId = liveId;
    }

    public void setLiveName(String liveName) {
        mLiveName = liveName;
    }

    /**
     * 添加答案数据
     */
    public void updateAnswerData(EnterLiveReq.RecommendData data) {
        if (listView != null && data != null) {
            View headView = LayoutInflater.from(context).inflate(R.layout.live_hint_answer_pop_layout, null);
            if (headView != null) {
                // With data the card scrolls as the list's first row. Without data, every child,
                // including the list and the no-data view, is removed and the card becomes the
                // only child.
                if (mHasData) {
                    listView.addHeaderView(headView);
                } else {
                    removeAllViews();
                    addView(headView, 0);
                }
                headView.findViewById(R.id.live_answer_tv).setVisibility(GONE);
                headView.findViewById(R.id.live_line_v).setVisibility(View.INVISIBLE);
                // The divider under the card shows only when list rows follow it.
                headView.findViewById(R.id.live_answer_divider).setVisibility(mHasData ? View.VISIBLE : View.INVISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headView.findViewById(R.id.live_answer_root).getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                ((TextView) headView.findViewById(R.id.live_answer_title_tv)).setText(data.getName());
                ((TextView) headView.findViewById(R.id.live_answer_content_tv)).setText(data.getDigest());
                ImageUtil.displayRoundImage(Util.getCropImageUrl(data.getCover(), Util.dpToPixel(context, 64)),
                        (ImageView) headView.findViewById(R.id.live_answer_icon_iv), Util.dpToPixel(context, 6));
                headView.setOnClickListener(new WithoutDoubleClickCheckListener(
                        v -> EventBusUtil.post(new LiveRecommendClickEvent(false, data))));
            }
        }
    }

    public void updateData(List<EnterLiveReq.RecommendData> list, boolean isH5) {
        if (Util.getCountGreaterThanZero(list)) {
            mHasData = true;
            listView.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
            // A new adapter is created on every call, so items from earlier calls are not carried
            // over.
            refreshAdapter = getAdapter(isH5);
            if (refreshAdapter != null) {
                listView.setAdapter(refreshAdapter);
            }
            if (refreshAdapter != null) {
                refreshAdapter.addItems(list);
                refreshAdapter.notifyDataSetChanged();
            }
        } else {
            mHasData = false;
            listView.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
        }
    }
}

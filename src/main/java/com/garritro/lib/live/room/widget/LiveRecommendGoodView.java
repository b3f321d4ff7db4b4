/*
 * Recommendation view for goods; it only supplies the list adapter, built from the live id, live
 * name and child-list flag held by LiveRecommendView.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.live.room.adapter.LiveRecommendGoodAdapter;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;

public class LiveRecommendGoodView extends LiveRecommendView {

    public LiveRecommendGoodView(Context context, String liveId, String liveName) {
        super(context, liveId, liveName);
    }

    public LiveRecommendGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRecommendGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseRefreshAdapter<EnterLiveReq.RecommendData> getAdapter(boolean isChildList) {
        // Unlike the image variant, this adapter receives the isChildList flag.
        return new LiveRecommendGoodAdapter(context, mLiveId, mLiveName, isChildList);
    }

}

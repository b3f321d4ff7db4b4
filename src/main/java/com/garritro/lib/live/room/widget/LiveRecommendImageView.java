/*
 * Recommendation view for images; it only supplies the list adapter, built from the live id and
 * live name held by LiveRecommendView.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.live.room.adapter.LiveRecommendImageAdapter;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;

public class LiveRecommendImageView extends LiveRecommendView {

    public LiveRecommendImageView(Context context) {
        this(context, null);
    }

    public LiveRecommendImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecommendImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveRecommendImageView(Context context, String liveId, String liveName) {
        super(context, liveId, liveName);
    }

    @Override
    protected BaseRefreshAdapter getAdapter(boolean isChildList) {
        // The isChildList flag is ignored, and the adapter is returned as a raw BaseRefreshAdapter
        // type.
        return new LiveRecommendImageAdapter(context, mLiveId, mLiveName);
    }

}

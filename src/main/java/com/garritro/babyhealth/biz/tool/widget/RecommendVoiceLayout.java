/*
 * A grid that shows album entries in three columns through a RecommendVoiceAdapter. initAlbumsView
 * builds the adapter, spacing and cell sizing, and getAlbums reads the list back through that
 * adapter.
 */
package com.garritro.babyhealth.biz.tool.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.babyhealth.api.babylisten.AlbumBean;
import com.garritro.babyhealth.biz.tool.adapter.RecommendVoiceAdapter;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class RecommendVoiceLayout extends CompleteGridView {

    private RecommendVoiceAdapter mVoiceAdapter;

    private int mColumns = 3;

    public RecommendVoiceLayout(Context context) {
        this(context, null);
    }

    public RecommendVoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendVoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<AlbumBean> getAlbums() {
        // Returns null until initAlbumsView has run with a non-null list.
        return mVoiceAdapter != null ? mVoiceAdapter.getAlbums() : null;
    }

    /**
     * A null list leaves the current adapter and columns untouched. Each non-null call replaces
     * the adapter with a new one.
     */
    public void initAlbumsView(List<AlbumBean> albums) {
        if(albums != null) {
            setNumColumns(mColumns);
            mVoiceAdapter = new RecommendVoiceAdapter(getContext(), albums, mColumns);
            setAdapter(mVoiceAdapter);

            int voiceItemSpacing = Util.dpToPixel(getContext(), 15); // 每个item之间的间距为15

            setHorizontalSpacing(voiceItemSpacing);

            // Cell sizing is skipped while the view has no layout params, so the adapter then
            // keeps its own default size.
            if(getLayoutParams() != null) {
                // Available width is the screen width minus this view's horizontal padding and a
                // further 30dp, which is then split across the columns and gaps.
                int width = ScreenUtil.getScreenWidth(getContext()) - getPaddingLeft() - getPaddingRight() - Util.dpToPixel(getContext(), 30);
                mVoiceAdapter.setGridSize(width, voiceItemSpacing);
            }
        }
    }

}

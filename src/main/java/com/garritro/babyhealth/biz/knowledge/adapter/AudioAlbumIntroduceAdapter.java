/*
 * Binds an audio album's introduction data into list rows. Each row whose inflated root is an
 * AudioAlbumIntroduceItemView is filled from the row's response item, along with the owning
 * fragment and album id given at construction. The adapter keeps every such item view it creates,
 * so the owner can tear them all down in one call through releaseItemView.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetAudioTopice;
import com.garritro.babyhealth.biz.knowledge.widget.AudioAlbumIntroduceFragment;
import com.garritro.babyhealth.biz.knowledge.widget.AudioAlbumIntroduceItemView;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;

/**
 * @ClassName AudioAlbumIntroduceAdapter
 * @PackageName com.garritro.babyhealth.biz.knowledge.adapter
 * @Description 音频专辑简介的 adapter
 */
public class AudioAlbumIntroduceAdapter extends BaseRefreshAdapter<GetAudioTopice.GetAudioTopiceResponse> {

    private Context adapterContext;

    /**
     * 简介的Fragment
     */
    private AudioAlbumIntroduceFragment introduceFragment;
    /**
     * 已经加载过简介
     */
    private boolean introduceLoaded = false;
    /**
     * all inflated item views
     */
    private final List<AudioAlbumIntroduceItemView> introduceItemViews = new ArrayList<>();
    /**
     * album id
     */
    private int albumId;

    /**
     * The fragment and album id are stored once and handed unchanged to fillData for every row.
     */
    public AudioAlbumIntroduceAdapter(final Context context, final AudioAlbumIntroduceFragment introduceFragment, final int albumId) {
        super(context);
        this.adapterContext = context;
        this.introduceFragment = introduceFragment;
        this.albumId = albumId;
    }

    @Override
    public View getContentView(final int position, final View convertView, final ViewGroup parent) {
        // convertView is ignored and a new view is inflated on each call, so introduceItemViews
        // grows by one per bound row until releaseItemView empties it.
        final View contentView = LayoutInflater.from(adapterContext).inflate(R.layout.audio_album_introduce_item_view, parent, false);
        if (contentView instanceof AudioAlbumIntroduceItemView) {
            // Every inflated item view is kept, so releaseItemView destroys all of them.
            AudioAlbumIntroduceItemView introduceItemView = (AudioAlbumIntroduceItemView) contentView;
            introduceItemViews.add(introduceItemView);
            introduceItemView.fillData(introduceFragment, getItem(position), albumId);
        }
        // The invalidate is queued on the view's handler instead of running now, so the redraw
        // happens after this call returns and the row has been attached.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                contentView.invalidate();
            }
        });
        return contentView;
    }

    /**
     * 释放 ItemView
     */
    public void releaseItemView() {
        for (AudioAlbumIntroduceItemView itemView : introduceItemViews) {
            itemView.destroy();
        }
        // Clearing drops the references, so a later release does not destroy the same views twice.
        introduceItemViews.clear();
    }

}

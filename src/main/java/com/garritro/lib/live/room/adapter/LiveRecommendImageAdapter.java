/*
 * Fills a list of recommended images for one live room. Each row shows a cover image, and tapping
 * it logs an analytics event tagged with the room's id and name, then opens a single-photo preview
 * of that cover. Rows are inflated from a data-binding layout and reused through a ViewHolder kept
 * as the view's tag. Every row except the last shows a divider.
 */
package com.garritro.lib.live.room.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.databinding.RecommendItemPlaybackImageBinding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class LiveRecommendImageAdapter extends BaseRefreshAdapter<EnterLiveReq.RecommendData> {

    /**
     * liveId and liveName are kept only to tag the click analytics event in onRecommendImageClick.
     */
    public LiveRecommendImageAdapter(Context context, String liveId, String liveName) {
        super(context);
        this.contentId = liveId;
        this.contentTitle = liveName;
    }


    @Override
    public View getContentView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no view to recycle, and the holder is stored as the
        // tag so the else branch can read it back.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            RecommendItemPlaybackImageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.recommend_item_playback_image, null, false);
            convertView = binding.getRoot();
            viewHolder = new ViewHolder();
            viewHolder.imageView = binding.imageView;
            viewHolder.divider = binding.divider;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final EnterLiveReq.RecommendData imageData=Util.getItem(items,position);

        // Rows with no item or no cover have their image and listener cleared, because a recycled
        // view would otherwise still show and open the previous row's cover.
        if(imageData!=null&&!TextUtils.isEmpty(imageData.getCover())) {
            ImageUtil.displayImage(imageData.getCover(), viewHolder.imageView);
            viewHolder.imageView.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onRecommendImageClick(imageData, view)));
        } else {
            viewHolder.imageView.setImageDrawable(null);
            viewHolder.imageView.setOnClickListener(null);
        }
        // Only the last row hides its divider: with 3 items, position 2 gets GONE and positions 0
        // and 1 get VISIBLE.
        int visibility = (position == getCount() - 1) ? View.GONE : View.VISIBLE;
        viewHolder.divider.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(viewHolder.divider, visibility);


        return convertView;
    }

    /**
     * The cover URL serves as the analytics induce title and as the image opened in the preview.
     */
    private void onRecommendImageClick(EnterLiveReq.RecommendData imageData, View view) {
        StatisticsUtil.onGioEvent("live_reference", "type","图片","contentID",contentId,"contenttitle",contentTitle,"inducetitle",imageData.getCover());
        RouterUtil.openPhotoPreviewSingle(imageData.getCover());
    }

    class ViewHolder {
        ImageView imageView;
        View divider;
    }

    String contentId;
    String contentTitle;
}

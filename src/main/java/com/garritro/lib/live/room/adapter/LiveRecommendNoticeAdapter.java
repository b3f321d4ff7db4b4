/*
 * Shows a list of notices, each row with its text and a publish time that Util.getPublishTime
 * builds from the notice's createAt value. Views are reused through a ViewHolder kept in the row's
 * tag, and the divider is hidden only on the last row.
 */
package com.garritro.lib.live.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.databinding.RecommendItemPlaybackNoticeBinding;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class LiveRecommendNoticeAdapter extends BaseRefreshAdapter<EnterLiveReq.NoticeData> {

    public LiveRecommendNoticeAdapter(Context context) {
        super(context);
    }


    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The row is inflated with a null parent, and the holder is stored as the tag that the
        // recycling branch below reads back.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            RecommendItemPlaybackNoticeBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.recommend_item_playback_notice, null, false);
            convertView = binding.getRoot();
            viewHolder = new ViewHolder();
            viewHolder.contentView = binding.noticeText;
            viewHolder.timeView = binding.noticeDetailText;
            viewHolder.divider = binding.divider;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        EnterLiveReq.NoticeData item=Util.getItem(items,position);
        // Text, time and divider are updated only when the item is not null.
        if(item!=null){
            viewHolder.contentView.setText(item.getContent());
            viewHolder.timeView.setText(Util.getPublishTime(item.getCreateAt()));

            // With 4 notices, position 3 hides its divider and positions 0 to 2 show it.
            int visibility = (position == getCount() - 1) ? View.GONE : View.VISIBLE;
            viewHolder.divider.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(viewHolder.divider, visibility);
        }

        return convertView;
    }

    class ViewHolder {
         TextView contentView;
         TextView timeView;
         View divider;
    }
}

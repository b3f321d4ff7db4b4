/*
 * Adapter for the player's playlist that renders each audio entry as a row with a title, a playing
 * indicator and a divider line. getContentView reuses recycled rows through a ViewHolder kept in
 * the view's tag, styles the row from the item's playing flag, and hides the divider on the last
 * row.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetAudiolist;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ImageUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class PlayListViewAdapter extends BaseRefreshAdapter<GetAudiolist.ListAudioVO> {

    public PlayListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when none is recycled; otherwise the holder cached in the tag
        // is reused. This relies on every position using the same row layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.player_control_playlist, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.title);
            viewHolder.playingIconView = convertView.findViewById(R.id.playing);
            viewHolder.lineView = convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetAudiolist.ListAudioVO listItem = getItem(position);
        // A null item leaves the recycled row's old title, icon and colour in place, because
        // nothing is reset in that case.
        if (listItem != null) {
            viewHolder.titleView.setText(listItem.getTitle());
            // The playing flag drives three things together: the icon's visibility, loading the
            // playing drawable into it, and a title colour of c8 instead of white.
            viewHolder.playingIconView.setVisibility(listItem.isPlaying() ? View.VISIBLE : View.GONE);
            if (listItem.isPlaying()) {
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.playlist_playing), viewHolder.playingIconView);
            }
            viewHolder.titleView.setTextColor(context.getResources().getColor(listItem.isPlaying() ? R.color.c8 : R.color.white));
        }
        // For a list of 5 items, positions 0 to 3 show the divider and position 4 hides it. This
        // runs for null items too.
        int lineVisibility = position == getCount() - 1 ? View.GONE : View.VISIBLE;
        viewHolder.lineView.setVisibility(lineVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.lineView, lineVisibility);
        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        ImageView playingIconView;
        View lineView;
    }


}

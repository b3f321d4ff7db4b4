/*
 * Builds rows for the album ranking list on BaseRefreshAdapter, which supplies items through
 * getItem. Each row shows either a badge or a number for its rank, plus a rounded cover, title,
 * track count and play count. Views are looked up once and kept in a ViewHolder tag for reuse. A
 * tap opens the album detail route for that row's album.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.AlbumRankApi;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BabyListenRankAdapter extends BaseRefreshAdapter<AlbumRankApi.AlbumRanksBean> {
    public BabyListenRankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated and its views are looked up once; a recycled row reads its holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_songs_rank, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.rankImage = (ImageView) convertView.findViewById(R.id.songs_rank_iv);
            viewHolder.songIcon = (ImageView) convertView.findViewById(R.id.songs_icon_iv);
            viewHolder.sortText = (TextView) convertView.findViewById(R.id.sort_tv);
            viewHolder.title = (TextView) convertView.findViewById(R.id.songs_title_tv);
            viewHolder.albumCount = (TextView) convertView.findViewById(R.id.songs_album_count_tv);
            viewHolder.playCount = (TextView) convertView.findViewById(R.id.songs_play_count_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AlbumRankApi.AlbumRanksBean item = getItem(position);

        if (item != null) {
            // Ranks 1 to 3 get a badge drawable and ranks above 3 get their number as text; the
            // next lines toggle which of the two is visible.
            int sort = item.getSortNum();
            if (sort == 1) {
                viewHolder.rankImage.setImageResource(R.drawable.ranking_no_1);
            } else if (sort == 2) {
                viewHolder.rankImage.setImageResource(R.drawable.ranking_no_2);
            } else if (sort == 3) {
                viewHolder.rankImage.setImageResource(R.drawable.ranking_no_3);
            } else if (sort > 3) {
                viewHolder.sortText.setText(sort + "");
            }
            // Example: rank 5 hides the badge and shows "5"; rank 2 shows the second badge and
            // hides the text.
            viewHolder.rankImage.setVisibility(sort > 3 ? View.GONE : View.VISIBLE);
            viewHolder.sortText.setVisibility(sort > 3 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.sortText, sort > 3 ? View.VISIBLE : View.GONE);
            viewHolder.title.setText(item.getAlbumTitle());
            viewHolder.albumCount.setText(item.getIncludeTrackCount() + "首");
            viewHolder.playCount.setText(item.getPlayCount() + "播放");
        }
        // Cover is requested cropped to 64dp and drawn with 6dp rounded corners.
        ImageUtil.displayRoundImage(
                Util.getCropImageUrl(item.getCoverImg(), Util.dpToPixel(context, 64)),
                viewHolder.songIcon,
                Util.dpToPixel(context, 6)
        );

        // A fresh listener on each bind captures this row's item, so a recycled row opens the
        // right album.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Statistics are recorded before the double-tap check, so repeated taps are still
                // counted.
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id", item.getAlbumId()));
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView rankImage;

        ImageView songIcon;

        TextView sortText;

        TextView title;

        TextView albumCount;

        TextView playCount;
    }
}

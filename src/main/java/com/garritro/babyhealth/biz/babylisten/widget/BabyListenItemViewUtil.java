/*
 * Static helpers that build and fill album rows in two steps. inflateItemView inflates the row
 * once, keeps its child views in a ViewHolder stored as the view's tag and fixes the row height.
 * bindItemView fills a holder with cover, texts, track count and the play button's listener.
 * inflateItemView returns only the view, so the caller has to read the holder back with getTag
 * before it calls bindItemView. ViewHolder has package access, so only code in this package can
 * pass one.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BabyListenItemViewUtil {

    static class ViewHolder {
        RelativeLayout layout;
        RoundCornerImageView cover;
        View albumInfo;
        TextView albumCount;
        TextView name;
        TextView desc;
        View playButton;
    }

    public static View inflateItemView(Context context, int position, View convertView, ViewGroup parent) {
        // A recycled view is returned untouched, with its existing holder still in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.record_item_babytt, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.tt_layout);
            holder.cover = (RoundCornerImageView) convertView.findViewById(R.id.tt_cover);
            holder.albumInfo = convertView.findViewById(R.id.album_info_view);
            holder.albumCount = (TextView) convertView.findViewById(R.id.tt_album_view);
            holder.name = (TextView) convertView.findViewById(R.id.tt_name);
            holder.desc = (TextView) convertView.findViewById(R.id.tt_desc);
            holder.playButton = convertView.findViewById(R.id.tt_play);
            if (holder.layout.getLayoutParams() != null) {
                // Row height of 125dp is applied only when the row is first inflated.
                holder.layout.getLayoutParams().height = Util.dpToPixel(context, 125);
            }
            convertView.setTag(holder);
        }

        return convertView;
    }

    public static void bindItemView(Context context, ViewHolder holder, String id, String coverImg, CharSequence albumTitle, CharSequence name, int includeTrackCount, WithoutDoubleClickCheckListener listener) {

        // The same 95dp size is used for the crop request and the cover's layout size, so the
        // image fits its frame.
        int imgSize = Util.dpToPixel(context, 95);
        ImageUtil.displayImage(Util.getCropImageUrl(coverImg, imgSize), holder.cover);

        holder.name.setText(albumTitle);
        holder.desc.setText(name);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.cover.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = layoutParams.width = imgSize;
        }

        RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams)holder.desc.getLayoutParams();
        if (descParams != null) {
            // Clearing LEFT_OF (0 means no anchor) and aligning to the parent's right edge lets
            // the description run to the right edge instead of stopping beside a sibling.
            descParams.getRules()[RelativeLayout.LEFT_OF] = 0;
            descParams.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = RelativeLayout.TRUE;
        }

        holder.albumCount.setText(includeTrackCount + "首");
        holder.albumInfo.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.albumInfo, View.VISIBLE);
        ShapeUtil.setLinearGradientBackground(holder.albumInfo, 6, new int[]{0x00000000, 0x26000000, 0x4C000000}, true);
        // Storing the id on the play button lets one shared listener tell which album was tapped.
        holder.playButton.setTag(id);
        holder.playButton.setOnClickListener(listener);
    }
}

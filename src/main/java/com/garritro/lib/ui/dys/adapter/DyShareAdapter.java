/*
 * Renders share-platform cells, leaving data and settings to ShareAdapter and overriding only the
 * cell view and the item id. Each cell shows the platform's icon and name from ShareUtil. It uses
 * the inherited iconColored flag and textAppearanceStyle.
 */
package com.garritro.lib.ui.dys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garritro.babyhealth.biz.share.adapter.ShareAdapter;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ShareUtil;

import java.util.ArrayList;

public class DyShareAdapter extends ShareAdapter {
    public DyShareAdapter(Context context, ArrayList<SharePlatform> mPlatformList, int itemSize) {
        super(context, mPlatformList, itemSize);
    }

    public DyShareAdapter(Context context, ArrayList<SharePlatform> mPlatformList) {
        super(context, mPlatformList);
    }

    public DyShareAdapter(Context context, ArrayList<SharePlatform> mPlatformList, boolean discount) {
        super(context, mPlatformList, discount);
    }

    /**
     * Gives the grid one column per platform so all platforms sit in one row. The list must be
     * non-null because its size is read here.
     */
    public DyShareAdapter(Context context, CompleteGridView view, ArrayList<SharePlatform> mPlatformList, int itemSize) {
        super(context, mPlatformList, itemSize);
        view.setNumColumns(mPlatformList.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The holder is filled only on first inflation. The text appearance is set once
            // because recycled cells keep it.
            convertView = LayoutInflater.from(context).inflate(R.layout.dy_share_item_view, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.share_btn_icon);
            holder.title = (BaseTextView) convertView.findViewById(R.id.share_btn_title);
            holder.title.setTextAppearance(textAppearanceStyle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SharePlatform sp = getItem(position);
        // iconColored decides which icon variant ShareUtil returns for the platform.
        holder.icon.setImageResource(ShareUtil.getPlatformImage(sp, iconColored));
        holder.title.setText(ShareUtil.getPlatformName(sp));
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;

        BaseTextView title;
    }
}

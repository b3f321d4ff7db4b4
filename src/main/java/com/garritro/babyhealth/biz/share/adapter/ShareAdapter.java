/*
 * Supplies a grid of share platforms. Each cell shows an icon and a name that ShareUtil looks up
 * for its platform. Cells are sized as squares so three fit across the screen. The constructor
 * passes the given list through ShareUtil.removeUnsetupAppSharePlatform and then keeps that same
 * list object, so getCount, getItem and getView all read the filtered list.
 */
package com.garritro.babyhealth.biz.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;

import java.util.ArrayList;

/**
 *
 * Delegator of share grid view
 * 
 */
public class ShareAdapter extends BaseAdapter {

    private ArrayList<SharePlatform> platforms;

    /**
     * Passed to ShareUtil.getPlatformImage to pick the colored or plain icon; the two shorter
     * constructors always leave it false.
     */
    protected boolean iconColored;
    
    /**
     * Side length in pixels of each square cell; if it stays 0, inflated cells keep their layout's
     * own size.
     */
    private int itemSize = 0;

    public Context context;

    /**
     * Applied to each title view when it is first inflated; recycled views keep the style they
     * were given.
     */
    protected int	textAppearanceStyle= R.style.text_color_c4;

    public ShareAdapter(Context context, final ArrayList<SharePlatform> platforms,
                               final boolean iconColored) {
        // The cell size is the screen width minus four grid gaps, divided by three. For example, a
        // width of 1080 and a gap of 30 give (1080 - 120) / 3 = 320.
        this.context = context;

        //3 per line, four spaces around them
        itemSize = (ScreenUtil.getScreenWidth(context) - (int)context.getResources().getDimension(R.dimen.home_grid_space) * 4) / 3;

        // The filter runs on the caller's list before it is stored, so the caller sees the same
        // list the grid shows.
        ShareUtil.removeUnsetupAppSharePlatform(platforms);
        this.platforms = platforms;
        this.iconColored = iconColored;
    }

    /**
     * Chains through the style constructor, which ends up with uncolored icons and the
     * text_color_c4 style.
     */
    public ShareAdapter(Context context, final ArrayList<SharePlatform> platforms) {
        this(context, platforms, R.style.text_color_c4);
    }

    /**
     * Builds with uncolored icons first, then replaces the default text style.
     */
    public ShareAdapter(Context context, final ArrayList<SharePlatform> platforms, int textAppearanceStyle) {
        this(context, platforms, false);
        this.textAppearanceStyle = textAppearanceStyle;
    }

    @Override
    public SharePlatform getItem(int position) {
        // Returns null only when the list is empty; a position past the end of a non-empty list
        // still throws from ArrayList.get.
        if (isEmpty())
            return null;

        return platforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return platforms.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.share_grid_item, null);
            // Square params are only applied when a size was computed; recycled views already
            // carry them.
            if (itemSize != 0) {
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        itemSize, itemSize);
                params.height=params.width=itemSize;
                convertView.setLayoutParams(params);
            }

            holder = new ViewHolder();
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.share_btn_icon);
            holder.titleView = (BaseTextView) convertView
                    .findViewById(R.id.share_btn_title);
            // The text appearance is set once per inflated view, which works because the style is
            // fixed for each adapter.
            holder.titleView.setTextAppearance(textAppearanceStyle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both the icon and the title are rebound on every call, because a recycled view still
        // shows its previous platform.
        final SharePlatform platform = getItem(position);

        holder.iconView.setImageResource(ShareUtil.getPlatformImage(platform, iconColored));
        holder.titleView.setText(ShareUtil.getPlatformName(platform));

        return convertView;
    }

    static class ViewHolder {
        ImageView iconView;
        BaseTextView titleView;
    }
}

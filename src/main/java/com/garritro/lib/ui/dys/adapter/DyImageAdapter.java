/*
 * Shows URL strings as square thumbnails in a DyCompleteGridView with three columns. The
 * constructor sets the grid's columns, spacing and width from the screen width and dimension
 * resources, and derives one thumbnail side length. getView applies that size to each new cell and
 * loads a cropped image for the cell's URL.
 */
package com.garritro.lib.ui.dys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyCompleteGridView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class DyImageAdapter extends BaseAdapter {
    private Context context;

    private List<String> urls;

    /**
     * Side length in pixels of every thumbnail, fixed once in the constructor.
     */
    private int imageSize;

    public DyImageAdapter(Context context, DyCompleteGridView gridView, List<String> list) {
        this.context = context;
        this.urls = list;

        gridView.setNumColumns(3);
        float gap = this.context.getResources().getDimension(R.dimen.list_grid_gap);
        float margin = this.context.getResources().getDimension(R.dimen.dy_grid_horizontal_margin);
        // Screen width minus the horizontal margin on both sides.
        float availableWidth = this.context.getResources().getDisplayMetrics().widthPixels - margin * 2;
        float delta = (availableWidth - gap * 2);
        // The cast binds before the division, so delta is truncated and then integer-divided. E.g.
        // screen 1080, margin 30 and gap 6 give availableWidth 1020, delta 1008 and imageSize 336.
        imageSize = (int) delta / 3;
        int intGap = (int) gap;
        gridView.setVerticalSpacing(intGap);
        gridView.setHorizontalSpacing(intGap);
        if (gridView.getLayoutParams() != null) {
            // The grid is narrowed to availableWidth only when it already has layout params.
            gridView.getLayoutParams().width = (int) availableWidth;
        }
    }

    @Override
    public int getCount() {
        return Util.getCount(urls);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(urls, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the layout root's parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.dy_multi_image_grid, parent, false);
            holder = new ViewHolder();
            holder.root = convertView.findViewById(R.id.photo_root);
            holder.thumbnail = convertView.findViewById(R.id.thumbnail);
            // The square size is applied only on first inflation. Recycled cells keep it because
            // imageSize never changes after construction.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
            if (params != null) {
                params.width = imageSize;
                params.height = imageSize;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.thumbnail.setVisibility(View.VISIBLE);
        String url = (String) getItem(position);

        // No image is requested for a null or empty URL.
        if (!TextUtils.isEmpty(url)) {
            holder.thumbnail.setTag(url);
            // Asks for a crop of imageSize by imageSize and shows load_start while it loads.
            ImageUtil.displayImage(Util.getCropImageUrl(url, imageSize, imageSize), holder.thumbnail, R.drawable.load_start);
        }

        return convertView;
    }


    static class ViewHolder {
        View root;

        ImageView thumbnail;
    }
}

/*
 * Fills a three-column image strip inside a CompleteGridView with the first three images of a home
 * feed item. The constructor configures the grid it is given, so that must be the grid the adapter
 * is attached to. It sets the column count, the spacing and the grid width, and computes one
 * square cell size shared by all cells. Each cell requests an image cropped to that size and shows
 * a loading placeholder until it arrives.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class CoupImageAdapter extends BaseAdapter {

    private Context context;

    private int imageSize;

    private List<GetHomeFeeds.ContentImgData> contentImgs;

    public CoupImageAdapter(Context context, CompleteGridView gridView, List<GetHomeFeeds.ContentImgData> data) {
        this.context = context;
        this.contentImgs = data;
        gridView.setNumColumns(3);

        Resources res = context.getResources();
        // 两边总共留的边距
        float totalPadding = res.getDimension(R.dimen.home_list_horizontal_margin) * 2;
        float gap = res.getDimension(R.dimen.list_grid_gap);
        // The full screen width minus both side margins becomes the grid's own width.
        float width = context.getResources().getDisplayMetrics().widthPixels - totalPadding;

        // The cast applies before the division, so the truncated width is divided as an integer.
        // For example, a width of 1000 px with a 10 px gap gives (int)980 / 3 = 326 px per cell.
        imageSize = (int) (width - gap * 2) / 3;

        gridView.setVerticalSpacing((int) gap);
        gridView.setHorizontalSpacing((int) gap);
        // The width is forced only when the grid already has layout params.
        if (gridView.getLayoutParams() != null) {
            gridView.getLayoutParams().width = (int) width;
        }
    }

    @Override
    public int getCount() {
        // Shows exactly three cells or none: fewer than three images draws nothing, and images
        // past the third are left out.
        return Util.getCount(contentImgs) < 3 ? 0 : 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.home_coup_image_view, parent, false);
            holder.image = convertView.findViewById(R.id.image_view);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            if (layoutParams != null) {
                // The cell size is set once at inflation because it is the same for every cell.
                layoutParams.width = layoutParams.height = imageSize;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Requests the image cropped to the square cell size and shows load_start until it loads.
        ImageUtil.displayImage(Util.getCropImageUrl(contentImgs.get(position).getPicUrl(), imageSize,
                imageSize), holder.image, R.drawable.load_start);

        return convertView;
    }

    static class ViewHolder {
        RoundCornerImageView image;
    }
}

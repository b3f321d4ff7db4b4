/*
 * Adapter for a five-across grid of tag pills, each showing the title of a DyIntroLargeData item.
 * The pill width comes once from the screen width, and when firstHighlighted is set the first pill
 * uses a different background. Inflated rows keep a TagViewHolder in their tag so recycled views
 * skip findViewById.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class DyTagAdapter extends BaseAdapter {

    private Context context;
    private List<DyBaseData> items;

    private boolean firstHighlighted;

    private int itemWidth;

    public DyTagAdapter(Context c, List<DyBaseData> data, boolean firstHighlighted) {
        this.items = data;
        this.context = c;
        this.firstHighlighted = firstHighlighted;

        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        // Screen width minus 70dp, split into five columns; for example, 1080px at density 3 gives
        // (1080 − 210) / 5 = 174px.
        itemWidth = (dm.widthPixels - Util.dpToPixel(c, 70)) / 5;
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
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
        TagViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.dy_tag_item_view, null);
            viewHolder = new TagViewHolder(convertView);
            // The size is set only when a row is inflated; recycled rows keep the width they
            // already have.
            UIUtil.setLinearLayoutParams(viewHolder.titleView, itemWidth, Util
                    .dpToPixel(context, 30));
        } else {
            viewHolder = (TagViewHolder) convertView.getTag();
        }
        // Only DyIntroLargeData entries are bound; other entries return the view unchanged.
        if (items.get(position) instanceof DyIntroLargeData) {
            DyIntroLargeData data = (DyIntroLargeData) items.get(position);
            viewHolder.titleView.setData(data.getTitle());
            // Only position 0 gets the highlighted background, and only when firstHighlighted is
            // true; every other position gets the normal background.
            if (firstHighlighted && position == 0) {
                viewHolder.titleView.setBackgroundResource(R.drawable.shape_corner17_with_c11_bg);
            } else {
                viewHolder.titleView.setBackgroundResource(R.drawable.shape_corner17_with_c2_bg);
            }
        }
        return convertView;
    }

    class TagViewHolder {
        private DyTextView titleView;

        public TagViewHolder(View v) {
            titleView = (DyTextView) v.findViewById(R.id.title_view);
            // Storing the holder as the tag is what lets the recycle branch of getView get it
            // back.
            v.setTag(this);
        }
    }
}

/*
 * Feeds a grid or list of categories, each row showing a picture in a circular image view with a
 * title below it. CategoryInfo is the fixed pair of picture URL and title that the adapter reads.
 * Rows are recycled through a ViewHolder kept in the view tag, so each inflated row looks up its
 * widgets only once.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    /**
     * Kept as the caller passed it, not copied, so changes to the caller's list show after
     * notifyDataSetChanged.
     */
    private List<CategoryInfo> items;

    private Context context;

    public CategoryAdapter(Context context, List<CategoryInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    @Override
    public CategoryInfo getItem(int position) {
        return Util.getItem(items, position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.discovery_category_item, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.image);
            holder.name = convertView.findViewById(R.id.name);
            // Stored as the tag so the else branch can recover the holder when the row is
            // recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CategoryInfo item = getItem(position);
        // Binding is skipped when getItem yields null for this position.
        if (item != null) {
            ImageUtil.displayImage(item.getPic(), holder.image);
            holder.name.setText(item.getTitle());
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView image;
        TextView name;
    }

    public static class CategoryInfo {

        private String title;

        private String picUrl;

        /**
         * Takes the URL first and the title second, the reverse of the field order above.
         */
        public CategoryInfo(String picUrl, String title) {
            this.picUrl = picUrl;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return picUrl;
        }
    }
}

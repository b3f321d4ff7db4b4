/*
 * Adapts a list of Theme entries into tag rows, each inflated from record_tag_item and reused
 * through a ViewHolder kept in the row's view tag. getView fetches the theme through getItem,
 * writes its title and stores the row position as the title view's own tag. A theme's selected
 * flag picks the look: tint 0 with the common_btn background when selected, the c2 tint with
 * tag_normal otherwise.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest.Theme;
import com.garritro.lib.ui.view.BaseTextView;

import java.util.List;

public class TagAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes made to the caller's list are what later calls to
     * getCount and getView see.
     */
    private List<Theme> themes;
    private LayoutInflater inflater;
    private Resources resources;

    /**
     * 实例化适配器
     */
    public TagAdapter(Context context, List<Theme> themes) {
        resources = context.getResources();
        this.themes = themes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return themes == null ? 0 : themes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or for a position at or past the end, which getView treats
        // as nothing to bind.
        return themes != null && position < themes.size() ? themes.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Only a fresh row inflates the layout and looks up the title view; a recycled row takes
        // its holder back from the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.record_tag_item, parent, false);

            viewHolder = new ViewHolder();

            ViewHolder.setTagName(viewHolder, (TextView) convertView.findViewById(R.id.tag_name));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Theme theme = (Theme) getItem(position);
        if (theme != null) {
            // The position is kept on the title view's tag, so code that holds only that view can
            // recover which theme it shows.
            ViewHolder.getTagName(viewHolder).setTag(position);
            ViewHolder.getTagName(viewHolder).setText(theme.getTitle());

            if (theme.isSelected()) {
                ((BaseTextView) ViewHolder.getTagName(viewHolder)).setTintDynamic(0);
                ViewHolder.getTagName(viewHolder).setBackgroundResource(R.drawable.common_btn);

            } else {
                ((BaseTextView) ViewHolder.getTagName(viewHolder)).setTintDynamic(R.color.c2);
                ViewHolder.getTagName(viewHolder).setBackgroundResource(R.drawable.tag_normal);
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView tagName;

        private static TextView getTagName(ViewHolder holder) {
            return holder.tagName;
        }

        private static void setTagName(ViewHolder holder, TextView tagName) {
            holder.tagName = tagName;
        }
    }
}

/*
 * Fills a list with medicine names and highlights every occurrence of the current search keyword
 * in orange. It does this by building an HTML string with font tags and rendering it through
 * Util.getHtml. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.Util;

import java.util.List;

public class MedicineNameAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<String> items;

    /**
     * When null or empty, names are shown with no highlight.
     */
    private String keyword;

    public MedicineNameAdapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Only stores the keyword. Rows already drawn keep their old highlight until the list rebuilds
     * them, for example after notifyDataSetChanged.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(items, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a row only when no recycled view is passed in. Otherwise it reuses the holder found
     * in the recycled view's tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.medicine_name_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameView = convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String name = (String) getItem(position);
        if (!TextUtils.isEmpty(name)) {
            // Each match wraps only the keyword, and any text between matches is copied as it
            // stands. Tracing "ABAB" with keyword "B": the loop appends A, then a tagged B, then
            // A, then a tagged B, and ends with index at 4, the name's length.
            if (!TextUtils.isEmpty(keyword) && name.contains(keyword)) {
                // wrap every occurrence of the keyword in a highlight tag
                int index = 0;
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    int start = name.indexOf(keyword, index);
                    if (start == -1) {
                        break;
                    }
                    // When a match starts right where the last one ended, or at 0, there is no
                    // text between them to copy.
                    if (start == index) {
                        stringBuilder.append("<font color=#F5A623>");
                        stringBuilder.append(keyword);
                        stringBuilder.append("</font>");
                    } else {
                        stringBuilder.append(name.substring(index, start)).append("<font color=#F5A623>");
                        stringBuilder.append(keyword);
                        stringBuilder.append("</font>");
                    }
                    // Searching resumes after the whole match, so matches never overlap. The
                    // keyword is non-empty here, so each pass moves the index forward and the loop
                    // ends.
                    index = start + keyword.length();
                }
                // Copies whatever follows the last match. For "BA" with keyword "B", index is 1
                // and the trailing "A" is appended. When the name ends with the keyword, index
                // equals the length and nothing is copied.
                if (index > 0 && index < name.length()) {
                    stringBuilder.append(name.substring(index, name.length()));
                }
                viewHolder.nameView.setText(Util.getHtml(stringBuilder.toString()));
            } else {
                viewHolder.nameView.setText(Util.getHtml(name));
            }
        } else {
            // Recycled rows would otherwise keep the previous row's text.
            viewHolder.nameView.setText(null);
        }
        return convertView;
    }

    static class ViewHolder {

        private TextView nameView;
    }
}

/*
 * Adapts a list of DyBaseData for an AdapterView, with DyHelper mapping each item's type name to a
 * view type and building the matching view. getView reuses the recycled view when it gets one,
 * otherwise asks DyHelper for a new one. It then binds the item when the view is a DyItemViewBase.
 */
package com.garritro.lib.ui.dys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.dys.widget.DyItemViewBase;

import java.util.List;

public class DyAdapter extends BaseAdapter {
    private Context context;

    private List<DyBaseData> items;

    public DyAdapter(Context context, List<DyBaseData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires each value from getItemViewType to be at least 0 and below this count,
        // so DyHelper's mapping has to stay under 42.
        return 42;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        DyBaseData data = items.get(position);
        // A null item, or one with an empty type, falls back to view type 0.
        if (data != null && !TextUtils.isEmpty(data.getType())) {
            return DyHelper.getViewTypeByName(data.getType());
        } else {
            return 0;
        }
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
        DyBaseData data = items.get(position);
        int type = getItemViewType(position);
        // A recycled view is reused without checks because Android only passes back views of the
        // same view type.
        if (convertView == null)
            convertView = DyHelper.createViewByType(context, type);

        if (convertView instanceof DyItemViewBase) {
            DyItemViewBase itemView = (DyItemViewBase) convertView;
            itemView.setData(data);
            // The flag is true only for the final item, e.g. position 4 in a 5-item list.
            itemView.setData(position == items.size() - 1, data);
        }
        return convertView;
    }
}

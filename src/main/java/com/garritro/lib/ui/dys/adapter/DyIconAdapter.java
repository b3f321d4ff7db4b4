/*
 * Fills icon-and-title cells from DyBaseData items, showing content only when an item is a
 * DyIntroLargeData. A ParentViewHolder created on first inflation caches the icon and title views.
 * The holder stores itself as the view's tag, so recycled views get it back through getTag.
 */
package com.garritro.lib.ui.dys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class DyIconAdapter extends BaseAdapter {
    private Context context;

    private List<DyBaseData> items;

    public DyIconAdapter(Context context, List<DyBaseData> items) {
        this.context = context;
        this.items = items;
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
        ParentViewHolder holder;
        if (convertView == null) {
            // Inflating with no parent means the layout root's own layout parameters are not
            // applied here. The holder constructor below tags the view.
            convertView = LayoutInflater.from(context).inflate(R.layout.dy_tool_item_view, null);
            holder = new ParentViewHolder(convertView);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        if (items.get(position) instanceof DyIntroLargeData) {
            DyIntroLargeData data = (DyIntroLargeData) items.get(position);
            holder.title.setData(data.getTitle());
            holder.icon.setData(data.getImg());
        } else {
            DyTextView titleView = holder.title;
            titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleView, View.GONE);
            holder.icon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Kept as an inner class whose constructor tags the view with the holder. getView relies on
     * that tag to reach the holder from a recycled view.
     */
    class ParentViewHolder {
        private DyImageView icon;
        private DyTextView title;

        public ParentViewHolder(View view) {
            icon = view.findViewById(R.id.icon_view);
            title = view.findViewById(R.id.title_view);
            view.setTag(this);
        }
    }
}

/*
 * Lists tool groups, one row per group, with a title and a ToolGroupView filled from the group's
 * icons. Rows reuse their views through a holder stored as the view's tag.
 */
package com.garritro.babyhealth.biz.tool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.AllTools;
import com.garritro.babyhealth.biz.tool.widget.ToolGroupView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.Util;

import java.util.List;

// 工具箱列表adapter
public class ToolAdapter extends BaseAdapter {
    private List<AllTools.IconGroupsData> groups;
    private LayoutInflater inflater;
    private Context context;

    public ToolAdapter(Context context, List<AllTools.IconGroupsData> groups) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return Util.getCount(groups);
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
            // Inflated with no parent, so the row root's layout params are not applied.
            convertView = inflater.inflate(R.layout.tool_title_view, null);
            holder = new ParentViewHolder(convertView);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        // Read with get rather than Util.getItem, so position must be below getCount.
        AllTools.IconGroupsData groupBean = groups.get(position);
        if (groupBean != null) {
            // An empty name leaves a recycled row's previous title in place.
            if (!TextUtils.isEmpty(groupBean.getName())) {
                holder.titleView.setText(groupBean.getName());
            }
            // The group's icons are passed to the group view with the fixed arguments false and 4.
            holder.groupView.setData(false, 4, groupBean.getIcons());
        }
        return convertView;
    }

    /**
     * Found once per row and kept in the tag, so rebinding skips findViewById.
     */
    class ParentViewHolder {

        BaseTextView titleView;

        ToolGroupView groupView;

        public ParentViewHolder(View view) {
            titleView = view.findViewById(R.id.title_view);
            groupView = view.findViewById(R.id.content_list_view);
            view.setTag(this);
        }
    }
}

/*
 * Feeds an ExpandableListView with month groups, each holding knowledge points as its children. A
 * group row shows the month's title. A child row shows the point's title, a tip when its day type
 * is 1, and a short divider, except the last child, which gets a long divider instead. getGroup
 * and getChild return null for missing lists or positions past the end, and the count and view
 * methods treat that as empty instead of throwing. The adapter keeps the caller's list rather than
 * a copy.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindKnowledges;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class MonthExpandListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<FindKnowledges.KnowledgeMonth> groups;

    public MonthExpandListAdapter(Context context, List<FindKnowledges.KnowledgeMonth> data) {
        this.context = context;
        this.groups = data;
    }

    @Override
    public Object getChild(int gPosition, int cPosition) {
        FindKnowledges.KnowledgeMonth group = (FindKnowledges.KnowledgeMonth) getGroup(gPosition);
        // Returns null when the group is missing, has no point list, or cPosition is past the end,
        // for example cPosition 3 in a group of 3.
        if (group == null || group.getKs() == null || cPosition >= group.getKs().size()) {
            return null;
        }

        return group.getKs().get(cPosition);
    }

    @Override
    public long getChildId(int gPosition, int cPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list does not rely on
        // them across data changes.
        return cPosition;
    }

    @Override
    public View getChildView(int gPosition, int cPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // A recycled row carries its ChildHolder in its tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.knowledge_month_child, null);
            holder = new ChildHolder();
            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
            holder.prematureTip = (TextView) convertView.findViewById(R.id.premature_tip);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        GetKnowledgeDetail.KnowledgePoint knowledge = (GetKnowledgeDetail.KnowledgePoint) getChild(gPosition, cPosition);
        // A null point leaves a recycled row showing whatever it last bound.
        if (knowledge != null) {
            holder.subtitle.setText(knowledge.getKtitle());
            // Visibility is set in both cases because rows are reused. Each VdsAgent call reports
            // the change to the analytics SDK.
            int tipVisibility = knowledge.getDayKnowledgeType() == 1 ? View.VISIBLE : View.GONE;
            holder.prematureTip.setVisibility(tipVisibility);
            VdsAgent.onSetViewVisibility(holder.prematureTip, tipVisibility);

            // With 4 children, positions 0 to 2 show the short line and hide the long one.
            // Position 3 hides the short line and shows the long one, closing the group.
            int lineVisibility = cPosition == getChildrenCount(gPosition) - 1 ? View.GONE : View.VISIBLE;
            holder.bottomLine.setVisibility(lineVisibility);
            VdsAgent.onSetViewVisibility(holder.bottomLine, lineVisibility);
            if (cPosition == getChildrenCount(gPosition) - 1) {
                holder.bottomLongLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.bottomLongLine, View.VISIBLE);
            } else {
                holder.bottomLongLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.bottomLongLine, View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int gPosition) {
        FindKnowledges.KnowledgeMonth group = (FindKnowledges.KnowledgeMonth) getGroup(gPosition);
        if (group == null || group.getKs() == null) {
            return 0;
        }
        return group.getKs().size();
    }

    @Override
    public Object getGroup(int gPosition) {
        // A null list gives null for every position.
        if (groups == null || gPosition >= groups.size()) {
            return null;
        }
        return groups.get(gPosition);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int gPosition) {
        return gPosition;
    }

    @Override
    public View getGroupView(int gPosition, boolean isExpand, View convertView, ViewGroup parent) {

        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.knowledge_category_group, null);
            holder = new GroupHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.indicator = (ImageView) convertView.findViewById(R.id.indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        FindKnowledges.KnowledgeMonth group = (FindKnowledges.KnowledgeMonth) getGroup(gPosition);
        if (group != null) {
            holder.title.setText(group.getCtitle());
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int gPosition, int cPosition) {
        return true;
    }

    /**
     * Caches a row's child views and is stored as that row's tag.
     */
    static class GroupHolder {
        TextView title;
        ImageView indicator;
    }

    static class ChildHolder {
        TextView subtitle;
        TextView prematureTip;
        View bottomLine;
        View bottomLongLine;
    }

}

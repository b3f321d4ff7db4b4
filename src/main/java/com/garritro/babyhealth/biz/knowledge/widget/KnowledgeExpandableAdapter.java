package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.api.knowledge.FindDayKnowledge;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;

import java.util.List;

/**
 * Knowledge points grouped by day: a group row per day (its date text), a child row per knowledge
 * point (its title).
 */
public class KnowledgeExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<FindDayKnowledge.DayKnowledge> days;
    private final boolean showDayInfo;

    public KnowledgeExpandableAdapter(Context context, List<FindDayKnowledge.DayKnowledge> days, boolean showDayInfo) {
        this.context = context;
        this.days = days;
        this.showDayInfo = showDayInfo;
    }

    private List<GetKnowledgeDetail.KnowledgePoint> children(int groupPosition) {
        FindDayKnowledge.DayKnowledge day = getGroup(groupPosition);
        return day == null ? null : day.getDks();
    }

    @Override
    public int getGroupCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GetKnowledgeDetail.KnowledgePoint> c = children(groupPosition);
        return c == null ? 0 : c.size();
    }

    @Override
    public FindDayKnowledge.DayKnowledge getGroup(int groupPosition) {
        return days == null || groupPosition < 0 || groupPosition >= days.size() ? null : days.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<GetKnowledgeDetail.KnowledgePoint> c = children(groupPosition);
        return c == null || childPosition < 0 || childPosition >= c.size() ? null : c.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) groupPosition * 1000 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newText(16, "#333333");
        FindDayKnowledge.DayKnowledge day = getGroup(groupPosition);
        if (day != null) {
            view.setText(showDayInfo && day.getDayinfo() != null ? day.getDayinfo() : day.getDay());
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newText(14, "#666666");
        Object child = getChild(groupPosition, childPosition);
        if (child instanceof GetKnowledgeDetail.KnowledgePoint) {
            view.setText(((GetKnowledgeDetail.KnowledgePoint) child).getKtitle());
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private TextView newText(int sp, String color) {
        TextView t = new TextView(context);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.parseColor(color));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        t.setPadding(pad * 2, pad, pad, pad);
        return t;
    }
}

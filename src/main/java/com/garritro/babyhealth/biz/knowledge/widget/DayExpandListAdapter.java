/*
 * Adapts a list of DayKnowledge entries to an expandable list: each entry is a group and its
 * knowledge points are the group's children. Counts and lookups all go through getGroup and
 * getChild, which return null instead of throwing for a null list or an index past the end, and
 * both view methods skip binding when handed null. Views are recycled through holder objects
 * stored as view tags. The three-argument constructor enables the today label by formatting the
 * current time once, and it inherits the hidden premature tip from the two-argument constructor it
 * chains to.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindDayKnowledge;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.ui.view.BaseTextView;

import java.util.List;

/**
 * 按天获取所有Knowledge列表数据
 */
public class DayExpandListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<FindDayKnowledge.DayKnowledge> dayKnowledges;
    private boolean showToday = false;// 显示今天
    /**
     * Set only by the three-argument constructor from the time at construction, so it keeps that
     * date for as long as the adapter lives.
     */
    private String today;
    private boolean hidePremature = false;// 不显示早产儿Tip

    public DayExpandListAdapter(Context context, List<FindDayKnowledge.DayKnowledge> dayKnowledges) {
        this.context = context;
        this.dayKnowledges = dayKnowledges;
        // Forced to true; the three-argument constructor chains through here and gets the same
        // value.
        this.hidePremature = true;
    }

    public DayExpandListAdapter(Context context, List<FindDayKnowledge.DayKnowledge> dayKnowledges, boolean showToday) {
        this(context, dayKnowledges);
        this.showToday = showToday;
        // getGroupView compares this string for equality against both dayinfo and day.
        today = APIUtils.getDaylogTimeFormat(System.currentTimeMillis());
    }

    @Override
    public int getGroupCount() {
        return null == dayKnowledges ? 0 : dayKnowledges.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Going through getGroup makes a null list or an out-of-range group count as 0 children.
        FindDayKnowledge.DayKnowledge dayKnowledge = (FindDayKnowledge.DayKnowledge) getGroup(groupPosition);
        return null != dayKnowledge && null != dayKnowledge.getDks() ? dayKnowledge.getDks().size() : 0;
    }

    @Override
    public Object getGroup(int pos) {
        // Only a null list or an index at or past the size maps to null; a negative index is
        // passed to get.
        return null != dayKnowledges && pos < dayKnowledges.size() ? dayKnowledges.get(pos) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        FindDayKnowledge.DayKnowledge dayKnowledge = (FindDayKnowledge.DayKnowledge) getGroup(groupPosition);
        return null != dayKnowledge && null != dayKnowledge.getDks() && childPosition < dayKnowledge.getDks().size() ? dayKnowledge.getDks().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View groupView, ViewGroup parent) {
        GroupHolder groupHolder;
        // The holder is stored as the tag so a recycled view skips the findViewById lookups.
        if (null == groupView) {
            groupView = LayoutInflater.from(context).inflate(R.layout.knowledge_category_group, null);
            groupHolder = new GroupHolder();
            groupHolder.title = (BaseTextView) groupView.findViewById(R.id.title);
            groupHolder.time = (BaseTextView) groupView.findViewById(R.id.time);
            groupView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) groupView.getTag();
        }

        FindDayKnowledge.DayKnowledge group = (FindDayKnowledge.DayKnowledge) getGroup(groupPosition);
        if (null != group) {
            groupHolder.title.setText(group.getDayinfo());
            // The title starts as dayinfo and is replaced by 今天 only when showToday is on and
            // dayinfo equals today.
            if (showToday&&today != null&&today.equals(group.getDayinfo())) {
                groupHolder.title.setText("今天");
            }
            // A null or empty day hides the time with INVISIBLE, which keeps its space in the row,
            // unlike GONE.
            if (TextUtils.isEmpty(group.getDay())) {
                groupHolder.time.setVisibility(View.INVISIBLE);
            } else {
                // Each branch sets both text and style, so a recycled view never keeps the
                // previous group's today styling.
                if (showToday&&today != null&&today.equals(group.getDay())) {
                    groupHolder.time.setText("今天");
                    groupHolder.time.setTextAppearance(R.style.color_link_or_special);
                } else {
                    groupHolder.time.setText(group.getDay());
                    groupHolder.time.setTextAppearance(R.style.color_weak_notice);
                }
                // Reset explicitly because the recycled view may still be INVISIBLE from an
                // earlier group.
                groupHolder.time.setVisibility(View.VISIBLE);
            }
        }

        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View childView, ViewGroup parent) {
        ChildHolder childHolder;
        if (null == childView) {
            childView = LayoutInflater.from(context).inflate(R.layout.knowledge_month_child, null);
            childHolder = new ChildHolder();
            childHolder.subtitle = (BaseTextView) childView.findViewById(R.id.subtitle);
            childHolder.bottomLine = childView.findViewById(R.id.bottom_line);
            childHolder.bottomLongLine = childView.findViewById(R.id.bottom_long_line);
            childHolder.prematureTip = (BaseTextView) childView.findViewById(R.id.premature_tip);
            childView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) childView.getTag();
        }
        GetKnowledgeDetail.KnowledgePoint knowledgePoint = (GetKnowledgeDetail.KnowledgePoint) getChild(groupPosition, childPosition);
        if (null != knowledgePoint) {
            childHolder.subtitle.setText(knowledgePoint.getKnowledgeTitle());
            // With hidePremature the tip is always GONE; otherwise it shows only for points whose
            // getDayKnowledgeType is 1.
            if (hidePremature) {
                childHolder.prematureTip.setVisibility(View.GONE);
            } else {
                if (knowledgePoint.getDayKnowledgeType() == 1) {
                    childHolder.prematureTip.setVisibility(View.VISIBLE);
                } else {
                    childHolder.prematureTip.setVisibility(View.GONE);
                }
            }
            // For the last child, for example position 2 of 3 children, the short divider is
            // hidden and the long one shown; other children get the reverse. Both are set on every
            // call because the view may be recycled.
            childHolder.bottomLine.setVisibility(childPosition == getChildrenCount(groupPosition) - 1 ? View.GONE : View.VISIBLE);
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                childHolder.bottomLongLine.setVisibility(View.VISIBLE);
            } else {
                childHolder.bottomLongLine.setVisibility(View.GONE);
            }
        }
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's title and time views so a recycled row needs no new lookups.
     */
    static class GroupHolder {
        BaseTextView title;
        BaseTextView time;
    }

    static class ChildHolder {
        BaseTextView subtitle;
        View bottomLine;
        View bottomLongLine;
        BaseTextView prematureTip;
    }
}

/*
 * Feeds an ExpandableListView with a two-level list: the groups come from a list of category
 * entries, and each group's children are looked up in a map keyed by that group's title. getGroup
 * and getChild return null for positions past the end, and getChildrenCount falls back to zero, so
 * the row-building methods bind text only when data exists. Group and child rows reuse recycled
 * views through small holder objects stored as view tags. The last child of each group shows a
 * long bottom line in place of the short divider.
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
import com.garritro.babyhealth.api.knowledge.FindBaseCategorys.CategoryInfo;
import com.garritro.babyhealth.api.knowledge.FindMonthCategoryRequest.CategoryInfor;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.List;

public class KnowledgeExpandListAdapter extends BaseExpandableListAdapter {
	
	private Context context;
	
	private List<CategoryInfo> groups;
	
	/**
	 * Children are keyed by group title, so a group whose title has no entry shows no children and
	 * groups with equal titles share one child list.
	 */
	private HashMap<String, List<CategoryInfor>> categoryChildren;

	public KnowledgeExpandListAdapter(Context context, List<CategoryInfo> groups,
			HashMap<String, List<CategoryInfor>> categoryChildren) {
		this.context = context;
		this.groups = groups;
		this.categoryChildren = categoryChildren;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		CategoryInfo group = (CategoryInfo) getGroup(groupPosition);
		// The map itself is not null-checked, so the constructor must be given a non-null map.
		List<CategoryInfor> children = group != null ? categoryChildren.get(group.getTitle()) : null;
		CategoryInfor child = children != null && childPosition < children.size() ? children.get(childPosition) : null;
        return child;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child's position within its group serves as its id.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildHolder holder;
        if (convertView == null) {
        	// Inflated with no parent, so the list supplies layout params when the row is
        	// attached.
        	convertView = LayoutInflater.from(context).inflate(R.layout.knowledge_category_child, null);
        	holder = new ChildHolder();
        	holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
        	holder.bottomLine = convertView.findViewById(R.id.bottom_line);
        	holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
        	convertView.setTag(holder);
        } else {
        	holder = (ChildHolder) convertView.getTag();
        }
        
        // When no child is found, the recycled row keeps whatever text and line visibility it was
        // last given.
        CategoryInfor category = (CategoryInfor) getChild(groupPosition, childPosition);

        if(null != category){
        	CategoryInfo group = (CategoryInfo) getGroup(groupPosition);
        	// The subtitle is the child's bmtitle plus the group title, except for preterm-infant
        	// groups. For example, bmtitle "A" with group title "B" gives "AB" normally and just
        	// "A" for a preterm group.
        	holder.subtitle.setText(category.getBmtitle() + (group != null && !group.isPretermInfant() ? group.getTitle() : ""));
        	// With four children, positions 0 to 2 show the short line, and position 3 hides it
        	// and shows the long line below.
        	int bottomLineVisibility = childPosition == getChildrenCount(groupPosition) - 1 ? View.GONE : View.VISIBLE;
        	holder.bottomLine.setVisibility(bottomLineVisibility);
        	// Each visibility change is also reported to the GrowingIO agent, so the two calls are
        	// kept in pairs.
        	VdsAgent.onSetViewVisibility(holder.bottomLine, bottomLineVisibility);
        	if(childPosition == getChildrenCount(groupPosition) - 1){
        		holder.bottomLongLine.setVisibility(View.VISIBLE);
        		VdsAgent.onSetViewVisibility(holder.bottomLongLine, View.VISIBLE);
        	}else{
        		holder.bottomLongLine.setVisibility(View.GONE);
        		VdsAgent.onSetViewVisibility(holder.bottomLongLine, View.GONE);
        	}
        }

        return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		CategoryInfo group = (CategoryInfo) getGroup(groupPosition);
		List<CategoryInfor> children = group != null ? categoryChildren.get(group.getTitle()) : null;
		return children != null ? children.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		CategoryInfo group = groups != null && groupPosition < groups.size() ? groups.get(groupPosition) : null;
        return group;
	}

	@Override
	public int getGroupCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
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

        CategoryInfo group = (CategoryInfo) getGroup(groupPosition);
        if(null != group){
        	holder.title.setText(group.getTitle());
        	// The same down arrow is set whatever isExpanded says.
        	holder.indicator.setImageResource(R.drawable.bt_down);
        }

        return convertView;
	}
	
    static class ChildHolder {
        TextView subtitle;
        View bottomLine;
        View bottomLongLine;
    }
    
    static class GroupHolder{
    	TextView title;
    	ImageView indicator;
    }

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}

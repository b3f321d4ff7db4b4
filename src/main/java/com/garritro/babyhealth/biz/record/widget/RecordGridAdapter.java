/*
 * Grid adapter that shows each RecordGridInfor as an icon with a name. setSelectedPosition marks
 * one entry as selected, and getView then shows that entry's selected icon resource instead of its
 * normal one. Each getView call inflates a fresh item view and ignores convertView.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.model.RecordGridInfor;

import java.util.List;

/**
 * 类描述：宝宝日志grid适配器
 */
public class RecordGridAdapter extends BaseAdapter {

	private List<RecordGridInfor> infors;

	private Context context;

	public RecordGridAdapter(Context context, List<RecordGridInfor> infors) {
		this.context = context;
		this.infors = infors;
	}

	public void setSelectedPosition(int position){
		// A position at or past the end changes nothing, but the grid still refreshes. Example:
		// with 3 items, position 3 is ignored.
		if(infors != null && infors.size() > position){
			for(RecordGridInfor infor : infors){
				infor.setSelected(false);
			}
			infors.get(position).setSelected(true);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return infors == null ? 0 : infors.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Out-of-range positions return null, and getView then returns the bare inflated item.
		return infors != null && arg0 < infors.size() ? infors.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.record_grid_item,
				null);
		RecordGridInfor infor = (RecordGridInfor) getItem(position);
		if (infor != null) {
			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			icon.setBackgroundResource(infor.isSelected() ? infor.getSelectId()
					: infor.getIconId());

			TextView name = (TextView) view.findViewById(R.id.name);
			name.setText(infor.getName());
		}
		return view;
	}

}

/*
 * Shows a list of filter keys as single text cells, marking each key whose isClick flag is set
 * with the action-bar color and giving the others a plain text style. Rows reuse inflated views
 * through a ViewHolder kept in the view's tag. The adapter keeps a reference to the caller's list
 * rather than a copy, so edits to that list show after the adapter is told its data changed.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 筛选标签item的adapter
 * 
 */
public class ScreenItemAdapter extends BaseAdapter {
	private Context context;
	private List<GetmoreAudioknowlegesByType.ShowKey> items = null;
	
	public ScreenItemAdapter(Context context, List<GetmoreAudioknowlegesByType.ShowKey> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The count is zero unless Util.getCount reports a positive value, in which case the
		// list's own size is used.
		return  Util.getCount(items) > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Lookups through the adapter yield nothing here; getView reads the list directly by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	static class ViewHolder {
		private BaseTextView nameView;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		  ViewHolder holder;
		
		if (convertView== null) {
			holder=new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.screen_key_item, null);
			holder.nameView= (BaseTextView) convertView.findViewById(R.id.name_view);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		GetmoreAudioknowlegesByType.ShowKey item = items.get(position);
		if (null != item) {
			holder.nameView.setText(item.getName());
			// The style call in the else branch also sets the text color, which replaces the
			// highlight color left on a recycled row.
			if (item.isClick()) {
				holder.nameView.setTextColor(context.getResources().getColor(
						R.color.actionbar_bg));
			}else {
				holder.nameView.setTextAppearance(R.style.screen_item_color);
			}
		}
		return convertView;
	}

}

/*
 * Adapts a list of RecordTipItems into rows, each showing the entry's date, an icon chosen by
 * record type and a nested RecordTipsView that lists the entry's tips. Rows are recycled through a
 * view holder stored in each row's tag.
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
import com.garritro.babyhealth.biz.record.model.RecordTipItems;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 宝宝记录完成后的tip内容列表
 */

public class RecordTipListAdapter extends BaseAdapter {
	
	private Context context; // 上下文
	private List<RecordTipItems> items; // tips内容
	
	public RecordTipListAdapter(Context context, List<RecordTipItems> items) {
		this.context = context;
		this.items = items;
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
		// The row id is just its position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		// The holder is created once per inflated row and stored in the row's tag. Recycled rows
		// then skip the four findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.record_tip_list_item, parent, false);
			holder = new ViewHolder();
			
			holder.date = convertView.findViewById(R.id.date);
			holder.line = convertView.findViewById(R.id.line);
			holder.tipItems = convertView.findViewById(R.id.tip_items);
			holder.image = convertView.findViewById(R.id.image);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// This is applied on every bind, so it also covers recycled rows.
		holder.line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		RecordTipItems item = (RecordTipItems) getItem(position);
		if (item != null) {
			
			// 未列出的记录类型使用生长图标
			int image = R.drawable.tip_grow;
			// Record types map to icons as follows: for example, type 2 gets the sleep icon and
			// type 14 the medicine icon. Types not listed, such as 5 or 8, keep the grow icon set
			// above.
			switch (item.getType()) {
				case 0:
					image = R.drawable.tip_breastfeeding;
					break;
				
				case 1:
					image = R.drawable.tip_formula;
					break;
				
				case 2:
					image = R.drawable.tip_sleep;
					break;
				
				case 3:
					image = R.drawable.tip_defecate;
					break;
				
				case 4:
					image = R.drawable.tip_additional;
					break;
				
				case 6:
					image = R.drawable.tip_symptom;
					break;
				
				case 7:
					image = R.drawable.tip_temp;
					break;
				
				case 14:
					image = R.drawable.tip_medicine;
					break;
				default:
					break;
			}
			
			// If setting the icon fails, the error is printed and the row still gets its date and
			// tips.
			try {
				holder.image.setBackgroundResource(image);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			
			holder.date.setText(DateTimeUtil.getSimpleTimestamp(item.getTimestamp()));
			// The nested view hides itself when the item's tip list is empty.
			holder.tipItems.fillData(item.getList());
		}
		
		return convertView;
	}
	
	static class ViewHolder {
		TextView date;
		View line;
		RecordTipsView tipItems;
		ImageView image;
	}
}

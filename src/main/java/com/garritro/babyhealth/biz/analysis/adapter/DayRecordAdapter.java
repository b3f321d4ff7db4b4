/*
 * Shows a day-by-day list of baby log records, where each row has an optional date header, a
 * record type, its content and the timeline connector lines. Tapping a row posts a sticky event
 * with that row's day and opens the record home screen at that day. Rows reuse recycled views
 * through a ViewHolder, so every view state is set again on each bind.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetLogAllType;
import com.garritro.babyhealth.biz.events.EventLocateRecordSticky;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.babyhealth.biz.record.widget.RecordAdapter;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

public class DayRecordAdapter extends CommonListAdapter<GetLogAllType.DayRecordItem> {
	/**
	 * Indexed by the item's seq value; index 0 is empty, and several seq values share a label,
	 * such as the feeding entries.
	 */
	private String[] typeNames = {"", "身高", "体重", "头围", "喂奶", "喂奶", "喂奶", "喂奶", "辅食", "辅食", "臭臭", "臭臭", "睡眠", "体温", "不适", "用药"};
	/**
	 * Wraps the click handler; the row position is read back from the clicked view's tag.
	 */
	private WithoutDoubleClickCheckListener clickListener = new WithoutDoubleClickCheckListener(DayRecordAdapter.this::locateRecordDay);

	public DayRecordAdapter(Context context, List<GetLogAllType.DayRecordItem> dataList) {
		super(context, dataList);
	}

	/**
	 * The sticky event is posted before the screen opens, so the opened screen can read which day
	 * to locate.
	 */
	private void locateRecordDay(View v) {
		int index = (Integer) v.getTag();
		GetLogAllType.DayRecordItem item = getItem(index);
		if(item != null) {
			EventBusUtil.postSticky(new EventLocateRecordSticky(item.getDayTimestamp()));
			RouterUtil.openRecordHomeWithTime(context, 0, false, item.getDayTimestamp());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.day_record_item, parent, false);
			holder = new ViewHolder();

            holder.statisticDayInfo = convertView.findViewById(R.id.statistic_day_info);
            holder.day = convertView.findViewById(R.id.day);
            holder.yearMonth = convertView.findViewById(R.id.year_month);
            holder.babyDayInfo = convertView.findViewById(R.id.baby_day_info);
			holder.contentView = convertView.findViewById(R.id.content_view);
			holder.type = convertView.findViewById(R.id.type);
			holder.content = convertView.findViewById(R.id.content);
			holder.subContent = convertView.findViewById(R.id.sub_content);
			holder.subTime = convertView.findViewById(R.id.sub_time);
			holder.longLine = convertView.findViewById(R.id.long_line);
			holder.shortLine = convertView.findViewById(R.id.short_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The connector lines are hidden first so that a recycled row with a null item does not
		// keep the old lines.
		holder.longLine.setVisibility(View.GONE);
		holder.shortLine.setVisibility(View.GONE);

		GetLogAllType.DayRecordItem item = getItem(position);
		if(item == null) {
			return convertView;
		}

		// Only items with a positive timestamp start a new day and show the date header; the
		// others hide it.
		if(item.getTimestamp() > 0) {
			RecordAdapter.bindDateDayViews(item.getTimestamp(), holder.day, holder.yearMonth,
					holder.babyDayInfo);

			holder.statisticDayInfo.setVisibility(View.VISIBLE);
		} else {
			holder.statisticDayInfo.setVisibility(View.GONE);
		}

		holder.contentView.setTag(position);
		holder.contentView.setOnClickListener(clickListener);

		holder.type.setText(typeNames[item.getSeq()]);
		// INVISIBLE rather than GONE keeps sub-items aligned with the main row while hiding the
		// repeated type label.
		holder.type.setVisibility(item.isSubItem() ? View.INVISIBLE : View.VISIBLE);
		holder.content.setText(item.getContent());

		// An empty count hides the time text but keeps its space; an empty sub-content below
		// removes its view entirely.
		if(TextUtils.isEmpty(item.getCount())) {
			holder.subTime.setVisibility(View.INVISIBLE);
		} else {
			holder.subTime.setText(item.getCount());
			holder.subTime.setVisibility(View.VISIBLE);
		}

		if(TextUtils.isEmpty(item.getSubContent())) {
			holder.subContent.setVisibility(View.GONE);
		} else {
			holder.subContent.setVisibility(View.VISIBLE);
			holder.subContent.setText(item.getSubContent());
		}

		// Line type 1 shows the long connector and every other type shows the short one. The last
		// item of today never shows the short connector.
		holder.longLine.setVisibility(item.getLineType() == 1 ? View.VISIBLE : View.GONE);
		holder.shortLine.setVisibility(item.getLineType() == 1 ? View.GONE : View.VISIBLE);
		if(item.isTodayLastItem()) {
			holder.shortLine.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	static class ViewHolder {
        View statisticDayInfo;
		TextView day;
		TextView yearMonth;
		TextView babyDayInfo;

		View contentView;
		TextView type;
		TextView content;
		TextView subContent;
		TextView subTime;
		View longLine;
		View shortLine;
	}
}

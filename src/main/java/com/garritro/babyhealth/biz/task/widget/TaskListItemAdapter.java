/*
 * Renders one card per day of tasks, filling each from a TaskDayInfo and embedding a nested
 * ListView of that day's tasks. The card whose date string equals `today` gets a highlighted
 * background, a visible today label and a hidden date. Padding is chosen by looking at the
 * neighbouring items, so the cards on either side of today's card get a wider gap facing it.
 * Clicking a card opens that date's task detail, and clicking a nested row opens the full detail
 * at that row's index, together with the `groupName` given at construction.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.task.TaskFindDayList;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TaskListItemAdapter extends BaseRefreshAdapter<TaskFindDayList.TaskDayInfo> {
	private static final String TAG = "TaskListItemAdapter";
	/**
	 * Formatted once in the constructor, so the highlighted card is whichever date was current
	 * when the adapter was created.
	 */
	private String today;
	/**
	 * Only forwarded to RouterUtil.openTaskDetailFull when a nested task row is clicked.
	 */
	private String groupName;

	public TaskListItemAdapter(Context context, String groupName) {
		super(context);
		this.groupName = groupName;
		// `halfPadding` is integer division, so an odd size rounds down. For example, 15 gives 7.
		padding = (int) context.getResources().getDimension(R.dimen.fetal_story_item_padding);
		halfPadding = padding / 2;

		// Matched with Util.stringEquals against info.getDate(), so the item dates must use this
		// same "yyyy-MM-dd" text for the today branch to trigger.
		today = DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());
	}

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.task_list_item, parent, false);
			holder = new ViewHolder();
			holder.layout = convertView.findViewById(R.id.task_list_item_layout);
			holder.innerLayout = convertView.findViewById(R.id.task_list_item_inner_layout);
			holder.prenatalWeeks = (TextView) convertView.findViewById(R.id.task_list_item_prenatal_weeks);
			holder.correctedAge = (TextView) convertView.findViewById(R.id.task_list_item_corrected_age);
			holder.todayView = (TextView) convertView.findViewById(R.id.task_list_item_today);
			holder.dateView = (TextView) convertView.findViewById(R.id.task_list_item_date);
			holder.list = (ListView) convertView.findViewById(R.id.task_list_item_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final TaskFindDayList.TaskDayInfo info = getItem(position);
		if (info != null) {
			holder.prenatalWeeks.setText(info.getDayDes());
			// An empty description still sets "", so a recycled view does not keep the previous
			// row's corrected-age text.
			if (TextUtils.isEmpty(info.getDayCorrectDes())) {
				holder.correctedAge.setText("");
			} else {
				holder.correctedAge.setText(info.getDayCorrectDes());
			}

			holder.dateView.setText(info.getDate());
			if (Util.stringEquals(today, info.getDate())) {
				holder.layout.setBackgroundResource(R.drawable.cur_baby_card_bg);
				holder.todayView.setVisibility(View.VISIBLE);
				// Each visibility change here is mirrored to the GrowingIO VdsAgent so its
				// tracking sees the new state.
				VdsAgent.onSetViewVisibility(holder.todayView, View.VISIBLE);
				holder.dateView.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(holder.dateView, View.INVISIBLE);
				holder.prenatalWeeks.setTextColor(context.getResources().getColor(R.color.c8));
			} else {
				holder.layout.setBackgroundResource(R.color.c3);
				holder.todayView.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(holder.todayView, View.INVISIBLE);
				holder.prenatalWeeks.setTextColor(context.getResources().getColor(R.color.c4));

				holder.dateView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.dateView, View.VISIBLE);

				// For entries with getIsgestation() == 1, the date is hidden when the profile is
				// not pregnant and shown otherwise. Any other value keeps the VISIBLE set just
				// above.
				if (!ProfileUtil.isPregnant(context) && info.getIsgestation() == 1) {
					holder.dateView.setVisibility(View.INVISIBLE);
					VdsAgent.onSetViewVisibility(holder.dateView, View.INVISIBLE);
				} else if (info.getIsgestation() == 1) {
					holder.dateView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(holder.dateView, View.VISIBLE);
				}
			}

			// Padding arguments are left, top, right, bottom. Ordinary cards get half top and half
			// bottom, so two of them sit one full `padding` apart. The card after today gets a
			// full top and the card before today gets a full bottom. Today's card gets full
			// padding on all sides.
			if (Util.stringEquals(today, info.getDate())) {
				holder.layout.setPadding(padding, padding, padding, padding);
			} else {
				// At position 0 this asks for index -1, and at the last position the next lookup
				// asks past the end. Both branches treat a null result as having no neighbour.
				TaskFindDayList.TaskDayInfo prevInfo = getItem(position - 1);
				if (prevInfo != null && Util.stringEquals(today, prevInfo.getDate())) {
					holder.layout.setPadding(padding, padding, padding, halfPadding);
				} else {
					TaskFindDayList.TaskDayInfo nextInfo = getItem(position + 1);
					if (nextInfo != null && Util.stringEquals(today, nextInfo.getDate())) {
						holder.layout.setPadding(padding, halfPadding, padding, padding);
					} else {
						holder.layout.setPadding(padding, halfPadding, padding, halfPadding);
					}
				}
			}

			// A fresh sub-adapter is built on every bind, so a recycled card never shows the
			// previous day's tasks.
			TaskListSubItemAdapter adapter = new TaskListSubItemAdapter(context);
			adapter.setEmptyTipEnabled(false);
			adapter.addItems(info.getList());
			holder.list.setAdapter(adapter);

			// The listener is replaced on each bind and captures this row's final `info`, so a
			// recycled view opens the date it currently shows.
			holder.layout.setOnClickListener(new View.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);

					// A second tap arriving too soon after the first is dropped. The statistics
					// calls above still run for it.
					if (!ButtonClickUtil.isFastDoubleClick(v)) {
						LogUtil.i(TAG, "onItemClick info[" + info + "]");
						StatisticsUtil.onEvent(context, "task", EventContants.getDateEventPrefix(info.getDate()) + "任务点击");
						RouterUtil.openTaskDetailWithIndex(0, info.getDate(), 0);
					}
				}
			});

			holder.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				@Instrumented
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					VdsAgent.onItemClick(this, parent, view, position, id);
					StatisticsUtil.onItemClick(parent, view, position, id);

					RouterUtil.openTaskDetailFull(0, info.getDate(), position, 0, groupName);
				}
			});
		}

		return convertView;
	}

	/**
	 * Cached in the inflated view's tag, so findViewById runs only when a view is first created.
	 */
	static class ViewHolder {
		View layout;
		View innerLayout;
		TextView prenatalWeeks;
		TextView correctedAge;
		TextView todayView;
		TextView dateView;
		ListView list;
	}

	/**
	 * Declared at the end of the class but assigned in the constructor before any binding uses
	 * them.
	 */
	private int padding = 0;
	private int halfPadding;
}

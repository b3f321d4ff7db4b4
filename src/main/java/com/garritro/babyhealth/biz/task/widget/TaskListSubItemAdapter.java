/*
 * Binds each task entry to a row that shows a checkbox for whether it is done, its title, and a
 * completion count followed by the suffix "人完成" (people completed). Views are reused through a
 * ViewHolder stored in the row's tag.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;

public class TaskListSubItemAdapter extends BaseRefreshAdapter<GetTaskDetailRequest.TaskInfor> {

	public TaskListSubItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.task_list_sub_item, parent, false);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.task_list_sub_item_check);
			holder.title = (TextView) convertView.findViewById(R.id.task_list_sub_item_title);
			holder.completeCount = (TextView) convertView.findViewById(R.id.complete_count_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GetTaskDetailRequest.TaskInfor info = getItem(position);
		if (info != null) {
			// Set on every bind so that a recycled row never keeps the previous task's checked
			// state.
			holder.checkBox.setChecked(info.isDo());
			holder.title.setText(info.getTitle());
			// The integer count is concatenated with the suffix. For example, 12 shows as "12人完成".
			holder.completeCount.setText(info.getCompleteCount() + "人完成");
		}

		return convertView;
	}

	static class ViewHolder {
		CheckBox checkBox;
		TextView title;
		TextView completeCount;
	}

}

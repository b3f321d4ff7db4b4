/*
 * Shows the report reasons from the R.array.report string array as list rows, with an indicator
 * background marking one selected row. The selected index is stored here and set by the caller.
 * getSelectedReason turns that index back into the reason text. getView reuses recycled rows
 * through a ViewHolder kept in each row's tag.
 */
package com.garritro.biz.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.lib.R;

public class ReportItemAdapter extends BaseAdapter {
	/**
	 * -1 means nothing is selected. In that case getSelectedReason returns an empty string and no
	 * row gets the selected drawable.
	 */
	private int selectedPosition = -1;

	private String[] reasons;

	private Context context;

	public ReportItemAdapter(Context context) {
		this.context = context;

		reasons = context.getResources().getStringArray(R.array.report);
	}

	@Override
	public int getCount() {
		return reasons == null ? 0 : reasons.length;
	}

	@Override
	public String getItem(int position) {
		// An out-of-range position returns null, and getView then leaves that row's text and
		// indicator as they were.
		return (reasons != null && position >= 0 && position < getCount()) ? reasons[position] : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public String getSelectedReason() {
		// Only the lower bound is checked, so the caller must keep selectedPosition below
		// reasons.length. For example, with 3 reasons, position 1 returns reasons[1] and -1
		// returns "".
		return selectedPosition >= 0 && reasons.length > 0 ? reasons[selectedPosition] : "";
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * This only stores the index. Rows redraw their indicator only when the list rebinds them, for
	 * example after notifyDataSetChanged.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The parent is passed for layout params but not attached, because the ListView adds
			// the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.dialog_report_menu_item, parent, false);
			holder = new ViewHolder();
			holder.reasonText = (TextView) convertView.findViewById(R.id.reason);
			holder.indicator = (ImageView) convertView.findViewById(R.id.indicator);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String item = getItem(position);
		if (item != null) {
			holder.reasonText.setText(item);
			// The background is set on every bind, in both branches, because a recycled row still
			// carries the previous row's indicator.
			holder.indicator.setBackgroundResource(selectedPosition == position ? R.drawable.report_item_select : R.drawable.shape_report_indicator);
		}
		return convertView;
	}

	/**
	 * 举报原因文字和选中指示图
	 */
	static class ViewHolder {
		TextView reasonText;
		ImageView indicator;
	}

}

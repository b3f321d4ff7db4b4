/*
 * Lists the latest discussions, one row per item with a date label, a title and a reply count. A
 * month header appears only on items flagged as first, and a divider appears on all other items.
 * Both views are reset on every bind because rows are recycled.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.DateTimeUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Locale;

/**
 * 首页最新讨论adapter
 */
public class NewDiscussAdapter extends BaseRefreshAdapter<HomeIndexRequest.Discuss> {

	private Context mContext;

	public NewDiscussAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	static class ViewHolder {

		TextView month;

		View divider;

		TextView date;

		TextView title;

		TextView count;
	}

	/**
	 * It does nothing on click, but attaching it makes the month header clickable, so the header
	 * itself takes taps on it.
	 */
	private View.OnClickListener emptyClickListener = new BabyhealthDialogUtil.OnClickListener() {
        @Override
        public void onDialogClick(DialogInterface dialog, View v) {
            // ignore
        }
    };

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.new_discuss_item, parent, false);
			holder = new ViewHolder();
			holder.month = (TextView) convertView.findViewById(R.id.month);
			holder.divider = convertView.findViewById(R.id.divider);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.count = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HomeIndexRequest.Discuss item = getItem(position);
		if (null != item) {
			// Resets header and divider to hidden before applying this item's flag, so a recycled
			// row never keeps a stale header.
			holder.month.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.month, View.GONE);
			holder.month.setOnClickListener(emptyClickListener);
			holder.divider.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.divider, View.GONE);
			if (item.isFirst()) {
				holder.month.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.month, View.VISIBLE);
				holder.divider.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.divider, View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.divider, View.VISIBLE);
			}
			// Both labels derive from the same send time, using a year-month pattern for the
			// header and a month-day pattern for the row. The header text is set even when it is
			// hidden.
			holder.month.setText(DateTimeUtil.format("yyyy\u5e74M\u6708", APIUtils.getTimeByFormat(item.getSendTime())));
			holder.date.setText(DateTimeUtil.format("M\u6708d\u65e5", APIUtils.getTimeByFormat(item.getSendTime())));
			holder.title.setText(item.getTitle());
			// Fills the discuss_count format string with the reply count, formatted under the
			// Chinese locale.
			holder.count.setText(String.format(Locale.CHINA, mContext.getString(R.string.discuss_count), item.getRnum()));
		}
		return convertView;
	}
}

/*
 * Lists audio review entries, each row showing the entry's title and time. A compact flag, fixed
 * at construction, switches every row from the text separator to a bottom line view. Rows are
 * inflated once, and their views are cached in a ViewHolder kept as the view's tag.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class ReviewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<GetKnowledgeDetail.AudioReviewResult> results;
	//是否显示为分割线
	private boolean compact;

	private LayoutInflater inflater;

	/**
	 * Leaves compact false, so rows keep the separator visibility defined in the layout.
	 */
	public ReviewAdapter(Context context, ArrayList<GetKnowledgeDetail.AudioReviewResult> results){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.results = results;
	}


	public ReviewAdapter(Context context, ArrayList<GetKnowledgeDetail.AudioReviewResult> results, boolean compact){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.results = results;
		this.compact = compact;
	}
	
	@Override
	public int getCount() {
		// The row count comes from Util, while getView reads results directly, so each position it
		// receives must be a valid index into results.
		return Util.getCount(results);
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.audiohistory_item_in_detail, null);

			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.texttitile);
			holder.time = (TextView) convertView.findViewById(R.id.texttime);
			holder.textLine = (TextView) convertView.findViewById(R.id.textline);
			holder.bottomLine = convertView.findViewById(R.id.bottom_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Title and time are rewritten on every bind, so a recycled row shows only the current
		// entry.
		GetKnowledgeDetail.AudioReviewResult audioReviewResult =  results.get(position);
		holder.title.setText(audioReviewResult.getKn_title());
		holder.time.setText(audioReviewResult.getBka_time());

		// Only the compact case changes visibility; because compact never changes after
		// construction, a recycled row never needs the opposite values restored.
		if (compact) {
			holder.textLine.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.textLine, View.GONE);
			holder.bottomLine.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.bottomLine, View.VISIBLE);
		}

		return convertView;
	}

	static class ViewHolder {
		public TextView title;
		public TextView time;
		public ImageView icon;
		TextView textLine;
		View bottomLine;
	}
}

/*
 * Shows audio album rows, or a single placeholder row with a "not found" message when the item
 * list is empty. Album rows reuse the view holder and binding helpers of AudioAlbumListAdapter, so
 * both lists draw rows the same way.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 音频专辑适配器
 */
public class VipZoneAudioAdapter extends BaseRefreshAdapter<GetmoreAudioknowlegesByType.AudioHistoryResult> {
	public VipZoneAudioAdapter(Context context) {
		super(context);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		// An empty list still reports one row, so the placeholder gets drawn.
		return Util.getCount(items) == 0 ? 1 : super.getCount();
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends only on whether the list is empty: 0 is the placeholder, 1 an album
		// row.
		return Util.getCount(items) == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getContentView(position, convertView, parent);
	}

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 0) {
			// The placeholder is inflated anew each time instead of reusing convertView.
			convertView = inflater.inflate(R.layout.no_praise_view, null);
			convertView.findViewById(R.id.image).setBackgroundResource(R.drawable.tip_delete);
			convertView.findViewById(R.id.ll_root).setBackgroundColor(context.getResources().getColor(R.color.c2));
			((TextView)convertView.findViewById(R.id.text)).setText("找不到相关内容");
		} else {
			AudioAlbumListAdapter.ViewHolder holder;
			if (null == convertView) {
				convertView = inflater.inflate(R.layout.audio_album_list_item, null);
				holder = new AudioAlbumListAdapter.ViewHolder();
				AudioAlbumListAdapter.initViewHolder(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (AudioAlbumListAdapter.ViewHolder) convertView.getTag();
			}

			GetmoreAudioknowlegesByType.AudioHistoryResult albumInfoListItem = getItem(position);
			if(null != albumInfoListItem) {
				// The study progress is hidden on each item before it is bound.
				albumInfoListItem.setHideStudyProgress(true);
				AudioAlbumListAdapter.bindTitleAndStatus(context, holder, albumInfoListItem);
				View bottomLine = holder.bottomLine;
				// The last row hides its divider: with 5 items, row 4 is INVISIBLE, which keeps
				// its space.
				int visibility = position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE;
				bottomLine.setVisibility(visibility);
				// Passes the same visibility change on to the VdsAgent tracker.
				VdsAgent.onSetViewVisibility(bottomLine, visibility);
			}
		}
		return convertView;
	}
}

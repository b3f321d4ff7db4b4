/*
 * Adapts a list of home-feed items for a ListView, choosing each row view by the item's show type.
 * getItemViewType hands that show type to the list so that recycled views come back for matching
 * rows. getView creates a missing row with HomeFeedHelper for that type, or as a
 * HomeItemViewKnowledgeWithoutBorder when withoutBorder is true. Rows that are HomeItemViewBase
 * receive the item and the close-view flag set at construction.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.api.home.GetHomeFeeds.FeedItemListData;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewBase;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewKnowledgeWithoutBorder;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class KnowledgeFeedAdapter extends BaseAdapter {

	private static final String TAG = "KnowledgeFeedAdapter";

	private Context context;

	private List<FeedItemListData> items;

	private boolean closeViewVisible;

	/**
	 * Checked on each getView; in that branch a non-null recycled view is reused as is, so a
	 * change here only shapes rows created afterwards.
	 */
	private boolean withoutBorder = false;

	public KnowledgeFeedAdapter(Context context ,List<FeedItemListData> items, boolean closeViewVisible) {
		this.context = context;
		this.items = items;
		this.closeViewVisible = closeViewVisible;
	}

	@Override
	public FeedItemListData getItem(int position) {
		return Util.getItem(items, position);
	}

	public void setWithoutBorder(boolean withoutBorder) {
		this.withoutBorder = withoutBorder;
	}

	@Override
	public int getCount() {
		return Util.getCount(items);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Show types handed out by getItemViewType must stay within 0..19 for Android's list
		// recycling.
		return 20;
	}

	@Override
	public int getItemViewType(int position) {
		// With no item at the position, the BaseAdapter default of 0 is kept.
		int result = super.getItemViewType(position);
		FeedItemListData item = getItem(position);
		if (item != null) {
			result = item.getShowType();
		}
		LogUtil.i(TAG, "getCustomItemViewType result[" + result + "] position[" + position + "]");
		return result;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedItemListData feedItemListData = getItem(position);

		if (withoutBorder) {
			if (convertView == null) {
				convertView = new HomeItemViewKnowledgeWithoutBorder(context);
			}
		} else {
			int type = getItemViewType(position);
			if (convertView == null) {
				convertView = HomeFeedHelper.createItemView(context, type);
			}
			LogUtil.i(TAG, "getCustomView type[" + type + "] position[" + position + "] convertView[" + convertView + "]");
		}

		// closeViewVisible is reapplied on every bind because a recycled row may come from any
		// position.
		if (feedItemListData != null && convertView instanceof HomeItemViewBase) {
			HomeItemViewBase itemView = (HomeItemViewBase) convertView;
			itemView.setData(feedItemListData);
			itemView.showOrHideCloseView(closeViewVisible);
		}

		return convertView;
	}

}

/*
 * Feeds a list of home-feed items to a ListView, picking each row's view by the item's show type.
 * getItemViewType reports that show type so that recycled rows come back for the same type.
 * getView builds a missing row through HomeFeedHelper, or as a KnowledgeBackGuideItemView when
 * withoutBorder is set. Each row that is a HomeItemViewBase then gets its item and the shared
 * close-view flag.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.api.home.GetHomeFeeds.FeedItemListData;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewBase;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeBackGuideItemView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class KnowledgBackGuideAdapter extends BaseAdapter {

	private static final String TAG = "KnowledgeFeedAdapter";

	private Context context;

	private List<FeedItemListData> items;

	private boolean closeViewVisible;

	private boolean withoutBorder = false;

	public KnowledgBackGuideAdapter(Context context ,List<FeedItemListData> items, boolean closeViewVisible) {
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
		// Every value returned by getItemViewType must lie in 0..19, the range Android's list
		// widgets accept for this count.
		return 20;
	}

	@Override
	public int getItemViewType(int position) {
		// BaseAdapter gives 0 here, so a position with no item falls back to type 0, while an item
		// with showType 3 yields type 3.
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
				convertView = new KnowledgeBackGuideItemView(context);
			}
		} else {
			int type = getItemViewType(position);
			if (convertView == null) {
				convertView = HomeFeedHelper.createItemView(context, type);
			}
			LogUtil.i(TAG, "getCustomView type[" + type + "] position[" + position + "] convertView[" + convertView + "]");
		}

		// A missing item, or a view that is not a HomeItemViewBase, is returned without binding
		// and keeps whatever a recycled view last showed.
		if (feedItemListData != null && convertView instanceof HomeItemViewBase) {
			HomeItemViewBase itemView = (HomeItemViewBase) convertView;
			itemView.setData(feedItemListData);
			itemView.showOrHideCloseView(closeViewVisible);
		}

		return convertView;
	}

}

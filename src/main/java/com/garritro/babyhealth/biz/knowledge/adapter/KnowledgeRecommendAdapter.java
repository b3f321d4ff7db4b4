/*
 * Shows recommended feed items as title rows separated by a line that is hidden under the last
 * row.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds.FeedItemListData;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class KnowledgeRecommendAdapter extends BaseRefreshAdapter<FeedItemListData> {
	
	public KnowledgeRecommendAdapter(Context ctx) {
		super(ctx);
	}

	@Override
	public View getContentView(int type, View view, ViewGroup arg2) {
		
		// Holder views are looked up once per inflated row and reused through the view's tag.
		ViewHolder items;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_recommend_content, null);
			items = new ViewHolder();
			items.title = (BaseTextView) view
					.findViewById(R.id.recommend_knowledge_item_title);
			items.line = view.findViewById(R.id.recommend_knowledge_item_line);
			view.setTag(items);
		} else {
			items = (ViewHolder) view.getTag();
		}

		// type is used as the row's position.
		FeedItemListData feedItemListData = getItem(type);
		if (feedItemListData != null) {
			items.title.setText(feedItemListData.getTitle());
			// The last position drops its line: with 3 items, position 2 gets GONE while positions
			// 0 and 1 get VISIBLE. Both cases are set because rows are recycled.
			int visibility = type == getCount() - 1 ? View.GONE : View.VISIBLE;
			items.line.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(items.line, visibility);
		}
		
		return view;
	}
	
	class ViewHolder {
		BaseTextView title;
		View line;
	}
	
}

/*
 * Adapts a list of topic groups to a two-column grid in which each row is one Findtopics.Topics
 * and its content list fills the left and right cells. Cell size is worked out once from the
 * screen width. Cells are filled through bindTopicView. Each cell's tag holds the row position, so
 * two shared click listeners can find the tapped row and open that content's detail by its kn_id.
 */
package com.garritro.babyhealth.biz.special.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.special.Findtopics;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SpecialAdapter extends BaseRefreshAdapter<Findtopics.Topics> {
	/**
	 * Both cells share this size, fixed in the constructor and applied only when a row view is
	 * first inflated.
	 */
	private int itemWidth = 0;
	private int itemHeight = 0;
	
	public SpecialAdapter(Context context) {
		super(context);
		// Half of the screen width minus the gap: a 1080 px screen with a 30 px gap gives (1080 -
		// 30) / 2 = 525, and the height is 525 * 96.5 / 165 = 307 after truncation.
		itemWidth = (int) ((ScreenUtil.getScreenWidth(context) - context.getResources().getDimension(R.dimen.topic_list_gap)) / 2);
		itemHeight = (int) (itemWidth * 96.5 / 165.0);
	}

	/**
	 * Fields without a suffix belong to the left cell, those ending in 1 to the right cell.
	 */
	static class ViewHolder {
		RelativeLayout twoLayout;
		ImageView imageView;
		TextView titleView;
		TextView numberView;
		View maskView;
		
		RelativeLayout twoLayout1;
		ImageView imageView1;
		TextView titleView1;
		TextView numberView1;
		View maskView1;
	}
	
	/**
	 * Reads the row position back from the tag set in getContentView and opens the first content
	 * item when the row has at least one.
	 */
	View.OnClickListener leftClickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			if (!ButtonClickUtil.isFastDoubleClick(v) && getItem((Integer) v.getTag()) != null && Util.getCount(getItem((Integer) v.getTag()).getContent()) > 0) {
				RouterUtil.openSpecialDetail(getItem((Integer) v.getTag()).getContent().get(0).getKn_id());
			}
		}
	};
	
	/**
	 * Opens the second item only when the row has exactly two, which matches the rows where the
	 * right cell is visible.
	 */
	View.OnClickListener rightClickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			if (!ButtonClickUtil.isFastDoubleClick(v) && getItem((Integer) v.getTag()) != null && Util.getCount(getItem((Integer) v.getTag()).getContent()) == 2) {
				RouterUtil.openSpecialDetail(getItem((Integer) v.getTag()).getContent().get(1).getKn_id());
			}
		}
	};

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.special_grid_item, parent, false);
			viewHolder.twoLayout = (RelativeLayout) view.findViewById(R.id.two_layout);
			viewHolder.imageView = (ImageView) view.findViewById(R.id.img_view);
			viewHolder.titleView = (TextView) view.findViewById(R.id.item_title);
			viewHolder.numberView = (TextView) view.findViewById(R.id.number_view);
			viewHolder.maskView = view.findViewById(R.id.item_mask);
			
			viewHolder.twoLayout1 = (RelativeLayout) view.findViewById(R.id.two_layout_1);
			viewHolder.imageView1 = (ImageView) view.findViewById(R.id.img_view_1);
			viewHolder.titleView1 = (TextView) view.findViewById(R.id.item_title_1);
			viewHolder.numberView1 = (TextView) view.findViewById(R.id.number_view_1);
			viewHolder.maskView1 = view.findViewById(R.id.item_mask_1);
			
			UIUtil.setLinearLayoutParams(viewHolder.twoLayout, itemWidth, itemHeight);
			UIUtil.setLinearLayoutParams(viewHolder.twoLayout1, itemWidth, itemHeight);
			// Listeners are attached once per inflated view; on reuse only the tags change, which
			// is why the position travels in the tag.
			viewHolder.twoLayout.setOnClickListener(leftClickListener);
			viewHolder.twoLayout1.setOnClickListener(rightClickListener);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Findtopics.Topics topics = getItem(position);
		
		// Tags are refreshed on every bind, reused views included, so a click always resolves to
		// the row now shown.
		viewHolder.twoLayout.setTag(position);
		viewHolder.twoLayout1.setTag(position);
		if (topics != null && Util.getCount(topics.getContent()) == 2) {
			bindTopicView(viewHolder.imageView, viewHolder.titleView, viewHolder.numberView, topics.getContent().get(0));
			bindTopicView(viewHolder.imageView1, viewHolder.titleView1, viewHolder.numberView1, topics.getContent().get(1));
			View rightLayout = viewHolder.twoLayout1;
			rightLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(rightLayout, View.VISIBLE);
		} else if (topics != null) {
			// A single item fills the left cell, and the right cell becomes INVISIBLE rather than
			// GONE, so the left cell keeps its half-width slot. Rows that are null or hold zero or
			// more than two items are not rebound.
			if (Util.getCount(topics.getContent()) == 1) {
				bindTopicView(viewHolder.imageView, viewHolder.titleView, viewHolder.numberView, topics.getContent().get(0));
				View rightLayout = viewHolder.twoLayout1;
				rightLayout.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(rightLayout, View.INVISIBLE);
			}
		}
		return view;
	}

	/**
	 * An empty title or read count clears the view's existing text.
	 */
	private void bindTopicView(ImageView imageView, TextView titleView, TextView numberView, Findtopics.Content content) {
		// Shows the default header image while the cover loads or when there is none.
		ImageUtil.displayImage(content.getCovers_pic(), imageView, R.drawable.home_header_default_bg);
		if (!TextUtils.isEmpty(content.getKn_title())) {
			titleView.setText(content.getKn_title());
		} else {
			titleView.setText("");
		}
		if (!TextUtils.isEmpty(content.getReadnum())) {
			numberView.setText(content.getReadnum() + "人看过");
		} else {
			numberView.setText("");
		}
	}
}

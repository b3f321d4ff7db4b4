/*
 * Supplies a fixed grid of the WEIXIN, WEIXIN_CIRCLE, QQ and SINA_WEIBO share platforms, in that
 * order. Each cell shows an icon chosen by position and a name from ShareUtil. The cell width is
 * computed once in the constructor from the screen width and a grid spacing dimension.
 */
package com.garritro.babyhealth.biz.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;

import java.util.ArrayList;

public class CourseChapterShareAdapter extends BaseAdapter {

	private Context context;

    private ArrayList<SharePlatform> platforms;
	
	private int itemWidth = 0;

	public CourseChapterShareAdapter(Context context) {
		// For example, a 1080 px screen with 30 px spacing gives (1080 - 150) / 4 = 232 px.
		this.context = context;
		//主页网格上下间距
		int gridSpace = (int) context.getResources().getDimension(R.dimen.home_grid_space);
		//itemWidth = (screenWidth - 5 * gridSpace) / 4 columns
		this.itemWidth = (ScreenUtil.getScreenWidth(context) - gridSpace * 5) / 4;

        // This order must match the positions 0 to 3 used by getIconResource.
        platforms = new ArrayList<>();
        platforms.add(SharePlatform.WEIXIN);
        platforms.add(SharePlatform.WEIXIN_CIRCLE);
        platforms.add(SharePlatform.QQ);
        platforms.add(SharePlatform.SINA_WEIBO);
	}

	@Override
	public SharePlatform getItem(int position) {
		// Returns null only for an empty list, which the constructor never leaves, and a position
		// of 4 or more still throws.
		if (isEmpty())
			return null;
		return platforms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return platforms.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.course_chapter_share_grid_item, null);
			// Cells are itemWidth wide but wrap their content in height, which replaces the square
			// size passed to the constructor. A zero itemWidth keeps the inflated params.
			if (itemWidth != 0) {
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth,
						itemWidth);
				params.width = itemWidth;
				params.height = AbsListView.LayoutParams.WRAP_CONTENT;
				convertView.setLayoutParams(params);
			}
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.course_chapter_share_btn_icon);
			holder.title = (TextView) convertView.findViewById(R.id.course_chapter_share_btn_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        SharePlatform shareAction = getItem(position);

		holder.icon.setImageResource(getIconResource(position));
		holder.title.setText(ShareUtil.getPlatformName(shareAction));
		return convertView;
	}

	static class ViewHolder {
		ImageView icon;
		TextView title;
	}

	/**
	 * Icons follow position, not platform, and a position outside 0 to 3 falls back to the Sina
	 * Weibo icon.
	 */
	private int getIconResource(int position) {
		switch (position){
			case 0:
				return R.drawable.course_chapter_share_icon_weixin;
			case 1:
				return R.drawable.course_chapter_share_icon_weixin_circle;
			case 2:
				return R.drawable.course_chapter_share_icon_qq;
			case 3:
				return R.drawable.course_chapter_share_icon_sina_weibo;
		}

		return R.drawable.course_chapter_share_icon_sina_weibo;
	}
}

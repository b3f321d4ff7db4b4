/*
 * Binds a list of Detail.Lecture entries to list rows, each built from the
 * lecture_hybrid_base_item layout. getView hands off to bindItemView. bindItemView reuses a
 * recycled row when its tag is a ViewHolder, then fills in the title, a cropped image and the
 * lecturer from the lecture at that position. When the lecture has a start time, the title is
 * prefixed with that date as produced by formatStartDate. The image crop size is read once, from a
 * dimension resource, in the constructor.
 */
package com.garritro.babyhealth.biz.lecture.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HybridLecturePageAdapter extends BaseAdapter {

	private Context context;
	
	private List<Detail.Lecture> lectures;
	
	private int imageSize;
	private int pageType;
	
	public HybridLecturePageAdapter(Context context, int pageType, List<Detail.Lecture> lectures) {
		this.context = context;
		this.pageType = pageType;
		
		// Read once here so that every bind crops image URLs to the same pixel size without
		// querying resources for each row.
		this.imageSize = context.getResources().getDimensionPixelSize(R.dimen.hybrid_lecture_list_image_size);
		this.lectures = lectures;
	}

	@Override
	public int getCount() {
		return Util.getCount(lectures);
	}
	
	@Override
	public Detail.Lecture getItem(int position) {
		return Util.getItem(lectures, position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindItemView(position, convertView, parent);
	}
	
	private String formatStartDate(String startTime) {
		// APIUtils turns the API time string into epoch milliseconds. Only the month and day are
		// then rendered, without zero padding, using a formatter built with the device's default
		// locale.
		long time = APIUtils.getTimeByFormat(startTime);
		return new SimpleDateFormat("M月d日", Locale.getDefault()).format(new Date(time));
	}
	
	private View bindItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view is reused only if its tag is a ViewHolder. Any other view, or none at
		// all, leads to a fresh inflation, so the cast in the else branch cannot fail.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.lecture_hybrid_base_item, parent, false);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.desc);
			viewHolder.bottomLineView = convertView.findViewById(R.id.bottom_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Only the last row hides its divider. With 4 items, position 3 gets GONE and positions 0
		// to 2 get VISIBLE.
		int bottomLineVisibility = position == getCount() - 1 ? View.GONE : View.VISIBLE;
		viewHolder.bottomLineView.setVisibility(bottomLineVisibility);
		VdsAgent.onSetViewVisibility(viewHolder.bottomLineView, bottomLineVisibility);
		final Detail.Lecture item = getItem(position);
		// When getItem gives null, the text and image are left untouched, so a recycled row keeps
		// the previous row's content.
		if (item != null) {
			// With a non-empty start time, the title reads as the formatted date, then " | ", then
			// the lecture title. An empty or null start time shows the title alone.
			if (!TextUtils.isEmpty(item.getStartTime())) {
				viewHolder.titleView.setText(formatStartDate(item.getStartTime()) + " | " + item.getTitle());
			} else {
				viewHolder.titleView.setText(item.getTitle());
			}

			// The nopicture drawable is passed as the placeholder for the cropped image.
			ImageUtil.displayImage(Util.getCropImageUrl(item.getFirstImg(), imageSize),
					viewHolder.imageView, R.drawable.nopicture);
			viewHolder.descView.setText(item.getLecturer());
		}

		return convertView;
	}

	/**
	 * Holds the four views found at inflation, so rebinding a recycled row skips findViewById.
	 */
	class ViewHolder {
		ImageView imageView;
		TextView titleView;
		TextView descView;
		View bottomLineView;
	}
}

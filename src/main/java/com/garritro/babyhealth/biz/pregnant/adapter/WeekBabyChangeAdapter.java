/*
 * Lists per-day baby change entries, one row per day, and marks the entry whose date is today.
 * Each row shows a title, either the date or a today marker, some text and an optional image.
 * Tapping the image opens a single-photo preview of its URL. A shared click listener reads that
 * URL from the view's tag.
 */
package com.garritro.babyhealth.biz.pregnant.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babychange.GetBabyChange;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class WeekBabyChangeAdapter extends BaseRefreshAdapter<GetBabyChange.BabyChangeInfo> {

	public WeekBabyChangeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getContentView(int position, View view, ViewGroup parent) {

		ViewHolder holder = null;
		// The first bind inflates the row and stores a holder in its tag, and later binds of a
		// recycled row reuse that holder.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.week_baby_change_item, null, false);
			holder = new ViewHolder();

			holder.week = (BaseTextView) view.findViewById(R.id.week_baby_chage_item_week);
			holder.date = (BaseTextView) view.findViewById(R.id.week_baby_chage_item_date);
			holder.today = (ImageView) view.findViewById(R.id.week_baby_chage_item_today);
			holder.content = (BaseTextView) view.findViewById(R.id.week_baby_chage_item_content);
			holder.image = (ImageView) view.findViewById(R.id.week_baby_chage_item_image);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		GetBabyChange.BabyChangeInfo info = getItem(position);
		if (info != null) {

			holder.week.setText(info.getDayTile());

			// getDayShow is checked as a yyyy-MM-dd date against today. Both branches set size,
			// style, bold and visibility, so a recycled row never keeps the other branch's look.
			if (DateTimeUtil.isToday("yyyy-MM-dd", info.getDayShow())) {
				holder.today.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the date's space, so the row layout does not
				// shift.
				holder.date.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(holder.date, View.INVISIBLE);
				holder.week.setTextSize(20);
				holder.week.setTextAppearance(R.style.text_color_c6);
				// Any error from getting or changing the paint is printed and swallowed, so the
				// row still renders without the bold effect.
				try{
					TextPaint tp = holder.week.getPaint();
					tp.setFakeBoldText(true);
				}catch(Throwable e){
					e.printStackTrace();
				}
			} else {
				holder.today.setVisibility(View.INVISIBLE);
				holder.date.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.date, View.VISIBLE);
				holder.date.setText(info.getDayShow());
				holder.week.setTextSize(14);
				holder.week.setTextAppearance(R.style.text_color_c4);
				try{
					TextPaint tp = holder.week.getPaint();
					tp.setFakeBoldText(false);
				}catch(Throwable e){
					e.printStackTrace();
				}
			}

			holder.content.setText(info.getContent());
			// An empty or null URL hides the image and skips loading. Otherwise the URL is stored
			// in the tag for the click handler before the image loads.
			holder.image.setVisibility(TextUtils.isEmpty(info.getUrl()) ? View.GONE : View.VISIBLE);
			if (!TextUtils.isEmpty(info.getUrl())) {
				holder.image.setTag(info.getUrl());
				holder.image.setOnClickListener(itemClickListener);
				ImageUtil.displayImage(info.getUrl(), holder.image, R.drawable.nopicture);
			}

		}

		return view;
	}

	/**
	 * One listener serves every row and reads the URL from the tapped view's tag instead of
	 * holding a row's data.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			// Taps that ButtonClickUtil treats as a fast double click are ignored, so a double tap
			// does not open the preview twice.
			if (!ButtonClickUtil.isFastDoubleClick(v)) {
				String url = (String) v.getTag();
				if (!TextUtils.isEmpty(url)) {
					RouterUtil.openPhotoPreviewSingle(url);
				}
			}
		}
	};

	static class ViewHolder {

		BaseTextView week;
		BaseTextView date;
		ImageView today;
		BaseTextView content;
		ImageView image;

	}

}

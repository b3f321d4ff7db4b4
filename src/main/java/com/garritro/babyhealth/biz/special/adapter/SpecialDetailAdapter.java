/*
 * Adapts the knowledge entries of one topic to a single-column list of full-width cover cards,
 * each with an image, a title and a read count. The image and its overlay mask are sized once in
 * the constructor and applied when a view is first inflated. Reused views get their holder back
 * from the tag.
 */
package com.garritro.babyhealth.biz.special.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.special.FindTopicByKid;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

public class SpecialDetailAdapter extends BaseRefreshAdapter<FindTopicByKid.Ks> {
	private int itemWidth = 0;
	private int itemHeight = 0;

	/**
	 * Fields are private and are reached only through static accessors that take the holder as an
	 * argument.
	 */
	public static class ViewHolder {
		private ImageView image;
		private TextView title;
		private TextView number;
		private View mask;

		static ImageView getImage(ViewHolder viewHolder) {
			return viewHolder.image;
		}

		static View getMask(ViewHolder viewHolder) {
			return viewHolder.mask;
		}

		static TextView getTitle(ViewHolder viewHolder) {
			return viewHolder.title;
		}

		static TextView getNumber(ViewHolder viewHolder) {
			return viewHolder.number;
		}

		static void setImage(ViewHolder viewHolder, ImageView image) {
			viewHolder.image = image;
		}

		static void setMask(ViewHolder viewHolder, View mask) {
			viewHolder.mask = mask;
		}

		static void setTitle(ViewHolder viewHolder, TextView title) {
			viewHolder.title = title;
		}

		static void setNumber(ViewHolder viewHolder, TextView number) {
			viewHolder.number = number;
		}
	}

	public SpecialDetailAdapter(Context context) {
		super(context);
		itemWidth = (int) (ScreenUtil.getScreenWidth(context)
				- context.getResources().getDimension(R.dimen.topic_detail_image_gap));
		// Full width minus the gap, with height in a 201.8 : 345 ratio: a 1080 px screen and a 30
		// px gap give 1050, and 1050 * 201.8 / 345 = 614 after truncation.
		itemHeight = (int) (itemWidth * 201.8 / 345.0);
	}

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.special_detail_item, null);
			viewHolder = new ViewHolder();
			ViewHolder.setMask(viewHolder, convertView.findViewById(R.id.special_detail_item_mask));
			ViewHolder.setImage(viewHolder, (ImageView) convertView.findViewById(R.id.img_view));
			ViewHolder.setTitle(viewHolder, (TextView) convertView.findViewById(R.id.item_title));
			ViewHolder.setNumber(viewHolder, (TextView) convertView.findViewById(R.id.number_view));
			UIUtil.setRelativeLayoutParams(ViewHolder.getImage(viewHolder), itemWidth, itemHeight);
			// The mask gets the same size as the image so it covers the image exactly.
			UIUtil.setRelativeLayoutParams(ViewHolder.getMask(viewHolder), itemWidth, itemHeight);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The item is used without a null check, so the data set must hold no null entries.
		FindTopicByKid.Ks knowledgeSummary = getItem(position);
		ImageUtil.displayImage(knowledgeSummary.getCovers_pic(), ViewHolder.getImage(viewHolder),
				R.drawable.home_header_default_bg);
		if (!TextUtils.isEmpty(knowledgeSummary.getKn_title())) {
			ViewHolder.getTitle(viewHolder).setText(knowledgeSummary.getKn_title());
		} else {
			ViewHolder.getTitle(viewHolder).setText("");
		}
		// The read count is always written, and the title is cleared when empty.
		ViewHolder.getNumber(viewHolder).setText(knowledgeSummary.getReadnum() + "人看过");
		return convertView;
	}
}

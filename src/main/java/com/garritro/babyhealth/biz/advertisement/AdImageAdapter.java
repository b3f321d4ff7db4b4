/*
 * Binds a list of image URLs to a three-column grid of square rounded-corner images. The
 * constructor sizes the cells once from the screen width and writes the column count, spacing and
 * width onto the passed grid. getView reuses that single cell size both for layout and for the
 * cropped image request, recycling rows through a ViewHolder stored as the row tag.
 */
package com.garritro.babyhealth.biz.advertisement;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class AdImageAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<String> mImageUrls;
	private Context mContext;
	private int mItemSize;

	public AdImageAdapter(Context context, CompleteGridView gridview,
                          List<String> imageUrl) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mImageUrls = imageUrl;

		gridview.setNumColumns(3);
		float gapResId = mContext.getResources().getDimension(
				R.dimen.list_grid_gap);
		float circleListViewMargin = mContext.getResources().getDimension(
				R.dimen.hybrid_list_horizontal_margin) * 2;
		// The margin dimension is doubled on the line above and doubled again here, so four
		// margins come off the screen width; with a 1080 px screen and a 16 px margin the grid is
		// 1080 - 64 = 1016 px wide.
		float width = mContext.getResources().getDisplayMetrics().widthPixels
				- circleListViewMargin * 2;
		// Two gaps separate three columns; with a 10 px gap, 1016 - 20 = 996 px is shared by the
		// cells, giving 332 px each.
		int gridAllWidth = (int) (width - gapResId * 2);
		mItemSize = gridAllWidth / 3;
		// Pixels left over after the integer division are split between the two gaps and then
		// truncated, so a remainder of 1 adds nothing and a remainder of 2 adds one pixel to each
		// gap.
		int gap = (int) (gapResId + (gridAllWidth % 3) / 2.0f);
		gridview.setHorizontalSpacing(gap);
		gridview.setVerticalSpacing(gap);

		// Layout params can be null when the grid has no parent yet, and then the width is not
		// forced.
		if (gridview.getLayoutParams() != null) {
			gridview.getLayoutParams().width = (int) width;
		}
	}

	public int getCount() {
		return Util.getCount(mImageUrls);
	}


	public Object getItem(int position) {
		return Util.getItem(mImageUrls, position);
	}


	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflating without a parent can leave views without layout params, hence the null
			// checks before sizing.
			convertView = mInflater.inflate(R.layout.ad_roundcorner_img_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.rootView = convertView.findViewById(R.id.root);
			viewHolder.imageView = (RoundCornerImageView) convertView
					.findViewById(R.id.image);

			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.imageView
					.getLayoutParams();
			if (layoutParams != null) {
				// Image and root are both set to the square cell size computed in the constructor.
				layoutParams.width = layoutParams.height = mItemSize;
			}

			if (viewHolder.rootView.getLayoutParams() != null) {
				viewHolder.rootView.getLayoutParams().width = viewHolder.rootView
						.getLayoutParams().height = mItemSize;
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.imageView.setVisibility(View.VISIBLE);

		String url = (String) getItem(position);
		if (!TextUtils.isEmpty(url)) {
			// The URL is stored as the image view's tag, then a crop of mItemSize by mItemSize is
			// loaded with load_start as placeholder; an empty URL skips loading entirely.
			viewHolder.imageView.setTag(url);
			ImageUtil.displayImage(Util.getCropImageUrl(url, mItemSize,
							mItemSize), viewHolder.imageView,
					R.drawable.load_start);
		}

		return convertView;
	}

	static class ViewHolder {
		RoundCornerImageView imageView;
		View rootView;
	}
}

/*
 * Supplies image cells for a three-column grid, with the cell size derived from the screen width
 * and dimension resources. The mode decides both the aspect ratio and where images come from.
 * Modes 1 and 3 use local resources, optionally followed by remote URLs after the first five
 * positions; other modes load remote URLs by position. Any failure while binding a cell falls back
 * to the default header background.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;

public class ImageAdapter extends BaseAdapter {

	private String[] urls;

	private int[] resIds;

	private Context context;

	private int count = 0;

	private int itemWidth;

	private int itemHeight;

	private boolean useRemoteImages;

	private int mode = 0;

	public ImageAdapter(Context context, boolean useRemoteImages, int[] resIds, String[] urls, int mode) {
		this.urls = urls;
		this.resIds = resIds;
		this.context = context;
		this.useRemoteImages = useRemoteImages;
		this.mode = mode;
		if (useRemoteImages) {
			// With remote images, the count is local plus remote, so urls must be non-null. For
			// example, 5 resources and 3 URLs give 8 cells.
			count = (resIds != null) ? resIds.length + urls.length : urls.length;
		} else {
			count = (resIds != null) ? resIds.length : 0;
		}

		computeSizes();
	}

	public ImageAdapter(Context context, boolean useRemoteImages, int[] resIds, int mode) {
		this.resIds = resIds;
		this.context = context;
		this.useRemoteImages = useRemoteImages;
		this.mode = mode;
		// Here urls stays null, so a mode other than 1 or 3 ends in the catch in getView and shows
		// the default background.
		count = resIds.length;

		computeSizes();
	}

	private void computeSizes() {
		int imgW, imgH;
		int screenW = context.getResources().getDisplayMetrics().widthPixels;
		int padding = context.getResources().getDimensionPixelSize(R.dimen.home_grid_view_margin) * 2;
		int grp = context.getResources().getDimensionPixelSize(R.dimen.home_grid_view_grp) * 2;
		// Three columns share the width left after both margins and two gaps. For example, 1080 px
		// with a 30 px margin and a 15 px gap gives (1080 - 60 - 30) / 3 = 330.
		itemWidth = (screenW - padding - grp) / 3;

		imgW = context.getResources().getDimensionPixelSize(R.dimen.home_item_image_w);
		if (mode == 1 || mode == 3) {
			imgH = context.getResources().getDimensionPixelSize(R.dimen.home_item_image_h);
		} else {
			imgH = context.getResources().getDimensionPixelSize(R.dimen.user_home_item_image_h);
		}

		if (mode != 2) {
			itemHeight = itemWidth * imgH / imgW;
		} else {
			// Mode 2 ignores the image dimensions and uses a fixed 345:375 ratio. For example, 330
			// * 345 / 375 = 303.
			itemHeight = itemWidth * 345 / 375;
		}

	}

	/**
	 * Sizes are not recomputed here, so cells keep the height ratio of the mode given at
	 * construction.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are not exposed; cells are addressed by position only.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.swith_img_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.img_view);

			// The cast requires img_view's parent in swith_img_item to be a RelativeLayout.
			RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) holder.image.getLayoutParams();
			lp.width = itemWidth;
			lp.height = itemHeight;

			holder.image.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			if (mode == 1 || mode == 3) {
				if (useRemoteImages) {
					// the first five items are local resources, remote urls follow
					if (position > 4 && urls.length > 0) {
						// Positions past the URL array are left untouched. For example, position 7
						// shows urls[2].
						if ((position - 5) < urls.length) {
							ImageUtil.displayImage(urls[position - 5], holder.image, R.drawable.home_header_default_bg);
						}
					} else {
						// Positions 0–4 and local-only grids index resIds directly, so a position
						// beyond its length lands in the catch.
						holder.image.setImageResource(resIds[position]);
					}
				} else {
					holder.image.setImageResource(resIds[position]);
				}
			} else {
				ImageUtil.displayImage(urls[position], holder.image, R.drawable.home_header_default_bg);
			}
		} catch (Throwable t) {
			// This catches index errors, null arrays and loader failures alike, so the cell always
			// ends up with some image.
			holder.image.setImageResource(R.drawable.home_header_default_bg);
			LogUtil.e("SettingHeaderBgActivity", "adapter image error");
		}

		return convertView;
	}

	static class ViewHolder {

		ImageView image;
	}
}

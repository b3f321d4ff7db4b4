/*
 * Supplies cells for a two-column grid of recommended recipes, each a square picture with its name
 * below. The cell width is computed once from the screen width and dimension resources and applied
 * when a row is inflated, and each bind reads the recipe straight from the list.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRs;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 选择营养 推荐 adapter
 */
public class SelectRecipesAdapter extends BaseAdapter {

	private List<HomeIndexRs.rsData> recipes;

	private Context context;

	private int itemWidth;

	private int itemHeight;

	public SelectRecipesAdapter(Context context, List<HomeIndexRs.rsData> recipes) {
		this.context = context;
		this.recipes = recipes;
		computeSizes();
	}

	private void computeSizes() {
		int imgW, imgH;
		int screenW = context.getResources().getDisplayMetrics().widthPixels;
		int padding = context.getResources().getDimensionPixelSize(R.dimen.home_nutrition_grid_view_margin) * 2;
		int grp = context.getResources().getDimensionPixelSize(R.dimen.home_nutrition_grid_view_grp) * 2;
		// Two columns share the width left after both margins and two gaps. For example, 1080 px
		// with a 20 px margin and a 10 px gap gives (1080 - 40 - 20) / 2 = 510.
		itemWidth = (screenW - padding - grp) / 2;

		// Width and height come from the same dimension, so the ratio is 1 and itemHeight equals
		// itemWidth.
		imgW = imgH = context.getResources().getDimensionPixelSize(R.dimen.home_item_nutrition_w);
		itemHeight = itemWidth * imgH / imgW;
	}

	@Override
	public int getCount() {
		// Counts the recipes through the Util.getCount helper rather than calling size() on the
		// list.
		return Util.getCount(recipes);
	}

	@Override
	public Object getItem(int position) {
		// Items are read from the list by position in getView rather than through this method.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.select_recipes_item, parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.img_view);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);

			// The picture is square at the cell width, and the title gets the same width so long
			// names wrap inside the cell. The cast requires the title's parent to be a
			// LinearLayout.
			UIUtil.setLinearLayoutParams(holder.image, itemWidth, itemWidth);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
			lp.width = itemWidth;
			holder.title.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HomeIndexRs.rsData rsData = recipes.get(position);
		if (rsData != null) {
			ImageUtil.displayImage(rsData.getPic(), holder.image, R.drawable.home_header_default_bg);
			// A null or empty name is shown as blank text, which also clears text left over from a
			// recycled row.
			holder.title.setText(TextUtils.isEmpty(rsData.getName()) ? "" : rsData.getName());
		}

		return convertView;
	}

	static class ViewHolder {

		ImageView image;

		TextView title;
	}
}

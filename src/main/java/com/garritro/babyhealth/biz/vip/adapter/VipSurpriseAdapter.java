/*
 * Binds rows of member-priced goods, plus padding rows that stay blank at a configured minimum
 * height. A real row shows a rounded, cropped cover, the claim count, title, member price and
 * struck-through original price. Tapping it logs the good's position and opens the good's skip
 * model. emptyHolderHeight must be set before padding rows are bound.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetVipSurprise;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class VipSurpriseAdapter extends BaseRefreshAdapter<GetVipSurprise.Good> {


	private boolean enabled = false;
	private int columnCount;
	private String categoryName = "";
	private int screenWidth;
	private int emptyHolderHeight;

	public VipSurpriseAdapter(Context context) {
		super(context);
		// Screen width is read once, at construction.
		screenWidth = ScreenUtil.getScreenWidth(context);
	}

	class ViewHolder {
		ImageView image;
		TextView title;
		TextView desc;
		TextView originalPrice;
		TextView price;
		TextView toGet;
	}

	private void openGood(GetVipSurprise.Good good, View v) {
		// Position is 1-based within the current items list, so the third good logs "第3位". A good
		// missing from the list makes indexOf return -1, which logs "第0位".
		StatisticsUtil.onGioEvent( "vip_welfarecommodity", "position", "第" + (items.indexOf(good) + 1) + "位", "knowledgeTitle_var",
				good.getTitle(), "contentID", good.getId());
		YxyVipUtil.openSkipModel(context, good.getSkipModel());
	}

	@Override
	public View getContentView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.vip_surprise_item, null);
			holder = new ViewHolder();

			holder.image = view.findViewById(R.id.image);
			holder.title = view.findViewById(R.id.title);
			holder.desc = view.findViewById(R.id.desc);
			holder.originalPrice = view.findViewById(R.id.original_price);
			// The strike-through flag is ORed into the existing paint flags once per inflated
			// view, so recycled views keep it without setting it again.
			holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.price = view.findViewById(R.id.price);
			holder.toGet = view.findViewById(R.id.to_get);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		GetVipSurprise.Good item = Util.getItem(items, i);
		// The padding row that lets the last section scroll to the top: blank, emptyHolderHeight tall.
		if (item != null && item.isEmptyHolder()) {
			view.setVisibility(View.INVISIBLE);
			view.setMinimumHeight(emptyHolderHeight);
			view.setOnClickListener(null);
			return view;
		}
		// A recycled view may last have been a padding row, so visibility and minimum height are
		// restored before real data is bound.
		view.setVisibility(View.VISIBLE);
		view.setMinimumHeight(0);
		if (item != null) {
			// The cover URL is cropped to 100dp in pixels and drawn with 6dp rounded corners.
			ImageUtil.displayRoundImage(Util.getCropImageUrl(item.getCoverPic(), Util.dpToPixel(context, 100)),
					holder.image, Util.dpToPixel(context, 6));
			holder.desc.setText(item.getSalesCount() + "人已领取");
			holder.title.setText(item.getTitle());
			holder.price.setText(item.getVipPrice());
			holder.originalPrice.setText(item.getOriginalPrice());
			holder.toGet.setText("马上抢");
			// A new listener is built on every bind so the lambda captures this row's good. Clicks
			// go through WithoutDoubleClickCheckListener.
			view.setOnClickListener(new WithoutDoubleClickCheckListener(v->openGood(item, v)));
		}
		return view;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * The value is only stored here; getContentView applies it as the minimum height of padding
	 * rows.
	 */
	public void setEmptyHolderHeight(int emptyHolderHeight) {
		this.emptyHolderHeight = emptyHolderHeight;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}
}

/*
 * Binds bean task entries to list rows, reusing row views through a ViewHolder kept in each row's
 * tag. Each row shows an optional section header, a cover image or a position-based fallback icon,
 * a title with an optional "new" marker, and a description. A finished task shows "已完成" in place
 * of its description and hides the indicator and info icon. The context and data list come from
 * CommonListAdapter.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.yuandou.YuanDouIndex;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * My virtual money list adapter
 */
public class MyVirtualMoneyAdapter extends CommonListAdapter<YuanDouIndex.BeanItemInfo> {

	/**
	 * Fallback icons cycled by position: position 10 uses index 10 % 9 = 1, which is ic_coup1. The
	 * same icon is also passed as the third argument to displayImage when a remote cover is
	 * loaded.
	 */
	private int[] iconResIds = new int[]{
			R.drawable.ic_sign,
			R.drawable.ic_coup1,
			R.drawable.ic_call,
			R.drawable.ic_register1,
			R.drawable.ic_bind,
			R.drawable.ic_eva,
			R.drawable.ic_weight,
			R.drawable.ic_shop,
			R.drawable.ic_gift};
	/**
	 * Pixel size used when requesting the cropped cover URL.
	 */
	private int coverImageSize;

	public MyVirtualMoneyAdapter(Context context, List<YuanDouIndex.BeanItemInfo> dataList) {
		super(context, dataList);
		coverImageSize=context.getResources().getDimensionPixelSize(R.dimen.virtual_money_item_image);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_virtual_money_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.firstView = convertView.findViewById(R.id.first);
			viewHolder.parentView = convertView.findViewById(R.id.parent_view);
			viewHolder.parentText = (TextView) convertView.findViewById(R.id.parent);
			viewHolder.imageView = (CircleImageView) convertView.findViewById(R.id.image);
			viewHolder.mainText = (TextView) convertView.findViewById(R.id.main);
			viewHolder.subText = (TextView) convertView.findViewById(R.id.sub);
			viewHolder.infoIcon = (ImageView) convertView.findViewById(R.id.info);
			viewHolder.infoPrefixText = (TextView) convertView.findViewById(R.id.info_prefix);
			viewHolder.indicatorView = (ImageView) convertView.findViewById(R.id.indicator);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// For a null entry the row is returned unchanged, so a recycled view keeps the content of
		// its previous position.
		YuanDouIndex.BeanItemInfo info = getItem(position);
		if (info != null) {
			// The top view appears only on the first row; every other row hides it explicitly
			// because rows are recycled.
			int firstVisibility = position == 0 ? View.VISIBLE : View.GONE;
			viewHolder.firstView.setVisibility(firstVisibility);
			VdsAgent.onSetViewVisibility(viewHolder.firstView, firstVisibility);
			// An empty parent string hides the header, so a recycled row does not keep an earlier
			// header.
			if (TextUtils.isEmpty(info.getParent())) {
				viewHolder.parentView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(viewHolder.parentView, View.GONE);
			} else {
				viewHolder.parentView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(viewHolder.parentView, View.VISIBLE);
				viewHolder.parentText.setText(info.getParent());
			}
			int index = position % iconResIds.length;
			// With no cover picture, the fallback icon is loaded through its drawable resource
			// URI. Otherwise the cover URL is cropped to coverImageSize.
			if(TextUtils.isEmpty(info.getCoverPic())){
				ImageUtil.displayImage(ImageUtil.getDrawableResUri(iconResIds[index]), viewHolder.imageView,
						iconResIds[index]);
			}else {
				ImageUtil.displayImage(Util.getCropImageUrl(info.getCoverPic(), coverImageSize), viewHolder.imageView,
						iconResIds[index]);
			}
			viewHolder.mainText.setText(info.getTitle());
			// An empty description hides the text even for a finished task. A finished task with
			// description "x" shows "已完成"; one with an empty description shows nothing.
			if (TextUtils.isEmpty(info.getDesc())) {
				viewHolder.infoPrefixText.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(viewHolder.infoPrefixText, View.GONE);
			} else {
				viewHolder.infoPrefixText.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(viewHolder.infoPrefixText, View.VISIBLE);
				viewHolder.infoPrefixText.setText(info.isFinish() ? "已完成" : info.getDesc());
			}
			if (info.isNewShowFlag()){
				Drawable imgNew = context.getResources().getDrawable(R.drawable.pea_new_activity_icon);
				// setCompoundDrawables draws nothing without bounds, so the icon is sized to its
				// minimum width and height first.
				imgNew.setBounds(0, 0, imgNew.getMinimumWidth(), imgNew.getMinimumHeight());
				viewHolder.mainText.setCompoundDrawables(null, null, imgNew, null);
			}else{
				// The marker is cleared explicitly because the row may have shown it at another
				// position.
				viewHolder.mainText.setCompoundDrawables(null, null, null, null);
			}
			// INVISIBLE keeps the indicator's space, while GONE collapses the info icon, so
			// finished rows keep the same right edge.
			viewHolder.indicatorView.setVisibility(info.isFinish() ? View.INVISIBLE : View.VISIBLE);
			viewHolder.infoIcon.setVisibility(info.isFinish() ? View.GONE : View.VISIBLE);
		}
		return convertView;
	}

	static class ViewHolder {
		View firstView;
		View parentView;
		TextView parentText;
		CircleImageView imageView;
		TextView mainText;
		TextView subText;
		ImageView infoIcon;
		TextView infoPrefixText;
		ImageView indicatorView;
	}

}

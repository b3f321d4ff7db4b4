/*
 * Binds rows of tribe posts: title, summary, images, a source line, and a bottom bar with icon,
 * author, read count and comment count. A post with one image shows it full width at a fixed
 * aspect ratio and opens a photo preview on tap. A post with several images uses a grid backed by
 * GridImageAdapter, which receives imageKey from setImageKey. Each part is hidden when its data is
 * empty, the bottom bar disappears when none of its parts has content, and counts above 9999 are
 * capped as "9999+".
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetTribeInfoList;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class VipTribeAdapter extends BaseRefreshAdapter<GetTribeInfoList.TribeInfo> {

	/**
	 * Passed to each GridImageAdapter created in getContentView. It stays null until setImageKey
	 * is called, so set it before rows are bound.
	 */
	private String imageKey;

	private int imageWidth;
	private int imageHeight;

	public VipTribeAdapter(Context context) {
		super(context);
		// Image width is screen width minus 30dp, and height keeps a 345:195 ratio using integer
		// division. For example, on a 1080px screen where 30dp is 90px, width is 990 and height is
		// 990 * 195 / 345 = 559.
		imageWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30);
		imageHeight = imageWidth * 195 / 345;
	}

	@Override
	public View getContentView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.vip_tribe_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.gridImage = (CompleteGridView) convertView.findViewById(R.id.grid_image);
			holder.from = (TextView) convertView.findViewById(R.id.from);
			holder.bottomIcon = (ImageView) convertView.findViewById(R.id.bottom_icon);
			holder.bottomName = (TextView) convertView.findViewById(R.id.bottom_name);
			holder.look = (TextView) convertView.findViewById(R.id.look);
			holder.lookView = convertView.findViewById(R.id.look_view);
			holder.commentView = convertView.findViewById(R.id.comment_view);
			holder.comment = (TextView) convertView.findViewById(R.id.comment);
			holder.bottomLayout = convertView.findViewById(R.id.bottom_layout);
			convertView.setTag(holder);

			// The size is applied only when a row is inflated, since it is the same for every row.
			UIUtil.setLinearLayoutParams(holder.image, imageWidth, imageHeight);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		GetTribeInfoList.TribeInfo item = Util.getItem(items, position);
		if(item != null) {
			// Each optional part is explicitly set visible or hidden, because a recycled row may
			// still show the previous post's state.
			if(TextUtils.isEmpty(item.getTitle())) {
				holder.title.setVisibility(View.GONE);
			} else {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(item.getTitle());
			}

			if(TextUtils.isEmpty(item.getPaperHead())) {
				holder.content.setVisibility(View.GONE);
			} else {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.getPaperHead());
			}

			// Util.getCount gives the list size. Zero images hide both views, one image uses the
			// single ImageView, and two or more use the grid.
			int imageCount = Util.getCount(item.getImgList());
			if(imageCount > 0) {
				if(imageCount == 1) {
					ImageUtil.displayImage(Util.getItem(item.getImgList(), 0), holder.image);
					holder.image.setVisibility(View.VISIBLE);
					holder.gridImage.setVisibility(View.GONE);
					// The whole image list becomes the tag so the click listener can open the
					// preview from it.
					holder.image.setTag(item.getImgList());
					holder.image.setOnClickListener(listClickListener);
				} else {
					holder.image.setVisibility(View.GONE);
					holder.gridImage.setVisibility(View.VISIBLE);

					// A fresh grid adapter is created on every bind with this post's list, so a
					// recycled grid never shows another post's images.
					GridImageAdapter gridImageAdapter = new GridImageAdapter(context, holder.gridImage, item.getImgList(), imageKey, false);
					holder.gridImage.setAdapter(gridImageAdapter);
				}
			} else {
				holder.image.setVisibility(View.GONE);
				holder.gridImage.setVisibility(View.GONE);
			}

			if(TextUtils.isEmpty(item.getExtContent())) {
				holder.from.setVisibility(View.GONE);
			} else {
				holder.from.setVisibility(View.VISIBLE);
				holder.from.setText(item.getExtContent());
			}

			// the bottom bar is hidden when none of its parts has anything to show
			boolean leave = true;
			// leave starts true, and each of the icon, author or counts that has data sets it to
			// false.
			if(TextUtils.isEmpty(item.getIconImg())) {
				holder.bottomIcon.setVisibility(View.GONE);
			} else {
				leave = false;
				holder.bottomIcon.setVisibility(View.VISIBLE);
				// The icon URL is cropped to 24dp in pixels before loading.
				ImageUtil.displayImage(Util.getCropImageUrl(item.getIconImg(), Util.dpToPixel(context, 24)), holder.bottomIcon);
			}

			if(TextUtils.isEmpty(item.getAuthor())) {
				holder.bottomName.setVisibility(View.GONE);
			} else {
				leave = false;
				holder.bottomName.setText(item.getAuthor());
				holder.bottomName.setVisibility(View.VISIBLE);
			}

			// Both counts are shown when either one is positive, so a post with 5 reads and no
			// comments still shows its comment text.
			if(item.getReadCountInt() > 0 || item.getCommentCountInt() > 0) {
				String readCount = item.getReadCount();
				// Only the displayed text is capped: 12000 reads show "9999+", while 9999 shows
				// the raw getReadCount string.
				if(item.getReadCountInt() > 9999) {
					readCount = "9999+";
				}
				holder.look.setText(readCount);
				holder.lookView.setVisibility(View.VISIBLE);
				String commentCount = item.getCommentCount();
				if(item.getCommentCountInt() > 9999) {
					commentCount = "9999+";
				}
				holder.comment.setText(commentCount);
				holder.commentView.setVisibility(View.VISIBLE);
				leave = false;
			} else {
				holder.lookView.setVisibility(View.GONE);
				holder.commentView.setVisibility(View.GONE);
			}

			holder.bottomLayout.setVisibility(leave? View.GONE : View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView title;
		TextView content;
		ImageView image;
		CompleteGridView gridImage;
		TextView from;
		ImageView bottomIcon;
		TextView bottomName;
		TextView look;
		View lookView;
		View commentView;
		TextView comment;
		View bottomLayout;
	}

	/**
	 * Reads back the list stored as the tag on the single image. Every tap is logged; the rest is
	 * skipped on a fast double click or when the view has no tag.
	 */
	private View.OnClickListener listClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			StatisticsUtil.onClick(v);
			if(!ButtonClickUtil.isFastDoubleClick(v) && v.getTag() != null) {
				StatisticsUtil.onEvent(context, "viptribe", "部落页图片总点击");
				List<String> list = (List<String>)v.getTag();
				if(Util.getCount(list) > 0) {
					// The preview opens on the list with its first image selected.
					RouterUtil.openPhotoPreviewList(list, list.get(0));
				}
			}
		}
	};

	public void setImageKey(String imageKey) {
		this.imageKey = imageKey;
	}
}

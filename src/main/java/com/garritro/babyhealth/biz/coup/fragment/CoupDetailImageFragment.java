/*
 * Shows one image of a post as a pager page, inside a frame that spans the screen width minus two
 * margins and keeps a 306:408 shape. newInstance stores the position, total and image data as
 * arguments, and onViewCreated reads them back before calling bindContent. bindContent sizes the
 * frame, starts the asynchronous load and sets the position label and remark. When the bitmap
 * arrives, the image view is resized to fit the frame without distortion.
 */
package com.garritro.babyhealth.biz.coup.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.events.CoupDetailImagePreviewEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupDetailImageFragment extends BaseFragment {
	/**
	 * Image data from the "content" argument; when it is null, bindContent returns at once and
	 * leaves every view unbound.
	 */
	private Feed.ImageJson imageJson;
	/**
	 * Zero-based position, read from the arguments; it stays -1 until onViewCreated runs.
	 */
	private int index = -1;
	private int count = -1;

	private RoundCornerImageView image;
	private LinearLayout remarkContainer;
	private TextView indexView;
	private TextView remarkView;

	private void bindContent(View convertView) {

		if (null == imageJson) {
			return;
		}
		image = (RoundCornerImageView) convertView.findViewById(R.id.image);
		image.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {

			@Override
			public void onClickWithoutDoubleCheck(View v) {
				// The tap passes through the double-click guard, and the event carries the index
				// field as it is at tap time.
				EventBusUtil.post(new CoupDetailImagePreviewEvent(index));
			}
		}));
		int width = ScreenUtil.getScreenWidth(activity) - Util.getPixelFromDimen(activity, R.dimen.coup_detail_pager_image_margin) * 2;
		View backgroundFrame = convertView.findViewById(R.id.background_frame);
		// Frame height keeps the 306:408 ratio: for example, a width of 612 gives 612 × 408 / 306
		// = 816, and the cast drops any fraction.
		int height = (int) (width * 1.0f * 408 / 306);
		UIUtil.setRelativeLayoutParams(backgroundFrame, width, height);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
		if (params != null) {
			params.width = width;
		}
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		remarkContainer = (LinearLayout) convertView.findViewById(R.id.remark_container);
		indexView = (TextView) convertView.findViewById(R.id.index);
		remarkView = (TextView) convertView.findViewById(R.id.remark);
		View underline = convertView.findViewById(R.id.underline);
		// The callback runs after loading and uses the width and height computed above as the
		// frame size.
		ImageUtil.displayImage(imageJson.getUrl(), image, new ImageUtil.ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// A null or zero-sized bitmap skips resizing, which also avoids dividing by zero.
				if (null != loadedImage && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
					// The smaller of the two ratios makes the image fit. For a 600×800 frame and a
					// 1200×900 bitmap, the ratios are 0.5 and about 0.89, so 0.5 is used and the
					// render size is 600×450.
					float hRadio = width * 1.0f / loadedImage.getWidth();
					float vRadio = height * 1.0f / loadedImage.getHeight();
					float ratio = hRadio < vRadio ? hRadio : vRadio;
					int renderWidth = (int) (loadedImage.getWidth() * ratio);
					int renderHeight = (int) (loadedImage.getHeight() * ratio);
					UIUtil.setRelativeLayoutParams(image, renderWidth, renderHeight);
					// keep the rounded corners only when the image (nearly) fills the frame
					if (renderHeight == height && width - renderWidth <= image.getRadius() * 2
							|| renderWidth == width && height - renderHeight <= image.getRadius() * 2
							|| renderWidth == width && renderHeight == height) {
						return;
					}
					// In the 600×450 example the width matches, but the 350 px height gap keeps
					// the corners only if the radius is at least 175.
					image.setUserRoundCorner(false);
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}

			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {

			}
		});
		// The "n/total" label shows only for a known index with more than one image: index 0 of 3
		// shows "1/3".
		if (index > -1 && count > 1) {
			indexView.setText((index + 1) + "/" + count);
			indexView.setVisibility(View.VISIBLE);
			// Each setVisibility is followed by a VdsAgent.onSetViewVisibility call with the same
			// value, so change both together.
			VdsAgent.onSetViewVisibility(indexView, View.VISIBLE);
		} else {
			indexView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(indexView, View.GONE);
		}
		if (!TextUtils.isEmpty(imageJson.getRemark())) {
			remarkContainer.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(remarkContainer, View.VISIBLE);
			remarkView.setText(imageJson.getRemark());
			underline.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(underline, View.VISIBLE);
		} else {
			remarkContainer.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(remarkContainer, View.GONE);
			underline.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(underline, View.GONE);
		}
	}

	/**
	 * These keys must match the ones onViewCreated reads back.
	 */
	public static CoupDetailImageFragment newInstance(int index, int count, Feed.ImageJson image) {
		CoupDetailImageFragment fragment = new CoupDetailImageFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("index", index);
		arguments.putInt("count", count);
		arguments.putSerializable("content", image);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle arguments = getArguments();
		// This assumes getArguments is non-null, which holds when the fragment was built through
		// newInstance.
		imageJson = (Feed.ImageJson) arguments.getSerializable("content");
		index = arguments.getInt("index");
		count = arguments.getInt("count");
		bindContent(view);
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_coup_detail_image;
	}
}

/*
 * Builds a rounded dialog in one of two forms chosen by type. Type 0 shows a card with an image,
 * an optional title, content, ok button and do-not-show button. Type 1 shows only a remote image,
 * sized once it loads. Setters store values that createContentView reads when the view is built,
 * and each wired view carries the dialog as its tag for its listener. Any other type leaves both
 * sections as the layout defines them and wires only the close button.
 */
package com.garritro.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RoundCornerWithImageDialogBuilder extends BaseDialogBuilder {

	private String imageUrl = null;
	private String title = null;
	private String content = null;
	/**
	 * Used only when content is empty, so styled text can be shown in the content view.
	 */
	private CharSequence contentText = null;
	private String buttonText = null;
	/**
	 * 0 selects the text card and 1 the image-only form; the field starts at 0.
	 */
	private int type;
	/**
	 * True centres the content text; false clears its gravity.
	 */
	private boolean centerContent = false;

	private View.OnClickListener okListener = null;
	private View.OnClickListener closeListener = null;
	private View.OnClickListener doNotShowListener = null;

	public RoundCornerWithImageDialogBuilder(Context context) {
		super(context);
	}

	public RoundCornerWithImageDialogBuilder setCenterContent(boolean centerContent) {
		this.centerContent = centerContent;
		return this;
	}

	public RoundCornerWithImageDialogBuilder setType(int type) {
		this.type = type;
		return this;
	}

	public RoundCornerWithImageDialogBuilder setDoNotShowListener(View.OnClickListener doNotShowListener) {
		this.doNotShowListener = doNotShowListener;
		return this;
	}

	public RoundCornerWithImageDialogBuilder setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	public RoundCornerWithImageDialogBuilder setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
		return this;
	}

	public RoundCornerWithImageDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	@Override
	protected View createContentView(Dialog dialog) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_round_corner_with_image, null,
				false);
		LinearLayout textImageLayout = contentView.findViewById(R.id.text_image_layout);
		ImageView imageView = contentView.findViewById(R.id.image_view);

		ImageView roundCornerWithImageImg = contentView.findViewById(R.id.round_corner_with_image_img);
		TextView roundCornerWithImageTitle = contentView.findViewById(R.id.round_corner_with_image_title);
		TextView roundCornerWithImageContent = contentView.findViewById(R.id.round_corner_with_image_content);
		Button roundCornerWithImageOk = contentView.findViewById(R.id.round_corner_with_image_ok);
		Button roundCornerWithImageClose = contentView.findViewById(R.id.round_corner_with_image_close);
		Button roundCornerWithImageDoNotShow = contentView
				.findViewById(R.id.round_corner_with_image_do_not_show);

		if (this.type == 0) {
			textImageLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(textImageLayout, View.VISIBLE);
			imageView.setVisibility(View.GONE);

			// The image is loaded only when a URL is set; otherwise the image view keeps its
			// layout content.
			if (!TextUtils.isEmpty(imageUrl)) {
				ImageUtil.displayImage(imageUrl, roundCornerWithImageImg);
			}

			if (TextUtils.isEmpty(title)) {
				roundCornerWithImageTitle.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(roundCornerWithImageTitle, View.GONE);
			} else {
				roundCornerWithImageTitle.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(roundCornerWithImageTitle, View.VISIBLE);
				roundCornerWithImageTitle.setText(title);
			}

			// Content starts hidden and is shown only if content has text or, failing that,
			// contentText is non-null. content wins when both are set.
			roundCornerWithImageContent.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(roundCornerWithImageContent, View.GONE);
			if (!TextUtils.isEmpty(content)) {
				roundCornerWithImageContent.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(roundCornerWithImageContent, View.VISIBLE);
				roundCornerWithImageContent.setText(content);
			} else if (contentText != null) {
				roundCornerWithImageContent.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(roundCornerWithImageContent, View.VISIBLE);
				roundCornerWithImageContent.setText(contentText);
			}
			roundCornerWithImageContent.setGravity(centerContent ? Gravity.CENTER : Gravity.NO_GRAVITY);

			// Button text alone decides visibility: without it the ok button is hidden even if a
			// listener is set.
			if (TextUtils.isEmpty(buttonText)) {
				roundCornerWithImageOk.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(roundCornerWithImageOk, View.GONE);
			} else {
				roundCornerWithImageOk.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(roundCornerWithImageOk, View.VISIBLE);
				roundCornerWithImageOk.setText(buttonText);
				if (null != okListener) {
					roundCornerWithImageOk.setTag(dialog);
					roundCornerWithImageOk.setOnClickListener(okListener);
				}
			}

			// The do-not-show button appears only when its listener is set.
			int doNotShowVisibility = doNotShowListener != null ? View.VISIBLE : View.GONE;
			roundCornerWithImageDoNotShow.setVisibility(doNotShowVisibility);
			VdsAgent.onSetViewVisibility(roundCornerWithImageDoNotShow, doNotShowVisibility);
			if (doNotShowListener != null) {
				roundCornerWithImageDoNotShow.setTag(dialog);
				roundCornerWithImageDoNotShow.setOnClickListener(doNotShowListener);
			}
		} else if (this.type == 1) {
			imageView.setVisibility(View.VISIBLE);
			textImageLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(textImageLayout, View.GONE);
			if (!TextUtils.isEmpty(imageUrl)) {
				// Example: on a screen where 1dp is 3px the limits are 900x1260 px. A 1200x800
				// image exceeds the width, so the view becomes 900x1260 and CENTER_CROP trims the
				// image to fit. A 600x400 image keeps 600x400.
				ImageUtil.displayImage(imageUrl, imageView, new ImageUtil.ImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (null != loadedImage && null != imageView) {
							int orignalWidth = loadedImage.getWidth();
							int orignalHeight = loadedImage.getHeight();
							int maxWidth = Util.dpToPixel(context, 300);
							int maxHeight = Util.dpToPixel(context, 420);
							if (orignalWidth > maxWidth || orignalHeight > maxHeight) {
								UIUtil.setRelativeLayoutParams(imageView, maxWidth, maxHeight);
							} else {
								UIUtil.setRelativeLayoutParams(imageView, orignalWidth, orignalHeight);
							}
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						}

					}
				});

				// Tapping the image calls the ok listener. It is wired only when an image URL is
				// set.
				if (okListener != null) {
					imageView.setTag(dialog);
					imageView.setOnClickListener(okListener);
				}
			}
		}

		// The close button is wired for every type, but only when a close listener is set.
		if (closeListener != null) {
			roundCornerWithImageClose.setTag(dialog);
			roundCornerWithImageClose.setOnClickListener(closeListener);
		}

		return contentView;
	}

	public RoundCornerWithImageDialogBuilder setButtonText(String buttonText) {
		this.buttonText = buttonText;
		return this;
	}

	public RoundCornerWithImageDialogBuilder setCloseListener(View.OnClickListener closeListener) {
		this.closeListener = closeListener;
		return this;
	}

	public RoundCornerWithImageDialogBuilder setContentText(CharSequence contentText) {
		this.contentText = contentText;
		return this;
	}

	public RoundCornerWithImageDialogBuilder setContent(String content) {
		this.content = content;
		return this;
	}

}

/*
 * Shows an image message: a placeholder at a default size first, then the image loaded from the
 * message content, with the view resized to the loaded bitmap. Received messages show a progress
 * indicator while loading, while sent ones hide progress and status at once. Tapping the bubble
 * opens a full preview of the same image.
 */
package com.garritro.biz.feedback.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.garritro.biz.feedback.adapter.FeedbackAdapter;
import com.garritro.lib.R;
import com.garritro.lib.db.table.FeedbackInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;

public class FeedbackRowImage extends FeedbackRowBase {

	protected ImageView imageView;

	/**
	 * Default view size used while the placeholder is shown, before any bitmap arrives.
	 */
	private final static int MAX_WIDTH = 200;
	private final static int MAX_HEIGHT = 355;

	public FeedbackRowImage(Context context, FeedbackInfo message, int position, FeedbackAdapter adapter, int viewType) {
		super(context, message, position, adapter, viewType);
	}

	@Override
	protected void onInflatView() {
		inflater.inflate(message.isSender() ? R.layout.chat_row_sent_picture : R.layout.chat_row_received_picture, this);
	}

	@Override
	protected void onUpdateView() {
		super.onUpdateView();
	}

	@Override
	protected void onFindViewById() {
		imageView = (ImageView) findViewById(R.id.image);
	}

	/**
	 * Initialized only after the super constructor returns, so it is usable from binding onward
	 * but not from the inflate hooks.
	 */
	private ImageUtil.ImageLoadingListener mImageLoadingListener = new ImageUtil.ImageLoadingListener() {

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			// Progress is shown only for received images.
			if (!message.isSender()) {
				setProgressBarVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType loadingFailType) {
			if (!message.isSender()) {
				setProgressBarVisibility(View.GONE);
			}
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
			if (!message.isSender()) {
				setProgressBarVisibility(View.GONE);
			}

			// The view is sized to half the bitmap's pixels; e.g. a 400x710 bitmap gives 200x355,
			// the same as the default size.
			UIUtil.setRelativeLayoutParams(imageView, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			imageView.setImageBitmap(bitmap);
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		}

		@Override
		public void onProgressUpdate(String imageUri, View view, int current, int total) {

		}
	};

	@Override
	protected void onSetUpView() {

		// Failures while setting the placeholder are swallowed, so loading still starts.
		try {
			imageView.setImageResource(R.drawable.chat_default_image);
			UIUtil.setRelativeLayoutParams(imageView, MAX_WIDTH, MAX_HEIGHT); //默认宽高
		} catch (Throwable t) {
		}

		String imgUri = message.getContent();

        //发送消息时
        if (message.isSender()) {
            handleSendMessage();
        }

		// The content field holds the image location, which ImageUtil.getPath converts before
		// loading.
		ImageUtil.loadImage(ImageUtil.getPath(imgUri), mImageLoadingListener);
	}

	@Override
	protected void onBubbleClick() {
		String imgUri = message.getContent();

		// A fast double click skips only the statistics event; the preview below still opens.
		if (!ButtonClickUtil.isFastDoubleClick(null)) {
			StatisticsUtil.onEvent(mContext, "dialogue", "点击放大对话中图片的点击数");
		}

		RouterUtil.openPhotoPreviewForString(imgUri, false);
	}
}

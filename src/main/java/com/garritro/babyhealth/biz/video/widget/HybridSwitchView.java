/*
 * Plays a full-screen slideshow slide: it shows one record's picture or video cover with age and
 * date labels, fades it in, and then asks an OnSwitchNextListener to move on. init(Context)
 * inflates the layout and sets up the video view. init(MultimediaData, boolean) binds a record and
 * loads its picture, and when the load completes the image is sized to the screen width and faded
 * in. mCanPlay gates the whole chain: when it is false, the fade is skipped and switchNext does
 * nothing. Video completion calls switchNext directly, and a video error reloads the picture,
 * which leads back into the fade-and-advance path.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class HybridSwitchView extends FrameLayout implements PLOnPreparedListener, PLOnCompletionListener, PLOnErrorListener {
	/**
	 * Called by switchNext, and only while mCanPlay is true.
	 */
	public interface OnSwitchNextListener {
		void next();
	}

	public HybridSwitchView(Context context) {
		this(context, null);
	}

	public HybridSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private ImageView mImageView;

	private PLVideoTextureView mVideoView;

	private TextView mAgeInfoView;

	private TextView mDateView;

	private MultimediaData mData;

	private OnSwitchNextListener mListener;

	private ViewGroup mChildView;

	private void init(Context context) {
		// Inflated with attachToRoot false, then added; if inflation gives null, every child field
		// stays null and the public methods return early.
		View view = LayoutInflater.from(context).inflate(R.layout.switch_image_video, this, false);
		if (view != null) {
			mChildView = (ViewGroup) view;
			addView(view);
			setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			mImageView = (ImageView) findViewById(R.id.image);
			mVideoView = (PLVideoTextureView) findViewById(R.id.video);
			mAgeInfoView = (TextView) findViewById(R.id.age_info);
			mDateView = (TextView) findViewById(R.id.date_info);
			// Read once here; mScreenWidth sizes both the image request and the displayed height.
			mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
			mContentHeight = context.getResources().getDisplayMetrics().heightPixels;

			if (mVideoView != null) {
				AVOptions options = new AVOptions();
				// KEY_MEDIACODEC is set to 0 before the listeners are attached.
				options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
				mVideoView.setAVOptions(options);
				mVideoView.setOnPreparedListener(this);
				mVideoView.setOnCompletionListener(this);
				mVideoView.setOnErrorListener(this);
			}
		}
	}

	public void init(MultimediaData data, boolean startPlay) {
		// Returns without binding when the data or any child view is missing, so the previous
		// record stays in place.
		if (data == null || mImageView == null || mVideoView == null || mAgeInfoView == null || mDateView == null) {
			return;
		}

		mData = data;
		mAgeInfoView.setText(HybridImageVideoUtil.formatRecordDate(mData.getRecordDate()));
		mDateView.setText(HybridImageVideoUtil.formatDateDot(mData.getRecordDate()));
		mCanPlay = startPlay;
		// The slide is hidden unless startPlay is true, and the analytics agent is told about the
		// visibility change.
		int visibility = startPlay ? View.VISIBLE : View.INVISIBLE;
		setVisibility(visibility);
		VdsAgent.onSetViewVisibility(this, visibility);
		String url = data.getUrl();
		if (!HybridImageVideoUtil.isTypeImage(data.getResourceType())) {
			url = data.getCoverPicUrl();
		}
		showImage(url);
	}

	/**
	 * Gates playback, the fade and any advance; it is set by init, setStartPlay and setPaused.
	 */
	private boolean mCanPlay = false;

	private int mScreenWidth;

	private int mContentHeight;

	/**
	 * Set on the first player error and cleared at the end of a fade; while it is set, later
	 * errors only return true.
	 */
	private boolean mIsPlayError = false;

	/**
	 * With true and a bound record, showImage(false) fades the image in and calls switchNext about
	 * 1000 ms later (300 ms fade plus 700 ms delay). With false, the slide is hidden and the image
	 * is forced in front of the video.
	 */
	public void setStartPlay(boolean canPlay) {
		if (mImageView == null || mVideoView == null || mDateView == null || mAgeInfoView == null) {
			return;
		}
		mCanPlay = canPlay;
		setVisibility(canPlay ? View.VISIBLE : View.INVISIBLE);
		if (!canPlay) {
			mImageView.setVisibility(View.VISIBLE);
			mVideoView.setVisibility(View.INVISIBLE);
		}
		mDateView.setVisibility(canPlay ? View.VISIBLE : View.INVISIBLE);
		mAgeInfoView.setVisibility(canPlay ? View.VISIBLE : View.INVISIBLE);
		if (mData != null) {
			showImage(false);
		}
	}

	public PLVideoTextureView getVideoView() {
		return mVideoView;
	}

	public void setPaused() {
		// Changes nothing visible; a switchNext that is already scheduled becomes a no-op because
		// it checks this flag.
		mCanPlay = false;
	}

	/**
	 * The flag only affects logging.
	 */
	private void showImage(boolean videoError) {
		if (mVideoView == null || mImageView == null) {
			return;
		}
		if (videoError) {
			LogUtil.debug("showImage --- video error");
		}
		mVideoView.setVisibility(View.INVISIBLE);
		mImageView.setVisibility(View.VISIBLE);
		animateImage();
	}

	private void showImage(String url) {
		// The URL is scaled to the screen width; if loading fails, the slide advances at once
		// (only while mCanPlay is true).
		ImageUtil.displayImage(Util.getScaleImageUrl(url, mScreenWidth), mImageView, new ImageUtil.ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String url, View v) {
			}

			@Override
			public void onLoadingFailed(String url, View v, ImageUtil.LoadingFailType reason) {
				switchNext();
			}

			@Override
			public void onLoadingComplete(String url, View v, Bitmap bitmap) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
				if (layoutParams != null) {
					// Keeps the aspect ratio at screen width. For example, a 1080x1920 bitmap on a
					// 720-pixel-wide screen gives 1920*720/1080 = 1280, and the cast truncates any
					// fraction. The image must sit in a RelativeLayout for this cast.
					layoutParams.height = (int) (bitmap.getHeight() * mScreenWidth * 1.0f / bitmap.getWidth());
				}
				mImageView.setImageBitmap(bitmap);
				animateImage();
			}

			@Override
			public void onLoadingCancelled(String url, View v) {
			}

			@Override
			public void onProgressUpdate(String url, View view, int current, int total) {

			}
		});
		// The image is shown right away, before the load finishes.
		mImageView.setVisibility(View.VISIBLE);
	}

	private void switchNext() {
		if (mListener != null && mCanPlay) {
			mListener.next();
		}
	}

	private void animateImage() {
		if (!mCanPlay) {
			return;
		}
		// mData is read here, so a record must be bound before the fade runs.
		LogUtil.debug("animateImage : " + (HybridImageVideoUtil.isTypeVideo(mData.getResourceType()) ? mData.getCoverPicUrl() : mData.getUrl()));
		// Fades from 0.7 to 1.0 alpha over 300 ms with a decelerating curve.
		Animation animation = new AlphaAnimation(0.7f, 1.0f);
		animation.setDuration(300);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				LogUtil.debug("animateImage next");
				mIsPlayError = false;
				// The advance is posted on the image view 700 ms after the fade ends.
				mImageView.postDelayed(new Runnable() {
					@Override
					public void run() {
						switchNext();
					}
				}, 700);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		mImageView.startAnimation(animation);
	}

	@Override
	public void onPrepared(int preparedTime) {
		if (mImageView != null) {
			// The image is hidden as soon as the video is prepared, even when playback does not
			// start.
			mImageView.setVisibility(View.INVISIBLE);
		}
		LogUtil.debug("onPrepared preparedTime : " + preparedTime + ", " + mData.getUrl());
		// Starts only when playing is allowed and the slide is visible; otherwise the prepared
		// video waits.
		if (mCanPlay && getVisibility() == View.VISIBLE) {
			if (mVideoView != null) {
				mVideoView.start();
			}
		}
	}

	@Override
	public void onCompletion() {
		LogUtil.debug("onCompletion switchNext");
		if (mVideoView != null) {
			mVideoView.pause();
		}
		if (mChildView != null) {
			// Removes the first child of the inflated root, and after switchNext inserts the video
			// view back at index 0.
			mChildView.removeViewAt(0);
		}
		switchNext();
		if (mChildView != null) {
			mChildView.addView(mVideoView, 0);
		}
	}

	@Override
	public boolean onError(int errorCode) {
		// Logs mData's URL, so a record has to be bound before errors arrive.
		LogUtil.debug("onError code : " + errorCode + ", canPlay : " + mCanPlay + ", " + mData.getUrl());
		if (!mIsPlayError) {
			mIsPlayError = true;
			if (mVideoView != null) {
				mVideoView.setVisibility(View.INVISIBLE);
			}
			if (mCanPlay && mImageView != null) {
				mImageView.setVisibility(View.VISIBLE);
				showImage(HybridImageVideoUtil.isTypeImage(mData.getResourceType()) ? mData.getUrl() : mData.getCoverPicUrl());
			}
		}
		// Always reports the error as handled.
		return true;
	}

	public void setSwitchListener(OnSwitchNextListener listener) {
		mListener = listener;
	}

	/**
	 * The video view is hidden in both branches; only the frame's visibility differs, and it
	 * becomes visible only with a bound record.
	 */
	public void updateVisibility(boolean visible) {
		if (mVideoView == null || mImageView == null) {
			return;
		}

		if (visible && mData != null) {
			mVideoView.setVisibility(View.INVISIBLE);
			setVisibility(View.VISIBLE);
		} else {
			mVideoView.setVisibility(View.INVISIBLE);
			setVisibility(View.INVISIBLE);
		}
	}
}

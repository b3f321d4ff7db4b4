/*
 * Shows one MultimediaData record as a pager page: a zoomable image with age and date labels, plus
 * a video view that is wired to the player callbacks. initView wires the view itself as the click,
 * long-click and player listener. updateAttachInfo stores the record and listener, then updateView
 * shows the image and hides the video view. setParentPagerView has to run before edit, delete or
 * onPrepared, because each of them reads the pager's current item. Delete pauses a video, opens a
 * confirm dialog and, after a confirm, reports the record to onItemSelected 100 ms later;
 * mIsPaused is shared by the dialog and the player callbacks to hold back playback.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.HybridImageVideoPreviewActivity;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoItemListener;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.polites.android.GestureImageView;
import com.polites.android.GestureImageViewLongClickListener;

public class HybridImageVideoView extends FrameLayout implements WithoutDoubleClickCheckListener.OnClickListener, PLOnPreparedListener, PLOnInfoListener, PLOnCompletionListener, PLOnVideoSizeChangedListener, PLOnErrorListener, GestureImageViewLongClickListener {

	/**
	 * Clicks finish this context when it is an Activity, and long clicks forward to it when it is
	 * the preview activity.
	 */
	private Context mContext;

	private GestureImageView mImage;

	private PLVideoTextureView mVideo;

	private TextView mAgeInfo;

	private TextView mDateInfo;

	/**
	 * Set by setParentPagerView; getCurrentItem on it is read when editing, deleting and preparing
	 * video.
	 */
	private ViewPager mParent;

	/**
	 * Null until updateAttachInfo; its position is compared with the pager's current item.
	 */
	private MultimediaData mAttachData;

	private HybridImageVideoItemListener<MultimediaData> mListener;

	private ProgressBar progressBar;

	/**
	 * True from the delete tap until the dialog is dismissed; while it is true, onPrepared and
	 * onCompletion do not start the video.
	 */
	private boolean mIsPaused = false;

	public boolean isPaused() {
		return mIsPaused;
	}

	/**
	 * Set when a delete is confirmed and cleared again by updateView.
	 */
	private boolean mIsDelete = false;

	public HybridImageVideoView(@NonNull Context context) {
		this(context, null);
	}

	public HybridImageVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HybridImageVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	/**
	 * Returns a bitmap only when the drawable is a BitmapDrawable; a missing view, any other
	 * drawable or a thrown error all give null.
	 */
	public Bitmap getImageBitmap() {
		try {
			if (mImage == null) {
				return null;
			}
			if (mImage.getDrawable() instanceof BitmapDrawable) {
				return ((BitmapDrawable) mImage.getDrawable()).getBitmap();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Gives -1 before a record is attached, otherwise the record's own position.
	 */
	public int getViewPosition() {
		return mAttachData == null ? -1 : mAttachData.getPosition();
	}

	public void initView() {
		// Inflated with attachToRoot false and then added, so the layout root becomes this frame's
		// child; runs from the constructor.
		View inflate = LayoutInflater.from(mContext).inflate(R.layout.hybrid_image_video_preview_item, this, false);
		addView(inflate);
		mImage = (GestureImageView) findViewById(R.id.image);
		mImage.setOnClickListener(new WithoutDoubleClickCheckListener(this));
		mImage.setLongClickProcessListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progress_indicator);
		mVideo = (PLVideoTextureView) findViewById(R.id.video);
		mVideo.setOnPreparedListener(this);
		mVideo.setOnInfoListener(this);
		mVideo.setOnCompletionListener(this);
		mVideo.setOnVideoSizeChangedListener(this);
		mVideo.setOnErrorListener(this);
		// A tap on the frame finishes the Activity only for a video record; taps on the image go
		// through onClickWithoutDoubleCheck instead.
		setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (mAttachData != null && HybridImageVideoUtil.isTypeVideo(mAttachData.getResourceType())) {
					if (mContext != null && mContext instanceof Activity) {
						((Activity) mContext).finish();
					}
				}
			}
		});
		findViewById(R.id.edit_image_video).setOnClickListener(new WithoutDoubleClickCheckListener(this));
		findViewById(R.id.delete_image_video).setOnClickListener(new WithoutDoubleClickCheckListener(this));
		mAgeInfo = (TextView) findViewById(R.id.age_info);
		mDateInfo = (TextView) findViewById(R.id.date_info);
	}

	/**
	 * Stays true until onInfo sees 702 or 8088; after that onInfo no longer changes the progress
	 * bar.
	 */
	private boolean firstLoad = true;

	@Override
	public void longClick() {
		if (mContext instanceof HybridImageVideoPreviewActivity) {
			((HybridImageVideoPreviewActivity)mContext).showLongClickMenu();
		}
	}

	@Override
	public void onClickWithoutDoubleCheck(View view) {
		switch (view.getId()) {
			case R.id.image: {
				if (mContext != null && mContext instanceof Activity) {
					((Activity) mContext).finish();
				}
			}
			break;
			case R.id.edit_image_video: {
				if (mListener != null && mAttachData != null) {
					StatisticsUtil.onEvent(mContext, "onesecond", EventContants.getOneSecondEditLabel());
					// A record date of 0 is sent as the current time, so the listener always gets
					// a real timestamp.
					mListener.onItemDuration(mParent.getCurrentItem(), mAttachData.getRecordDate() == 0 ? System.currentTimeMillis() : mAttachData.getRecordDate());
				}
			}
			break;
			case R.id.delete_image_video: {
				if (mContext != null && mContext instanceof Activity) {
					if (mVideo != null) {
						// Set before the type check, so an image record also counts as paused
						// while the dialog is open.
						mIsPaused = true;
						if (mAttachData != null && HybridImageVideoUtil.isTypeVideo(mAttachData.getResourceType())) {
							mVideo.pause();
						}
					}
					// The message uses the attached record's month and day, so a record has to be
					// attached before delete is tapped.
					DialogUtil.simpleMsgCancelConfirmDialog((Activity) mContext, Util.getFormatString(mContext.getResources().getString(R.string.delete_one_second_confirm), HybridImageVideoUtil.formatMonthDay(mAttachData.getRecordDate())), new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							LogUtil.debug("onDismiss");
							if (mVideo != null) {
								mIsPaused = false;
							}
						}
					}, new OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							DialogUtil.cancelDialog(v);
							stopVideo();
							mIsDelete = true;
							// After 100 ms the listener gets the current pager item and the
							// record; the dialog is already cancelled and stopVideo has been
							// called by then.
							postDelayed(new Runnable() {
								@Override
								public void run() {
									if (mListener != null) {
										mListener.onItemSelected(mParent.getCurrentItem(), mAttachData);
									}
								}
							}, 100);
						}
					});
				}
			}
			break;
		}
	}

	@Override
	public void onCompletion() {
		LogUtil.debug("onCompletion");
		// When a video ends it restarts, so it loops until mIsPaused is set.
		if (mVideo != null && !isPaused()) {
			mVideo.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopVideo();
	}

	@Override
	public boolean onError(int error) {
		LogUtil.debug("onError error : " + error);
		return false;
	}

	@Override
	public void onInfo(int whatInfo, int extra) {
		if (firstLoad) {
			// Code 3 shows the progress bar; 702 and 8088 hide it and end the first-load phase.
			switch (whatInfo) {
				case 3: {
					if (progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
					}
				}
				break;
				case 702: {
					firstLoad = false;
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
				}
				break;
				case 8088: {
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
					firstLoad = false;
				}
				break;
			}
		}
	}

	@Override
	public void onPrepared(int preparedTime) {
		if (mVideo != null && !isPaused()) {
			// Only the page that matches the pager's current item starts playing; other pages that
			// become prepared are paused. Needs both the record and the pager to be set.
			if (mAttachData.getPosition() == mParent.getCurrentItem()) {
				mVideo.start();
			} else {
				mVideo.pause();
			}
		}
	}

	@Override
	public void onVideoSizeChanged(int width, int height) {
		LogUtil.debug("onVideoSizeChanged width : " + width + ", height : " + height);
	}

	public void setParentPagerView(ViewGroup group) {
		// The group must be a ViewPager because of this cast; it is also passed to the gesture
		// image view.
		mParent = (ViewPager) group;
		if (mImage != null) {
			mImage.setParentView(group);
		}
	}

	/**
	 * Each rebind replaces the record and the listener, then redraws the page.
	 */
	public void updateAttachInfo(MultimediaData attachData, HybridImageVideoItemListener<MultimediaData> listener) {
		mAttachData = attachData;
		mListener = listener;
		updateView(true);
	}

	public void updateState(boolean resume) {
	}

	/**
	 * Does nothing when no record is attached.
	 */
	public void updateView(boolean resume) {
		mIsDelete = false;
		if (mAttachData != null) {
			long recordDate = mAttachData.getRecordDate();
			if (recordDate == 0) {
				// A record date of 0 is shown as the current time, as in the edit path.
				recordDate = System.currentTimeMillis();
			}
			mAgeInfo.setText(HybridImageVideoUtil.formatRecordDate(recordDate));
			mDateInfo.setText(HybridImageVideoUtil.formatDateDot(recordDate));
			mAttachData.getResourceType();
			mVideo.setVisibility(View.GONE);
			mImage.setVisibility(View.VISIBLE);
			String url = mAttachData.getUrl();
			// Every non-image type shows its cover picture, so a video page starts out as a still
			// image.
			if (!HybridImageVideoUtil.isTypeImage(mAttachData.getResourceType())) {
				url = mAttachData.getCoverPicUrl();
			}
			// The URL goes through ImageUtil.getWrapUrl, and R.drawable.nopicture is passed as the
			// default drawable.
			ImageUtil.displayImage(ImageUtil.getWrapUrl(url), mImage, R.drawable.nopicture);
		}
	}

	public void stopVideo() {
	}
}

/*
 * Row of overlapping round avatars that ends in a fixed icon on the right and can roll further
 * avatars in one at a time. setData lays out up to four avatars plus the icon and, when needInit
 * is true, queues the remaining URLs. start then runs a chain of animations. shiftImages slides
 * the row right. addNewImage reuses the oldest avatar as the newest one on the left and pops it
 * in. showDashCircle flashes a dashed ring around it. moveImagesLeft closes the gap and schedules
 * the next shift. The chain stops once the queue is empty, and rollingRound lets a new setData
 * cancel a pending restart.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.CircleImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.special.FindTopicByKid;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚球view
 */
public class RollingBallView extends RelativeLayout {
	private static final String TAG = RollingBallView.class.getSimpleName();

	private static final int MAX_CIRCLE_COUNT = 4;
	private static final long ANIMATION_DURATION = 200;
	/**
	 * Index 0 is the fixed icon and indices 1 to MAX_CIRCLE_COUNT are avatars. Index i sits i
	 * steps left of the icon, and addNewImage reorders the list to keep that mapping as views
	 * move.
	 */
	private List<CircleImageView> imageViews = new ArrayList<CircleImageView>();
	private int imageWidth = 0;
	private int imageHeight = 0;
	private int imageOverlap = 0;
	private int firstGap = 0;
	/**
	 * URLs waiting to roll in, taken from the front. The list is filled only when setData runs
	 * with needInit and finds more than MAX_CIRCLE_COUNT URLs.
	 */
	private List<String> pendingUrls = new ArrayList<String>();
	private int dashCircleWidth = 0;
	private int dashCircleHeight = 0;
	/**
	 * Inset that centres an image inside the dashed ring, also used as the top inset; for example,
	 * a ring of 40 and an image of 30 give 5.
	 */
	private int dashOffset = 0;
	private View dashCircleView = null;
	/**
	 * Number of avatar slots setData filled, at most MAX_CIRCLE_COUNT. Any queued URL means this
	 * reached the maximum.
	 */
	private int customImageCount = 0;
	private int rollingRound = 0;

	/**
	 * 初始化
	 */
	public RollingBallView(Context context) {
		this(context, null);
	}

	/**
	 * 初始化
	 */
	public RollingBallView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 初始化
	 */
	public RollingBallView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		imageWidth = (int) context.getResources().getDimension(R.dimen.rolling_ball_view_image_width);
		imageHeight = (int) context.getResources().getDimension(R.dimen.rolling_ball_view_image_height);
		dashCircleWidth = (int) context.getResources().getDimension(R.dimen.rolling_ball_view_dash_circle_width);
		dashCircleHeight = (int) context.getResources().getDimension(R.dimen.rolling_ball_view_dash_circle_height);
		imageOverlap = (int) context.getResources().getDimension(R.dimen.rolling_ball_view_image_overlap);
		firstGap = (int) context.getResources().getDimension(R.dimen.rolling_ball_view_image_first_gap);

		dashOffset = (dashCircleWidth - imageWidth) / 2;

		setClipToPadding(false);
		setClipChildren(false);

		dashCircleView = new View(getContext());
		dashCircleView.setBackgroundResource(R.drawable.rolling_ball_view_dash_circle);
		// The ring is added first, so it draws beneath every image.
		addView(dashCircleView);
		UIUtil.setRelativeLayoutParams(dashCircleView, dashCircleWidth, dashCircleHeight, 0, 0, 0, 0);
		dashCircleView.setVisibility(View.GONE);

		// 最后一个用图片资源替代
		CircleImageView lastImageView = new CircleImageView(getContext());
		try {
			lastImageView.setImageResource(R.drawable.rolling_ball_view_last_icon);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		addView(lastImageView);
		imageViews.add(lastImageView);

		for (int i = 0; i < MAX_CIRCLE_COUNT; i++) {
			CircleImageView imageView = getImageView();
			addView(imageView);
			imageViews.add(imageView);
		}
	}

	/**
	 * 初始化
	 */
	public void setData(List data, boolean needInit) {
		resetLayout();

		pendingUrls.clear();
		customImageCount = 0;

		// The loop walks data from its last entry to its first. With needInit every entry is
		// visited: the first four URLs found fill slots and the rest are queued in that order.
		// Without needInit the start index is capped at 3, so only entries 0 to 3 are visited.
		// Entries of other types, or with no URL, leave a slot empty.
		int size = Util.getCount(data);
		if (needInit) {
			size--;
		} else {
			if (size > MAX_CIRCLE_COUNT) {
				size = MAX_CIRCLE_COUNT - 1;
			} else {
				size--;
			}
		}
		for (int i = size; i >= 0; i--) {
			Object object = data.get(i);
			String url = null;
			if (object instanceof HomeIndexRequest.DiscussComment) {
				url = ((HomeIndexRequest.DiscussComment) object).getUserIcon();
			} else if (object instanceof FindTopicByKid.Readusinfo) {
				url = ((FindTopicByKid.Readusinfo) object).getUico();
			}
			if (url != null) {
				if (customImageCount >= MAX_CIRCLE_COUNT) {
					if (needInit) {
						pendingUrls.add(url);
					} else {
						break;
					}
				} else {
					// The slot is customImageCount + 1 because index 0 holds the fixed icon.
					ImageUtil.displayImage(url, imageViews.get(customImageCount + 1), R.drawable.default_head);
					customImageCount++;
				}
			}
		}

		// With no avatar, even the icon stays hidden, because imageCount remains 0.
		int imageCount = 0;
		// 自定义头像加上最后一个
		if (customImageCount > 0) {
			imageCount = 1 + customImageCount;
		}

		LogUtil.i(TAG, "init mCustomImageCount[" + customImageCount + "] imageCount[" + imageCount + "]");

		// This is n images, each overlapping the next by imageOverlap, plus room for the gap and
		// the ring when animating. For example, imageWidth 30, imageOverlap 10 and n 5 give 150 −
		// 40 = 110.
		int viewWidth = imageWidth * imageCount - imageOverlap * (imageCount - 1) + (needInit ? firstGap + dashOffset * 2 : 0);
		int viewHeight = imageHeight + (needInit ? dashOffset * 2 : 0);

		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// When getLayoutParams is null, the size is left unchanged.
		if (layoutParams != null) {
			layoutParams.width = viewWidth;
			layoutParams.height = viewHeight;
			this.setLayoutParams(layoutParams);
		}

		for (int i = 0; i < imageCount; i++) {
			CircleImageView circleImageView = imageViews.get(i);
			circleImageView.setVisibility(View.VISIBLE);

			int circleWidth = imageWidth;
			int circleHeight = imageHeight;
			// Index 0 goes rightmost, and each higher index sits one step of imageWidth −
			// imageOverlap further left. With the numbers above, i 0 sits at 80 and i 4 at 0, plus
			// dashOffset with needInit.
			int circleLeftMargin = (imageWidth - imageOverlap) * (imageCount - 1 - i) + (needInit ? dashOffset : 0);
			int circleRightMargin = 0;
			int circleTopMargin = needInit ? dashOffset : 0;
			int circleBottomMargin = 0;
			UIUtil.setRelativeLayoutParams(circleImageView, circleWidth, circleHeight, circleLeftMargin, circleTopMargin, circleRightMargin,
					circleBottomMargin);
		}

		// 隐藏不用的circleView
		for (int i = imageCount; i <= MAX_CIRCLE_COUNT; i++) {
			imageViews.get(i).setVisibility(View.GONE);
		}
	}

	/**
	 * 重置布局
	 */
	private void resetLayout() {
		rollingRound++;
		if (Util.getCount(imageViews) > 0) {
			for (CircleImageView circleImageView : imageViews) {
				if (circleImageView != null) {
					// Listeners are detached before clearing, so an interrupted animation's end
					// callback cannot carry on the old chain.
					Animation animation = circleImageView.getAnimation();
					if (animation != null) {
						animation.setAnimationListener(null);
					}
					circleImageView.clearAnimation();
				}
			}
		}
		if (dashCircleView != null) {
			dashCircleView.clearAnimation();
			dashCircleView.setVisibility(View.GONE);
		}

		// All five views go back to full-row positions, (imageWidth − imageOverlap)·(4 − i) +
		// dashOffset; setData then repositions the ones it shows.
		for (int i = 0; i < MAX_CIRCLE_COUNT + 1; i++) {
			CircleImageView circleImageView = imageViews.get(i);

			int circleWidth = imageWidth;
			int circleHeight = imageHeight;
			int circleLeftMargin = imageWidth * (MAX_CIRCLE_COUNT - i) - imageOverlap * (MAX_CIRCLE_COUNT - i) + dashOffset;
			int circleRightMargin = 0;
			int circleTopMargin = dashOffset;
			int circleBottomMargin = 0;
			UIUtil.setRelativeLayoutParams(circleImageView, circleWidth, circleHeight, circleLeftMargin, circleTopMargin, circleRightMargin,
					circleBottomMargin);
		}
	}

	/**
	 * 开始
	 */
	public void start() {
		shiftImages();
	}

	/**
	 * 获取滚球View
	 */
	private CircleImageView getImageView() {
		CircleImageView imageView = new CircleImageView(getContext());
		imageView.setBorderWidth(1);
		imageView.setBorderColor(SkinManager2.getInstance().getColor(R.color.c8));
		return imageView;
	}

	/**
	 * 移动图片
	 */
	private void shiftImages() {
		if (pendingUrls.size() > 0) {
			// The icon and the oldest avatar move right by firstGap only, so the oldest avatar
			// lands exactly where slot 2 lands. That frees it to be reused by addNewImage.
			for (int i = 0; i < 2; i++) {
				final int slot = i;
				final CircleImageView imageView = imageViews.get(i);

				TranslateAnimation anim = new TranslateAnimation(0.0f, firstGap, 0.0f, 0.0f);
				anim.setDuration(ANIMATION_DURATION);
				anim.setRepeatCount(0);
				anim.setFillAfter(true);
				anim.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						// Once the translation ends, it is cleared and replaced by a real margin
						// at the same spot.
						imageView.clearAnimation();
						UIUtil.setRelativeLayoutMargin(imageView, firstGap + (imageWidth - imageOverlap) * (customImageCount - slot) + dashOffset,
								dashOffset, 0, 0);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}
				});
				imageView.startAnimation(anim);
			}

			// A non-empty queue means customImageCount is 4, so this covers slots 2 to 4. These
			// slots travel one extra step, and the duration scales with distance so every view
			// moves at the same speed. For example, firstGap 20 and a step of 20 give 40 px in 400
			// ms. A firstGap of 0 throws ArithmeticException here.
			int distance = firstGap + (imageWidth - imageOverlap);
			long duration = ANIMATION_DURATION * distance / firstGap;

			for (int i = 2; i <= customImageCount; i++) {
				final int slot = i;
				final CircleImageView imageView = imageViews.get(i);

				TranslateAnimation anim = new TranslateAnimation(0.0f, distance, 0.0f, 0.0f);
				anim.setDuration(duration);
				anim.setRepeatCount(0);
				anim.setFillAfter(true);
				anim.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						imageView.clearAnimation();
						UIUtil.setRelativeLayoutMargin(imageView, firstGap + (imageWidth - imageOverlap) * (customImageCount + 1 - slot) + dashOffset,
								dashOffset, 0, 0);
						// All these slots share one duration, so the last slot's end callback
						// starts the next step.
						if (slot == customImageCount) {
							addNewImage();
						}
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}
				});
				imageView.startAnimation(anim);
			}
		}
	}

	/**
	 * 增加新图片
	 */
	private void addNewImage() {
		if (pendingUrls.size() > 0) {
			// The oldest avatar moves from index 1 to the leftmost index, customImageCount. The
			// other avatars each drop one index, which matches where the shift left them.
			final CircleImageView imageView = imageViews.remove(1);
			imageViews.add(customImageCount, imageView);
			// Each queued URL is shown once; after the last one, shiftImages finds the queue empty
			// and the chain stops.
			ImageUtil.displayImage(pendingUrls.remove(0), imageView, R.drawable.default_head);
			imageView.bringToFront();
			UIUtil.setRelativeLayoutParams(imageView, imageWidth, imageHeight, dashOffset, dashOffset, 0, 0);
			// Type 1 is Animation.RELATIVE_TO_SELF, so the avatar grows from 0 to 1.2 about its
			// centre over 1000 ms. The nested animation then settles it to 1.0 in 200 ms.
			ScaleAnimation animation = new ScaleAnimation(0.0f, 1.2f, 0.0f, 1.2f, 1, 0.5f, 1, 0.5f);
			animation.setDuration(1000);
			animation.setRepeatCount(0);
			animation.setFillAfter(true);
			animation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, 1, 0.5f, 1, 0.5f);
					scaleAnimation.setDuration(ANIMATION_DURATION);
					scaleAnimation.setRepeatCount(0);
					scaleAnimation.setFillAfter(true);
					scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							imageView.clearAnimation();
							showDashCircle();
						}
					});
					imageView.startAnimation(scaleAnimation);
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});
			imageView.startAnimation(animation);
		}
	}

	/**
	 * 展示虚线圈
	 */
	private void showDashCircle() {
		dashCircleView.setVisibility(View.VISIBLE);
		// Passing false lets each child keep its own interpolator. The fade runs in over 1000 ms
		// and, with one reversed repeat, back out, while the ring turns once over 3000 ms.
		AnimationSet animationSet = new AnimationSet(false);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(1000);
		alphaAnimation.setRepeatCount(1);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setRepeatMode(Animation.REVERSE);

		RotateAnimation rotateAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		rotateAnimation.setDuration(3000);
		rotateAnimation.setRepeatCount(0);
		rotateAnimation.setFillAfter(true);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(rotateAnimation);
		// This fade callback is the only link from the ring to moveImagesLeft.
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				dashCircleView.clearAnimation();
				dashCircleView.setVisibility(View.GONE);
				moveImagesLeft();
			}
		});
		dashCircleView.startAnimation(animationSet);
	}

	/**
	 * 移动图片到左侧
	 */
	private void moveImagesLeft() {
		// Slots 0 to customImageCount − 1 move left by firstGap back to full-row positions. The
		// new avatar at index customImageCount already sits at dashOffset.
		for (int i = 0; i < customImageCount; i++) {
			final int slot = i;
			final CircleImageView imageView = imageViews.get(i);

			TranslateAnimation anim = new TranslateAnimation(0.0f, -firstGap, 0.0f, 0.0f);
			anim.setDuration(ANIMATION_DURATION);
			anim.setRepeatCount(0);
			anim.setFillAfter(true);
			anim.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					imageView.clearAnimation();
					UIUtil.setRelativeLayoutMargin(imageView, (imageWidth - imageOverlap) * (customImageCount - slot) + dashOffset, dashOffset, 0, 0);
					if (slot == customImageCount - 1) {
						// The round is captured so that a setData during the 100 ms delay, which
						// bumps rollingRound, stops this restart.
						final int round = rollingRound;
						imageView.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (round == rollingRound) {
									shiftImages();
								}
							}
						}, 100);
					}
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});
			imageView.startAnimation(anim);
		}
	}
}

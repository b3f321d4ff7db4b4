/*
 * Layout that spins up to five inflated image views about their centres, each at its own speed,
 * while the view sits in a window. init collects the images and gives each one a single turn.
 * Attaching then restarts every image with an endlessly repeating turn, and detaching clears them.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;

/**
 * 年龄旋转动画视图
 *
 */

public class AgeAnimView extends BaseRelativeLayout {

	/**
	 * Filled in child order from image_views_layout, skipping children that are not ImageView. The
	 * array is sized to durations.length, and slot i spins with durations[i].
	 */
	private ImageView[] images;

	// 定义动画时间
	private int[] durations = new int[] { 2 * 60 * 1000, 80 * 1000, 100 * 1000, 25 * 1000,
			20 * 1000 };

	public AgeAnimView(Context context) {
		this(context, null);
	}

	public AgeAnimView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AgeAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void cancelAnim() {
		if (images == null || durations == null) {
			return;
		}

		for (int i = 0; i < images.length; i++) {
			if (images[i] != null) {
				images[i].clearAnimation();
			}
		}
	}

	private void init(Context context) {

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.age_anim_view, this, false);
		if (view != null) {
			addView(view);
			ViewGroup imageViewsLayout = (RelativeLayout) view
					.findViewById(R.id.image_views_layout);
			if (imageViewsLayout != null && imageViewsLayout.getChildCount() > 0) {
				int count = imageViewsLayout.getChildCount();
				// Only the first durations.length children are scanned, so extra children of the
				// layout are never animated.
				if (durations.length <= count) {
					count = durations.length;
				}

				images = new ImageView[durations.length];
				int index = 0;
				for (int i = 0; i < count; i++) {
					View child = imageViewsLayout.getChildAt(i);
					if (child instanceof ImageView) {
						images[index] = (ImageView) child;
						index++;
					}
				}

				for (int i = 0; i < images.length; i++) {

					// A pivot of 0.5 of the view's own width and height rotates the image around
					// its centre. No repeat count is set here, so this first pass turns only once.
					RotateAnimation animation = new RotateAnimation(0, 360,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					animation.setDuration(durations[i]);
					images[i].startAnimation(animation);
				}
			}
		}
	}

	private void startAnim() {

		if (images == null || durations == null) {
			return;
		}

		for (int i = 0; i < images.length; i++) {

			if (images[i] != null) {

				RotateAnimation animation = new RotateAnimation(0, 360,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(durations[i]);
				// Repeats without end, so a duration of 25 * 1000 ms gives one full turn every 25
				// seconds.
				animation.setRepeatCount(Animation.INFINITE);
				images[i].startAnimation(animation);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		startAnim();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		cancelAnim();
	}

}

/*
 * Draws two vertical bars whose heights compare two counts, each scaled against a shared maximum
 * count and the height left after measuring. setCount replaces both counts and the maximum and
 * redraws at once. addCount cancels any running height animations, animates each changed bar from
 * its old height to its new one, and starts a ripple inside a bar whose count grows. onMeasure
 * recomputes the available height and redraws only when no height animation is in flight, so
 * layout passes during an animation do not snap bars to their final size. PKBarView paints the
 * ripple, redrawing every few milliseconds through a Handler.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class PKView extends RelativeLayout{
	private static final String TAG = PKView.class.getSimpleName();
	private PKBarView mBar1 = null;
	private TextView mCountView1 = null;
	private PKBarView mBar2 = null;
	private TextView mCountView2 = null;
	
	private int mCount1 = 0, mCount2 = 0;
	/**
	 * mMaxBarHeight comes from onMeasure and mMaxCount from setCount; both must be positive before
	 * refreshUI changes anything.
	 */
	private int mMaxBarHeight = 0, mMaxCount = 0;
	/**
	 * Non-null only while a height animation runs; onMeasure tests them to decide whether to
	 * refresh.
	 */
	private PKBarHeightAnimation mValueAnimator1 = null, mValueAnimator2 = null;
	public PKView(Context context) {
		this(context, null);
	}

	public PKView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PKView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_pkview, this);
		mBar1 = (PKBarView) findViewById(R.id.pkview_team_bar1);
		mCountView1 = (TextView) findViewById(R.id.pkview_team_count1);
		mBar2 = (PKBarView) findViewById(R.id.pkview_team_bar2);
		mCountView2 = (TextView) findViewById(R.id.pkview_team_count2);
	}

	/**
	 * Multiplies before dividing to keep integer precision: count 30, max height 200 and max count
	 * 100 give 30*200/100 = 60 px. Returns 0 while no maximum is set.
	 */
	private int getBarHeight(int count) {
		if(mMaxCount != 0) {
			return count * mMaxBarHeight / mMaxCount;
		}
		return 0;
	}
	
	
	public void addCount(int count1, int count2) {
		// Cancelling first keeps two animators from writing the same bar's height at once.
		stopChangeHeightAnimation();
		if(mBar1 != null) {
			if(count1 != 0) {
				// Both ends use the count from before this call, because the increment is only
				// added to mCount1 at the end.
				int start = getBarHeight(mCount1);
				int end = getBarHeight(mCount1 + count1);
				// This is the distance from the bar's bottom center to a top corner at the final
				// height, so the ripple reaches the corners. For example, width 40 and end 30 give
				// sqrt(20^2 + 30^2), about 36.1.
				float radiusMax = (float) Math.sqrt(Math.pow(mBar1.getMeasuredWidth() / 2, 2) + Math.pow(end, 2));
				if(count1 > 0) {
					mBar1.animateRipple(radiusMax);
				}
				try {
					mValueAnimator1 = new PKBarHeightAnimation(mBar1, start, end);
					mValueAnimator1.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationCancel(Animator animation) {
						}

						@Override
						public void onAnimationStart(Animator animation) {
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							// Clearing the reference lets onMeasure refresh again once the bar
							// stops.
							mValueAnimator1 = null;
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
						}
					});
					mValueAnimator1.start();
				} catch (Throwable tr) {
					tr.printStackTrace();
				}
			} else {
				// An unchanged count sets the height straight away, without animation.
				UIUtil.setRelativeLayoutParams(mBar1, RelativeLayout.LayoutParams.MATCH_PARENT, getBarHeight(mCount1));
			}
		}

		if(mBar2 != null) {
			if(count2 != 0) {
				int start = getBarHeight(mCount2);
				int end = getBarHeight(mCount2 + count2);
				float radiusMax = (float) Math.sqrt(Math.pow(mBar2.getMeasuredWidth() / 2, 2) + Math.pow(end, 2));
				if(count2 > 0) {
					mBar2.animateRipple(radiusMax);
				}
				try {
                    mValueAnimator2 = new PKBarHeightAnimation(mBar2, start, end);
					mValueAnimator2.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationCancel(Animator animation) {
						}

						@Override
						public void onAnimationStart(Animator animation) {
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							mValueAnimator2 = null;
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
						}
					});
					mValueAnimator2.start();
				} catch (Throwable tr) {
					tr.printStackTrace();
				}
			} else {
				UIUtil.setRelativeLayoutParams(mBar2, RelativeLayout.LayoutParams.MATCH_PARENT, getBarHeight(mCount2));
			}
		}
		
		// The count text views are not changed here; they update when refreshUI runs from setCount
		// or from a measure pass with no animation running.
		mCount1 += count1;
		mCount2 += count2;
	}
	
	private void stopChangeHeightAnimation() {
		if(mValueAnimator1 != null) {
			mValueAnimator1.cancel();
			mValueAnimator1 = null;
		}

		if(mValueAnimator2 != null) {
			mValueAnimator2.cancel();
			mValueAnimator2 = null;
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Reserves 24 dp of the measured height, and the bars are scaled into the rest.
		mMaxBarHeight = getMeasuredHeight() - ScreenUtil.dip2px(getContext(), 24);
		if(mValueAnimator1 == null && mValueAnimator2 == null) {
			refreshUI();
		}
	}

	public void setCount(int count1, int count2, int maxCount) {
		mCount1 = count1;
		mCount2 = count2;
		mMaxCount = maxCount;
		// Before the first measure mMaxBarHeight is 0, so this does nothing until onMeasure calls
		// refreshUI again.
		refreshUI();
		LogUtil.i(TAG, "setCount mCount1[" + mCount1 + "] mCount2[" + mCount2 + "] mMaxCount[" + mMaxCount + "] mMaxBarHeight[" + mMaxBarHeight + "]");
	}
	
	private void refreshUI() {
		if(mMaxBarHeight > 0 && mMaxCount > 0) {
			mCountView1.setText("" + mCount1);
			mCountView2.setText("" + mCount2);
			UIUtil.setRelativeLayoutParams(mBar1, RelativeLayout.LayoutParams.MATCH_PARENT, getBarHeight(mCount1));
			UIUtil.setRelativeLayoutParams(mBar2, RelativeLayout.LayoutParams.MATCH_PARENT, getBarHeight(mCount2));
		}
	}
	
	/**
	 * Animates a bar's layout height between two pixel values over 400 ms, writing each frame's
	 * value into the layout params and requesting layout.
	 */
	private class PKBarHeightAnimation extends ValueAnimator {
		private View targetView;
		PKBarHeightAnimation(View barView, int s, int e) {
			targetView = barView;
			setIntValues(s, e);
			addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator va) {
					try {
						int height = (int) va.getAnimatedValue();
						targetView.getLayoutParams().height = height;
						targetView.requestLayout();
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			});
			setDuration(400);
		}
	}

	public static class PKBarView extends View{
		/**
		 * Milliseconds per frame: each draw posts the next invalidate this far ahead and mTimer
		 * counts frames, so elapsed time is mTimer * 10.
		 */
		private int mFrameRate = 10;
		private int mRippleDuration = 200;
		private int mAlphaDuration = 100;
		private float mRadiusMax = 0L;

		private boolean mAnimationRunning = false;
		private int mTimer = 0;
		private int mRippleColor = Color.argb(255, 249, 207, 47);

		private final Runnable mRunnable = new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		};
		/**
		 * Created on the constructing thread, so the redraw runnable runs on that thread's looper.
		 */
		private Handler mCanvasHandler = new Handler();

		private Paint mPaint = new Paint();

		public PKBarView(Context context) {
			this(context, null);
		}

		public PKBarView(Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public PKBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			mPaint.setAntiAlias(true);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mRippleColor);
			setWillNotDraw(false);
		}


		private void createAnimation() {
			// Ignored when disabled or already running; animateRipple has already stored the new
			// radius, so a running ripple grows toward it.
			if (this.isEnabled() && !mAnimationRunning) {
				mAnimationRunning = true;
				invalidate();
			}
		}

		public void animateRipple(float radiusMax) {
			mRadiusMax = radiusMax;
			createAnimation();
		}

		@Override
		public void draw(Canvas canvas) {
			super.draw(canvas);
			if (mAnimationRunning) {
				// Phases by elapsed time: under 200 ms a growing circle, from 200 to 300 ms a
				// fading fill, then stop.
				if (mRippleDuration <= mTimer * mFrameRate) {
					if (mRippleDuration + mAlphaDuration <= mTimer * mFrameRate) {
						// At 300 ms or more, resets, paints a transparent rect and invalidates
						// once more so the next frame draws without the ripple.
						mAnimationRunning = false;
						mTimer = 0;
						mPaint.setAlpha(0);
						canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
						invalidate();
					} else {
						mCanvasHandler.postDelayed(mRunnable, mFrameRate);
						// Alpha falls linearly over the fade: mTimer 25 means 250 ms, giving (1 -
						// 50/100) * 255 = 127.
						int alpha = (int) ((1 - ((float) (mTimer * mFrameRate - mRippleDuration) / mAlphaDuration)) * 255);
						mPaint.setAlpha(alpha);
						canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
						mTimer++;
					}
				} else {
					mCanvasHandler.postDelayed(mRunnable, mFrameRate);
					mPaint.setAlpha(255);
					// The circle is centered on the bottom edge with its radius growing linearly
					// to mRadiusMax: mTimer 10 means 100 ms, which is half of the full radius.
					canvas.drawCircle(getWidth() / 2, getHeight(),  mRadiusMax * ((float) (mTimer * mFrameRate) / mRippleDuration), mPaint);
					mTimer++;
				}
			}
		}
	}
}

/*
 * Shows a full-screen, dimmed popup in one of two modes, picked by the constructor. The first
 * constructor pins a count label, a spade image and a today label at positions copied from views
 * in the host layout. showWithAnimation then slides the spade and wobbles the count label, flies
 * that label to positionView while growing it, and spawns 15 beans that fly to (targetX, targetY)
 * while shrinking. The second constructor builds a gift card whose buttons open a skip target or
 * close the popup, and showGiftPopup shows it. finishListener must be set before showing, and
 * showWithAnimation relies on views that only the first constructor fills.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SignPopWindow extends PopupWindow{
	private View rootView;
	private Activity activity;
	private ImageView spadeView;
	private TextView douCountView,kengView,todayView;
	
	/**
	 * Destination that every spawned bean flies to, given in the first constructor.
	 */
	private int targetX;
	private int targetY;
	/**
	 * Scratch position, overwritten for each bean in spawnDous.
	 */
	private int douX;
	private int douY;
	private RelativeLayout popLayout;
	private View positionView;
	/**
	 * Holds each bean view that spawnDous adds to popLayout.
	 */
	private List<View> douViews = new ArrayList<>();
	private OnFinishListener finishListener;
	private int screenWidth,screenHeight;
	/**
	 * Stays 0 below API 24; from API 24 it is the action bar title height, added to every y copied
	 * from the host layout and to targetY.
	 */
	private int actionBarOffset = 0;
	
	/**
	 * getLeft/getTop of spadeAndDou and kengAndToday are read here, so those views must already be
	 * laid out, otherwise the copies are 0; addDou is read through its RelativeLayout margins
	 * instead.
	 */
	public SignPopWindow(Activity activity,View spadeAndDou,View kengAndToday, View addDou, int x , int y, String text,int douCount){
		this.activity = activity;
		this.targetX = x;
		this.targetY = y;
		rootView = LayoutInflater.from(activity).inflate(R.layout.pop_sign_view, null);
		// Tapping anywhere dismisses at once, even while beans are still in flight.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				dismiss();
			}
		});
		popLayout = (RelativeLayout) rootView.findViewById(R.id.pop_layout);
		positionView = rootView.findViewById(R.id.postion_view);
		douCountView = (TextView) rootView.findViewById(R.id.dou_7);
        douCountView.setText(" + " + douCount);
		spadeView = (ImageView) rootView.findViewById(R.id.sign_spade_7);

		kengView = (TextView) rootView.findViewById(R.id.keng_7);

		todayView = (TextView) rootView.findViewById(R.id.sign_today_view);
		// When text matches the literal checked here, keng is blanked and the today label shows
		// it; other non-empty text goes to keng and hides the today label; null or empty text
		// keeps the layout defaults.
		if (!TextUtils.isEmpty(text)){
			if (text.equals("今日")){
				kengView.setText("");
				todayView.setText(text);
			}else{
				todayView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(todayView, View.GONE);
				kengView.setText(text);
			}
		}


		int marginLeft = activity.getResources().getDimensionPixelSize(R.dimen.sign_today_gap_left);
		int marginTop = activity.getResources().getDimensionPixelSize(R.dimen.sign_today_gap_top);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			actionBarOffset = (int) activity.getResources().getDimension(R.dimen.actionbar_title_height);
		}
		UIUtil.setRelativeLayoutMargin(douCountView, spadeAndDou.getLeft(), spadeAndDou.getTop()+actionBarOffset, 0, 0);
		UIUtil.setRelativeLayoutMargin(kengView, kengAndToday.getLeft(), kengAndToday.getTop()+actionBarOffset, 0, 0);
		// The today label sits at keng's position shifted by the two dimension gaps.
		UIUtil.setRelativeLayoutMargin(todayView, kengAndToday.getLeft()+marginLeft, kengAndToday.getTop()+actionBarOffset+marginTop, 0, 0);
		UIUtil.setRelativeLayoutMargin(spadeView, UIUtil.getRelativeLayoutMarginLeft(addDou), UIUtil.getRelativeLayoutMarginTop(addDou)+actionBarOffset, 0, 0);
		setupWindow();
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void animateDou(final boolean notifyShown,final boolean showNextPop, final View parentView, final View dou, int startX, int startY, int endX, int endY){
		if (null == dou ) return;
		Path path = new Path();
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);
		final float[] pos = new float[2];
		final PathMeasure measure = new PathMeasure(path, false);
		// Animates distance along the path, so with the linear interpolator speed is constant;
		// e.g. start (0,0), end (300,400) gives length 500, and at 500 ms value 250 maps to
		// (150,200).
		ValueAnimator moveAnimator = ValueAnimator.ofFloat(0f, measure.getLength());
		moveAnimator.setDuration(1000);
		moveAnimator.setInterpolator(new LinearInterpolator());

		moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				// 获得当前点的实际坐标
				measure.getPosTan(value, pos, null);
				ViewHelper.setX(dou, pos[0]);
				// Subtracting half the height keeps the view's vertical middle on the path.
				ViewHelper.setY(dou, pos[1] - dou.getHeight()/2);
			}
		});
		moveAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (parentView != null) {
					// parentView (the spade on the animated path) disappears as the count label
					// starts moving.
					parentView.setVisibility(View.INVISIBLE);
					VdsAgent.onSetViewVisibility(parentView, View.INVISIBLE);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Hidden when the move ends, about 200 ms before the scale animator finishes.
				dou.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(dou, View.INVISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		moveAnimator.start();

		PropertyValuesHolder holderX;
		PropertyValuesHolder holderY;
		if(showNextPop){
			holderX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 3.0f);
			holderY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 3.0f);
		} else{
			holderX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
			holderY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
		}

		ValueAnimator moveAnimator2 = ValueAnimator.ofPropertyValuesHolder(holderX, holderY);
		moveAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Values are read by the same property names given to the two holders.
				float valueX = (Float) animation.getAnimatedValue("scaleX");
				float valueY = (Float) animation.getAnimatedValue("scaleY");
				dou.setScaleX(valueX);
				dou.setScaleY(valueY);
			}
		});
		moveAnimator2.setInterpolator(new LinearInterpolator());
		moveAnimator2.setDuration(1200);
		moveAnimator2.setRepeatMode(ValueAnimator.REVERSE);
		moveAnimator2.setTarget(dou);
		moveAnimator2.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (showNextPop){
					spawnDous();
				}else{
					// Each of the 15 spawned beans reaches this branch and dismisses; only the last
					// one passes notifyShown, so onShown runs once.
					if (finishListener != null && notifyShown) {
						dismiss();
						finishListener.onShown();
					} else {
						dismiss();
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		moveAnimator2.start();
	}
	
	/**
	 * Even factor gives a value in [0, multiple), odd gives one in (-multiple, 0]; e.g. multiple
	 * 540 gives 0..539 for i=0 and -539..0 for i=1. multiple must be positive, as Random.nextInt
	 * requires.
	 */
	private int randomOffset(int factor, int multiple){
		Random random = new Random();
		if (factor%2 == 0){
			return random.nextInt(multiple);
		}else {
			return -random.nextInt(multiple);
		}
	}
	
	/**
	 * Covers the whole default display, takes focus, accepts outside touches and dims the screen
	 * with a translucent black background.
	 */
	private void setupWindow() {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
        setContentView(rootView);
        setWidth(screenWidth);
        setHeight(screenHeight);
        setFocusable(true);
        setOutsideTouchable(true);
        // 刷新状态
        update();
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4D000000")));
	}

	/**
	 * Places 15 beans scattered around positionView, alternating right/down and left/up by parity
	 * of i, each within half the popup's width and height. Example: positionView left 500 and
	 * popup width 1080 put even beans at x 500..1039 and odd ones at x -39..500, and the clamp
	 * then lifts -39 to 0.
	 */
	private void spawnDous(){
		int douCount = 15;
		for (int i = 0 ; i < douCount ;i++) {
			douX = positionView.getLeft() + randomOffset(i, getWidth() / 2);
			douY = positionView.getTop() + randomOffset(i, getHeight() / 2);

			// Clamps the left and top margins into [0, screen size].
			if (douX > screenWidth){
				douX = screenWidth;
			}else if (douX < 0){
				douX = 0 ;
			}

			if (douY > screenHeight) {
				douY = screenHeight;
			} else if (douY < 0) {
				douY = 0 ;
			}
			TextView image = new TextView(activity);
			image.setBackgroundResource(R.drawable.sign_j_dou);
			popLayout.addView(image);
			float x = activity.getResources().getDimension(R.dimen.x_dou_w);
			float y = activity.getResources().getDimension(R.dimen.x_dou_h);
			// Size comes from dimensions and must be set before the margins that follow.
			UIUtil.setRelativeLayoutParams(image,(int)x, (int)y);
			UIUtil.setRelativeLayoutMargin(image, douX, douY, 0, 0);
			douViews.add(image);
			final TextView dou = image;
			// Only the last bean carries notifyShown, so onShown fires once.
			final boolean last = i == douCount - 1;
			// All 15 posts share the 500 ms delay, so the beans start flying together; each start
			// point is read back from the margins just set.
			kengView.postDelayed(new Runnable() {
				@Override
				public void run() {
					int realTargetY = targetY;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						realTargetY = targetY+actionBarOffset;
					}
					animateDou(last,false, null, dou, 
							UIUtil.getRelativeLayoutMarginLeft(dou),
							UIUtil.getRelativeLayoutMarginTop(dou),
							targetX, realTargetY);
				}
			}, 500);
		}
	}

	public void setOnFinishListener(OnFinishListener finishListener) {
		this.finishListener = finishListener;
	}

	/**
	 * Acts as a toggle: a second call while showing dismisses instead. Throwables from showing or
	 * animating are printed and swallowed.
	 */
	public void showWithAnimation(View parent) {
		try {
			if (!isShowing()) {
				this.showAsDropDown(parent);
				VdsAgent.showAsDropDown(this, parent);
				// The spade is made visible before its translate animation starts.
				showView(spadeView);
				playTodayAnimation(spadeView,douCountView);
			} else {
				dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Anchored to its own root view; onShown fires right after showing, with no animation in
	 * between.
	 */
	public void showGiftPopup(){
		try {
			if (!isShowing()) {
				this.showAsDropDown(rootView);
				VdsAgent.showAsDropDown(this, rootView);
				if (finishListener!=null){
					finishListener.onShown();
				}
			} else {
				dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	/**
	 * Picked by index in the gift constructor; an index outside 0..2 throws there, is caught, and
	 * the layout's default image stays.
	 */
	private int giftDrawables[] = new int[]{R.drawable.sign_gift_1,R.drawable.sign_gift_2,R.drawable.sign_gift_3};
	/**
	 * Builds the gift card; targetX, positionView and the other animation views stay unset on this
	 * path.
	 */
	public SignPopWindow(Activity activity, int dousCount, final ComponentModel model, int index, final String contentName, final String contentId){
		this.activity = activity;
		rootView = LayoutInflater.from(activity).inflate(R.layout.pop_sign_gift_view, null);
		TextView tags = (TextView)rootView.findViewById(R.id.tag_view);
		ImageView giftView = (ImageView)rootView.findViewById(R.id.gift_view);
		TextView countView = (TextView)rootView.findViewById(R.id.number_view);
		TextView goInUse = (TextView)rootView.findViewById(R.id.go_view);
		TextView closeView = (TextView)rootView.findViewById(R.id.close_view);
		countView.setText("+"+dousCount+"  园豆");
		try {
			giftView.setImageResource(giftDrawables[index]);
		}catch (Throwable e){
			e.printStackTrace();
		}
		if (Util.isNotEmpty(contentName)){
			tags.setText("额外获得"+contentName);
		}
		if (model!=null){
			if (Util.isNotEmpty(model.getText())){
				goInUse.setText(model.getText());
			}
		}


		goInUse.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				// Fast repeated taps are ignored, so the skip and the event are sent once.
				if (!ButtonClickUtil.isFastDoubleClick(view)) {
					handleSkip(model);
					StatisticsUtil.onGioEvent("sign_reward_click","contentName",contentName,"contentID",contentId);
				}
			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				dismiss();
				if (finishListener!=null){
					finishListener.onClose();
				}
			}
		});

		setupWindow();
	}


	private void showView(View view){
		if (view !=null){
			view.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(view, View.VISIBLE);
		}
	}
	
	/**
	 * Slides the spade with a resource animation while the count label scales 0.95 to 1.0 over
	 * 2000 ms and rocks ±4 degrees.
	 */
	private void playTodayAnimation(View gone, View douView){
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sign_translate_bg);
		gone.startAnimation(animation);
		playScaleRotate(gone,douView,0.95f,1.0f,4.0f,2000);
	}

	/**
	 * clockwise is the duration in ms: scale takes all of it, and each rotation swing takes a
	 * tenth, run once and repeated 10 times in alternating direction (200 ms swings for 2000).
	 */
	private void playScaleRotate(final View gone, final View show, float from, float to, float offset, final long clockwise){
		if (null == show ) return;
		Animation scaleAnimation = new ScaleAnimation(from, to, from, to);
		Animation rotateAnimation = new RotateAnimation(-offset, offset, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(clockwise);
		rotateAnimation.setDuration(clockwise/10);
		rotateAnimation.setRepeatMode(ValueAnimator.REVERSE);
		rotateAnimation.setRepeatCount(10);
		 // false lets each child keep its own interpolator.
		 AnimationSet set = new AnimationSet(false);
		 set.addAnimation(scaleAnimation);
		 set.addAnimation(rotateAnimation);
		 set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if (show != null) {
					show.bringToFront();
				}
				// Starts the count label's flight from its own position to positionView with
				// scaling up, which leads into spawnDous.
				animateDou(false, true, gone, show, show.getLeft(), show.getTop(),
						positionView.getLeft(), positionView.getTop());
			}
		});
		 show.startAnimation(set);
	}
	
	/**
	 * onShown comes after the last bean lands or right after the gift popup shows; onClose only
	 * from the gift close button.
	 */
	public interface OnFinishListener{
		public void onShown();
        public void onClose();
	}

	/**
	 * Opens the model's skip target if a model is present, then dismisses; any failure is printed
	 * and the popup may stay open.
	 */
	private void handleSkip(ComponentModel model) {
		try {
			if (model != null) {
				ComponentModelUtil.openSkip(activity, model.getSkipModel());
			}
			if (isShowing()) {
				dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


}

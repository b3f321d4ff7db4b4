/*
 * Static helpers that drive page-transition effects through nineoldandroids ViewHelper.
 * transformPage scales, shifts and fades a page according to its scroll offset. transformOverlay
 * scales a view by a progress value and shifts it by a fixed amount in a chosen direction. reset
 * restores full scale and opacity and raises the view above its siblings.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * @Description View动画
 */
public class ViewAnimation {

	/**
	 * Scale never drops below 0.85, and alpha is mapped into the range 0.5 to 1 from that scale.
	 */
	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.5f;

	//按滚动位置缩放、平移并设置透明度
	public static void transformPage(View view, float scrollPosition, int isBackgroupFragment) {
		if (view == null) {
			return;
		}
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();
		// Offsets below -1, or above the `isBackgroupFragment` bound, make the page fully
		// transparent. Only the range in between is animated.
		if (scrollPosition < -1) {
			ViewHelper.setAlpha(view, 0f);
		} else if (scrollPosition <= isBackgroupFragment) {
			// Worked example for offset -0.1 on a 1000x1000 page. The scale is 0.9 and the shrink
			// is 0.1, so transPageH = transPageW = 50, and the translation is 50 - 25 = 25.
			float animationPer = 1f - Math.abs(scrollPosition);
			animationPer = Math.max(MIN_SCALE, animationPer);

			float transBugulAge = 1f - animationPer;//0.15到0之间
			float transPageH = pageHeight * transBugulAge / 2;//布局的高度变小
			float transPageW = pageWidth * transBugulAge / 2;//布局的宽度变小

			//控制横向和竖向的移动
			if (scrollPosition < 0) {
				//view移动到最左端之前 0到-1之间
				float transPageXBugul = transPageW - transPageH / 2;
				ViewHelper.setTranslationX(view, transPageXBugul);
			} else {
				//view移动到右端 0到1之间
				float transPageXBugul = -transPageW + transPageH / 2;
				ViewHelper.setTranslationX(view, transPageXBugul);
			}


			ViewHelper.setScaleX(view, animationPer);
			ViewHelper.setScaleY(view, animationPer);


			// Linear map of scale 0.85..1 onto alpha 0.5..1. A scale of 0.9 gives 0.05 / 0.15 *
			// 0.5 + 0.5, which is about 0.667.
			float alpha = (animationPer - MIN_SCALE) / (1 - MIN_SCALE) * MIN_ALPHA + MIN_ALPHA;

			ViewHelper.setAlpha(view, alpha);
		} else {
			ViewHelper.setAlpha(view, 0f);
		}
	}

	//按进度缩放，并按方向平移
	public static void transformOverlay(View view, float scrollPosition, int isBackgroupFragment) {
		if (view != null) {
			// A progress of 0 gives a scale of 0.85 and a progress of 1 gives a full scale of 1.
			float animProgress = (1 - MIN_SCALE) * scrollPosition + MIN_SCALE;
			ViewHelper.setScaleX(view, animProgress);
			ViewHelper.setScaleY(view, animProgress);


			// 1 - |1| is 0, which is clamped to 0.85. The shift therefore always uses the full
			// 0.15 shrink, whatever scrollPosition is.
			float animationPer = 1 - Math.abs(1f);//消失页面
			animationPer = Math.max(MIN_SCALE, animationPer);

			float transBugulAge = 1f - animationPer;
			float transPageH = view.getHeight() * transBugulAge / 2;//布局的高度变小
			float transPageW = view.getWidth() * transBugulAge / 2;//布局的宽度变小

			//控制横向和竖向的移动
			if (isBackgroupFragment < 0) {
				float transPageXBugul = transPageW - transPageH / 2;
				ViewHelper.setTranslationX(view, transPageXBugul);
			} else {
				float transPageXBugul = -transPageW + transPageH / 2;
				ViewHelper.setTranslationX(view, transPageXBugul);
			}
		}
	}

	/**
	 * 重置view状态
	 *
	 * @param view
	 */
	public static void reset(View view) {
		if (view == null) {
			return;
		}
		ViewHelper.setScaleX(view, 1f);
		ViewHelper.setScaleY(view, 1f);
		ViewHelper.setAlpha(view, 1f);
		// Moves the view to the top of its parent's drawing order after its scale and alpha are
		// restored.
		view.bringToFront();
	}

}

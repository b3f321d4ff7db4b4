/*
 * A layout that pairs a pager of hot-info cards with a row of dot indicators. After inflation,
 * onFinishInflate looks up both children and sends page-selection events to selectIndicator.
 * setHotInfos must be called after that: it installs a new UserHotInfoPagerAdapter and rebuilds
 * one dot per item. A dot shows the current page by swapping between two drawables.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetUserInforRequest;
import com.garritro.babyhealth.biz.record.widget.CustomViewPager;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.babyhealth.util.Util;

import java.util.List;

/**
 * 我-热点信息区域
 * 
 * 
 */
public class HotInformationView extends BaseLinearLayout {

	/**
	 * Used for density and resource lookups, and passed to the adapter and to each new dot
	 * ImageView.
	 */
	private Context context;

	private CustomViewPager viewPager;
	private LinearLayout indicatorLayout;

	public HotInformationView(Context context) {
		this(context, null);
	}

	public HotInformationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HotInformationView(Context context, AttributeSet attrs,
							  int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children exist only once inflation has finished, so setHotInfos and getPager depend
		// on these lookups having run.
		viewPager = (CustomViewPager) this.findViewById(R.id.hot_info_pager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int index) {
				// Dots change only when a page is selected; scroll progress is ignored.
				selectIndicator(index);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		indicatorLayout = (LinearLayout) this.findViewById(R.id.hot_info_indicator);
	}

	public void setHotInfos(List<GetUserInforRequest.HotInfo> hotInfos) {
		// Each call replaces any earlier adapter. The same list size drives the dot count, so dots
		// and pages stay one-to-one.
		viewPager.setAdapter(new UserHotInfoPagerAdapter(context, hotInfos));
		addIndicators(Util.getCount(hotInfos));
		indicatorLayout.setVisibility(VISIBLE);
	}

	public CustomViewPager getPager() {
		return viewPager;
	}

	/**
	 * 底部标识
	 * @param count
	 */
	private void addIndicators(int count) {
		// Clearing first keeps the dot count equal to the list size when setHotInfos is called
		// more than once.
		indicatorLayout.removeAllViews();
		// Converts a 6dp dot and an 8dp gap to pixels; at density 2.0 this gives 12px and 16px.
		int width = (int) (6.0f * context.getResources().getDisplayMetrics().density);
		int margin = (int) (8.0f * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
			params.gravity = Gravity.CENTER;
			params.rightMargin = margin;
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setLayoutParams(params);
			try {
				// Highlights the pager's current item while building, so the correct dot is lit
				// even if no selection event fires.
				if (i == viewPager.getCurrentItem()) {
					imageView.setImageResource(R.drawable.pager_ind);
				} else {
					imageView.setImageResource(R.drawable.pager_ind_normal);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
			indicatorLayout.addView(imageView, i);
		}
		indicatorLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 选择标识
	 * @param position
	 */
	private void selectIndicator(int position) {
		// The children here are the ImageViews added by addIndicators, which is why the cast below
		// holds.
		int count = indicatorLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
			try {
				if (i == position) {
					imageView.setImageResource(R.drawable.pager_ind);
				} else {
					imageView.setImageResource(R.drawable.pager_ind_normal);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
}

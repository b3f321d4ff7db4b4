/*
 * Binds one entry of the VIP listing to a card that has two layouts in one inflated binding. A
 * promotional camp panel is used when there is no course info. A course panel is used otherwise.
 * setData(VipModule) turns a module into a VipCamp and passes it to setData(VipCamp), which fills
 * the camp panel itself or hands course info to showCourseView. showCourseView toggles the
 * added-course and recommended-course sub-layouts, the ad banners, the progress bar and the corner
 * shapes. Each bind call replaces the root click listener, which records a statistics event and
 * then opens a skip target.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.VipCourseInfo;
import com.garritro.babyhealth.api.vip.GetVipChoiceness;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ItemVipCourseCampBinding;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class VipCourseCampItemView extends BaseLinearLayout {

	private ItemVipCourseCampBinding itemVipCourseCampBinding;

	private Context context;

	/**
	 * Corner radius of 6dp in pixels, computed once and used by showCourseView for the cover image
	 * corners.
	 */
	private int mRadius;


	public VipCourseCampItemView(Context context) {
		this(context, null);
	}

	public VipCourseCampItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VipCourseCampItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Inflates straight into this view (attach = true), so the binding's root views become
		// children of this layout.
		itemVipCourseCampBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_vip_course_camp, this, true);
		mRadius = ScreenUtil.dip2px(context, 6);
		// The cast requires campLinearLayout's parent to be a FrameLayout; its margins are zeroed
		// once at construction.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)itemVipCourseCampBinding.campLinearLayout.getLayoutParams();
		layoutParams.setMargins(0, 0, 0, 0);
	}

	/**
	 * A module without a camp is wrapped into a new VipCamp carrying only its course info, so the
	 * second overload takes the course branch when that info is non-null.
	 */
	public void setData(GetVipChoiceness.VipModule vipModule, int position) {
		GetVipChoiceness.VipCamp vipCamp = vipModule.getVipCamp();
		if (vipCamp == null) {
			vipCamp = new GetVipChoiceness.VipCamp();
			vipCamp.setVipCourseInfo(vipModule.getCourseInfo());
		}
		setData(vipCamp, position);
	}

	public void setData(GetVipChoiceness.VipCamp vipCamp, int position) {

		if(vipCamp == null || itemVipCourseCampBinding == null) {
			return;
		}
		// The my-course title row is hidden on every bind, whichever branch follows.
		itemVipCourseCampBinding.myCourseBinding.titleLayout.setVisibility(GONE);
		VipCourseInfo vipCourseInfo = vipCamp.getVipCourseInfo();
		SkipModel skipModel = vipCamp.getSkipModel();
		// No course info means this is a camp card: show the apply panel, hide the course panel
		// and fill them from the camp's own fields.
		if(vipCourseInfo == null) {
			itemVipCourseCampBinding.vipCourseApplyLayout.setVisibility(VISIBLE);
			itemVipCourseCampBinding.campLinearLayout.setVisibility(GONE);
			ImageUtil.displayRoundImage(vipCamp.getBgImg(), itemVipCourseCampBinding.campImg, Util.dpToPixel(context, 6));
			itemVipCourseCampBinding.campTitle.setText(vipCamp.getTitle());
			itemVipCourseCampBinding.campDesc.setText(vipCamp.getTags());

			itemVipCourseCampBinding.campContent.setText(vipCamp.getName());
			itemVipCourseCampBinding.campContentDesc.setText(vipCamp.getText());
			itemVipCourseCampBinding.campApply.setText(vipCamp.getBtnText());
			// image height follows the 345:154 ratio of the content width
			int height = (ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 30))*154/345;
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemVipCourseCampBinding.campImg.getLayoutParams();
			if (layoutParams != null) {
				layoutParams.height = height;
				// The image's parent gets the same height so its container matches the resized
				// image.
				ViewGroup viewGroup = (ViewGroup) itemVipCourseCampBinding.campImg.getParent();
				ViewGroup.LayoutParams layoutParams1 = viewGroup.getLayoutParams();
				if (layoutParams1 != null) {
					layoutParams1.height = height;
				}
			}

			itemVipCourseCampBinding.getRoot().setOnClickListener(new WithoutDoubleClickCheckListener(v -> {

				if(context != null) {
					// The logged position is 1-based, so adapter position 0 is reported as 第1位,
					// paired with the camp title.
					StatisticsUtil.onGioEvent("vipchosen_training", "position", "第" + (position + 1) + "位", "knowledgeTitle_var", vipCamp.getTitle());
					ComponentModelUtil.openSkip(context, skipModel);
				}
			}));

		} else {
			showCourseView(position, vipCourseInfo, "vipchosen_training");
		}
	}

	/**
	 * Sets the size in sp on whichever title showCourseView fills for this course: the my-course
	 * title when isAdd() is true, the recommended title otherwise. Null info leaves both
	 * unchanged.
	 */
	public void setTitleTextSize(VipCourseInfo vipCourseInfo, int size) {
		if(vipCourseInfo != null) {
			if (vipCourseInfo.isAdd()) {
				itemVipCourseCampBinding.myCourseBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
			} else {
				itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.recommendTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
			}
		}
	}

	public void showCourseView(int position, VipCourseInfo vipCourseInfo, String eventName) {
		// Set on every call so the click uses this call's course, position and event name captured
		// by the lambda.
		itemVipCourseCampBinding.getRoot().setOnClickListener(new WithoutDoubleClickCheckListener(v -> {

			if(context != null) {
				StatisticsUtil.onGioEvent(eventName, "position", "第" + (position + 1) + "位", "knowledgeTitle_var", vipCourseInfo.getTitle());
				ComponentModelUtil.openSkip(context, vipCourseInfo.getSkipModel());
			}
		}));
		itemVipCourseCampBinding.vipCourseApplyLayout.setVisibility(GONE);
		itemVipCourseCampBinding.campLinearLayout.setVisibility(VISIBLE);
		// Added courses show the progress card with cover, title and a "完成finished/periods天"
		// schedule. Other courses show the recommendation card with stage text and participant
		// count.
		if (vipCourseInfo.isAdd()) {
			itemVipCourseCampBinding.getRoot().findViewById(R.id.image_layout).setVisibility(VISIBLE);
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.recommendCourse.setVisibility(GONE);
			ImageUtil.displayImage(vipCourseInfo.getCoverPic(), itemVipCourseCampBinding.myCourseBinding.image, R.drawable.shape_corner6_witch_c2_bg);
			itemVipCourseCampBinding.myCourseBinding.title.setText(vipCourseInfo.getTitle());
			itemVipCourseCampBinding.myCourseBinding.scheduleView.setText("完成" + vipCourseInfo.getCourseFinishedDays() + "/" + vipCourseInfo.getPeriods() + "天");
			// Course status 0 shows the schedule text and hides the finish marker. Any other
			// status hides the schedule with INVISIBLE, which keeps its space, and shows the
			// finish marker.
			if(vipCourseInfo.getCourseStatus() == 0) {
				if(vipCourseInfo.getTaskStatus() == 0) {
					itemVipCourseCampBinding.myCourseBinding.bottomLayout.setVisibility(GONE);
					itemVipCourseCampBinding.myCourseBinding.content.setText(vipCourseInfo.getTaskTitle());
				} else {
					itemVipCourseCampBinding.myCourseBinding.bottomLayout.setVisibility(GONE);
				}
				itemVipCourseCampBinding.myCourseBinding.rightStatus.setVisibility(GONE);
				itemVipCourseCampBinding.myCourseBinding.scheduleView.setVisibility(VISIBLE);
				itemVipCourseCampBinding.myCourseBinding.scheduleFinish.setVisibility(GONE);
			} else {
				itemVipCourseCampBinding.myCourseBinding.bottomLayout.setVisibility(GONE);
				itemVipCourseCampBinding.myCourseBinding.rightStatus.setVisibility(GONE);
				itemVipCourseCampBinding.myCourseBinding.scheduleView.setVisibility(INVISIBLE);
				itemVipCourseCampBinding.myCourseBinding.scheduleFinish.setVisibility(VISIBLE);
			}
		} else {
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.recommendCourse.setVisibility(VISIBLE);
			itemVipCourseCampBinding.myCourseBinding.imageLayout.setVisibility(GONE);
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.recommendTitle.setText(vipCourseInfo.getTitle());
			ImageUtil.displayImage(vipCourseInfo.getCoverPic(), itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.recommendImg, R.drawable.shape_corner6_bottom_with_c2_bg);
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.recommendIntro.setText(vipCourseInfo.getStageText());
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.numberView.setText("有" + vipCourseInfo.getCurrentNumber() + "位家长正在进行");
		}

		// The free tag is shown on both sub-layouts whenever the course is not charged.
		itemVipCourseCampBinding.myCourseBinding.freeTagView.setVisibility(vipCourseInfo.isCharge() ? GONE : VISIBLE);
		itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.recommendFreeTagView.setVisibility(vipCourseInfo.isCharge() ? GONE : VISIBLE);
		if(vipCourseInfo.hasAd()) {
			itemVipCourseCampBinding.myCourseBinding.allCoursesItemAdLayout.setVisibility(VISIBLE);
			ImageUtil.displayImage(vipCourseInfo.getAdviertPic(), itemVipCourseCampBinding.myCourseBinding.allCoursesItemAd);
			itemVipCourseCampBinding.myCourseBinding.triangleView.setVisibility(VISIBLE);
		} else {
			itemVipCourseCampBinding.myCourseBinding.allCoursesItemAdLayout.setVisibility(GONE);
			itemVipCourseCampBinding.myCourseBinding.triangleView.setVisibility(GONE);
		}

		if(vipCourseInfo.getCourseStatus() == 0) {
			// Percent of finished days over periods, truncated by the int cast: 3 of 7 days gives
			// 300.0 / 7 = 42.86, so the bar shows 42.
			itemVipCourseCampBinding.myCourseBinding.myCourseProgress.setProgress((int)(vipCourseInfo.getCourseFinishedDays() * 100 * 1.0 /vipCourseInfo.getPeriods()));
		} else {
			itemVipCourseCampBinding.myCourseBinding.myCourseProgress.setProgress(100);
		}

		// The recommendation card's ad banner appears only for courses not added that have an ad;
		// the my-course banner above depends on hasAd() alone.
		if(!vipCourseInfo.isAdd() && vipCourseInfo.hasAd()) {
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.addCoursesItemAdLayout.setVisibility(VISIBLE);
			ImageUtil.displayImage(vipCourseInfo.getAdviertPic(), itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.addCoursesItemAd);
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.addTriangleView.setVisibility(VISIBLE);
		} else {
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.addCoursesItemAdLayout.setVisibility(GONE);
			itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.addTriangleView.setVisibility(GONE);
		}
		boolean hasAd = vipCourseInfo.hasAd();
		// With an ad, the last two radii become 0 while the first two keep mRadius; without one,
		// all four are mRadius.
		itemVipCourseCampBinding.myCourseBinding.image.setCornerRadius(mRadius, mRadius , hasAd ? 0 : mRadius, hasAd ? 0 : mRadius);
		itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.recommendImg.setCornerRadius(mRadius, mRadius , hasAd ? 0 : mRadius, hasAd ? 0 : mRadius);
		// The cover overlay backgrounds switch between the two shapes on the same hasAd() flag, so
		// they match the image corners.
		itemVipCourseCampBinding.myCourseBinding.courseCover1.setBackgroundResource(hasAd ? R.drawable.shape_corner6_top_with_c6_alpha50_bg : R.drawable.shape_corner6_with_c6_alpha50_bg);
		itemVipCourseCampBinding.myCourseBinding.homeCourseRecommendItem.courseCover2.setBackgroundResource(hasAd ? R.drawable.shape_corner6_top_with_c6_alpha50_bg : R.drawable.shape_corner6_with_c6_alpha50_bg);
	}
}

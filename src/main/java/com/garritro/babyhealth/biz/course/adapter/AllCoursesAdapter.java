/*
 * Binds a two-level course list. Each group is a category header with an optional top name and sub
 * name, and each child is a course card read from the group's info list. isAdd picks the child
 * layout: either a joined-course card with a day count and progress bar, or a recommendation card
 * with stage text and a participant count. Either card may carry an ad strip beneath it, and that
 * strip decides which corners are rounded. Card and ad sizes are computed once from the screen
 * width in the constructor, while the expanded flag is read on every child bind.
 */
package com.garritro.babyhealth.biz.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.GetCourseInfoList.GetCourseResultInfo;
import com.garritro.babyhealth.api.bcourse.VipCourseInfo;
import com.garritro.babyhealth.biz.vcourse.AllChoicenessCoursesActivity;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class AllCoursesAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<GetCourseResultInfo> courseGroups;
	private int screenWidth = 0;
	private int adImageHeight = 0;
	/**
	 * cardWidth is the screen width less 60dp, and coverHeight follows from it; the two ad image
	 * views get this size when a child row is inflated.
	 */
	private int cardWidth = 0;
	private int coverHeight = 0;

	/**
	 * When false, getChildView zeroes the center card's margins. It starts as true and changes
	 * only through setExpanded.
	 */
	private boolean expanded = true;
	private int cornerRadius;

	public AllCoursesAdapter(Context context, List<GetCourseResultInfo> courseGroups) {
		this.context = context;
		this.courseGroups = courseGroups;
		this.screenWidth = ScreenUtil.getScreenWidth(context);
		// This is 36/90 of the screen width, e.g. 1080 px gives 432; integer division truncates.
		adImageHeight = screenWidth * 36 / 90;

		cardWidth = screenWidth - ScreenUtil.dip2px(context, 60);
		// Keeps a 732:120 ratio. With a 1080 px screen where 60dp is 180 px, cardWidth is 900 and
		// coverHeight is 900 * 120 / 732 = 147 after truncation.
		coverHeight = cardWidth * 120 / 732;
		// This 6dp radius is used for every rounded corner set on the course images.
		cornerRadius = ScreenUtil.dip2px(context, 6);
	}

	/**
	 * Turns a group/child pair into a running index over all children by adding up the child
	 * counts of the earlier groups. With groups of 3 and 2 children, group 2 child 1 gives 3 + 2 +
	 * 1 = 6.
	 */
	private int getFlatPosition(int groupPosition, int childPosition) {
		int position = 0;
		for (int i = 0; i < groupPosition; i++) {
			position += getChildrenCount(i);
		}
		position += childPosition;
		return position;
	}

	public List<GetCourseResultInfo> getCourseGroups() {
		return courseGroups;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Any failure, such as a missing group, a null info list or an index past its end, is
		// caught and yields null, and getChildView then skips all binding for that row.
		try {
			return courseGroups.get(groupPosition).getInfoList().get(childPosition);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

    @Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every id is 0, which is consistent with hasStableIds returning false.
		return 0;
	}

    @Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final ParentViewHolder holder;
		// The lookups and one-time tweaks below run only for a newly inflated row: the hidden
		// title bar and right tag, the zeroed myCourseCenter margins and the ad image sizes.
		// Recycled rows get their holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.all_courses_item, null);
			holder = new ParentViewHolder();
			holder.centerLayout = (LinearLayout) convertView.findViewById(R.id.center_layout);
			holder.myCourseCenter = (RelativeLayout) convertView.findViewById(R.id.my_course_center);
			LinearLayout.LayoutParams myCourseCenterParams = (LinearLayout.LayoutParams) holder.myCourseCenter.getLayoutParams();
			myCourseCenterParams.setMargins(0, 0,0,0);
			holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout);
			holder.titleLayout.setVisibility(View.GONE);
			// In this adapter, each setVisibility is followed by a matching
			// VdsAgent.onSetViewVisibility, so the GrowingIO SDK records the change; keep the
			// pairs together.
			VdsAgent.onSetViewVisibility(holder.titleLayout, View.GONE);
			holder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.image_layout);
			holder.scheduleView = (TextView) convertView.findViewById(R.id.schedule_view);
			holder.scheduleFinish = (TextView) convertView.findViewById(R.id.schedule_finish);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.my_course_progress);

			holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.bottom_layout);
			holder.statusButton = (TextView) convertView.findViewById(R.id.status_btn);
			holder.rightStatus = (TextView) convertView.findViewById(R.id.right_status);

			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (BaseTextView) convertView.findViewById(R.id.content);
			holder.image = (RoundCornerImageView) convertView.findViewById(R.id.image);
			holder.triangleView = convertView.findViewById(R.id.triangle_view);

			holder. freeTagView = (TextView) convertView.findViewById(R.id.free_tag_view);

			holder.recommendCourse = (RelativeLayout) convertView.findViewById(R.id.recommend_course);

			holder.recommendImage = (RoundCornerImageView) convertView.findViewById(R.id.recommend_img);

			holder.rightTagView = (ImageView) convertView.findViewById(R.id.right_tag_view);
			holder.recommendFreeTagView = (TextView) convertView.findViewById(R.id.recommend_free_tag_view);
			holder.rightTagView.setVisibility(View.GONE);

			holder.recommendTitle = (TextView) convertView.findViewById(R.id.recommend_title);
			holder.recommendIntro = (TextView) convertView.findViewById(R.id.recommend_intro);
			holder.numberView = (TextView) convertView.findViewById(R.id.number_view);

			holder.adLayout = convertView.findViewById(R.id.all_courses_item_ad_layout);
			holder.adImage = (ImageView) convertView.findViewById(R.id.all_courses_item_ad);
			UIUtil.setRelativeLayoutParams(holder.adImage, cardWidth, coverHeight);

			holder.addTriangleView = convertView.findViewById(R.id.add_triangle_view);
			holder.addAdLayout = convertView.findViewById(R.id.add_courses_item_ad_layout);
			holder.addAdImage = (ImageView) convertView.findViewById(R.id.add_courses_item_ad);
			UIUtil.setRelativeLayoutParams(holder.addAdImage, cardWidth, coverHeight);
			holder.coverOne = convertView.findViewById(R.id.course_cover1);
			holder.coverTwo = convertView.findViewById(R.id.course_cover2);

			convertView.setTag(holder);
		} else {
			holder = (ParentViewHolder) convertView.getTag();
		}

		// Runs on every bind, and the cast requires centerLayout's layout params to be
		// RelativeLayout params.
		if(!expanded) {
			RelativeLayout.LayoutParams myMarginParams = (RelativeLayout.LayoutParams) holder.centerLayout.getLayoutParams();
			myMarginParams.setMargins(0, 0,0,0);
		}

		// The info list elements must be VipCourseInfo; any other type throws ClassCastException
		// here, outside getChild's catch.
		final VipCourseInfo courseInfo = (VipCourseInfo) getChild(groupPosition, childPosition);

		if (courseInfo != null) {
			// On each bind, exactly one of imageLayout (joined course) and recommendCourse
			// (recommendation) is made visible, because a recycled view may have shown the other
			// kind.
			if(courseInfo.isAdd()) {
				holder.imageLayout.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.imageLayout, View.VISIBLE);
				holder.recommendCourse.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.recommendCourse, View.GONE);
				ImageUtil.displayImage(courseInfo.getCoverPic(), holder.image, R.drawable.shape_corner6_witch_c2_bg);
				holder.title.setText(courseInfo.getTitle());
				holder.scheduleView.setText("完成" + courseInfo.getCourseFinishedDays() + "/" + courseInfo.getPeriods() + "天");

				// Status 0 shows the day count. Any other status turns it INVISIBLE, which keeps
				// its space, and shows scheduleFinish instead. bottomLayout is hidden in every
				// branch, and the task title is set only when the task status is also 0.
				if (courseInfo.getCourseStatus() == 0) {
					if (courseInfo.getTaskStatus() == 0) {
						holder.bottomLayout.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(holder.bottomLayout, View.GONE);
						holder.content.setText(courseInfo.getTaskTitle());

					} else {
						holder.bottomLayout.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(holder.bottomLayout, View.GONE);
					}

					holder.rightStatus.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.rightStatus, View.GONE);
					holder.scheduleView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(holder.scheduleView, View.VISIBLE);
					holder.scheduleFinish.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.scheduleFinish, View.GONE);

				} else {
					holder.bottomLayout.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.bottomLayout, View.GONE);
					holder.rightStatus.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.rightStatus, View.GONE);
					holder.scheduleView.setVisibility(View.INVISIBLE);
					VdsAgent.onSetViewVisibility(holder.scheduleView, View.INVISIBLE);
					holder.scheduleFinish.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(holder.scheduleFinish, View.VISIBLE);
				}
			} else {
				holder.recommendCourse.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.recommendCourse, View.VISIBLE);
				holder.imageLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.imageLayout, View.GONE);
				holder.recommendTitle.setText(courseInfo.getTitle());
				ImageUtil.displayImage(courseInfo.getCoverPic(), holder.recommendImage, R.drawable.shape_corner6_bottom_with_c2_bg);
				holder.recommendIntro.setText(courseInfo.getStageText());
				holder.numberView.setText("有" + courseInfo.getCurrentNumber() + "位家长正在进行");
			}
			// Uncharged courses show the free tag. Both tags are set because a recycled view may
			// show either card.
			int freeTagVisibility = courseInfo.isCharge() ? View.GONE : View.VISIBLE;
			holder.freeTagView.setVisibility(freeTagVisibility);
			VdsAgent.onSetViewVisibility(holder.freeTagView, freeTagVisibility);
			int recommendFreeTagVisibility = courseInfo.isCharge() ? View.GONE : View.VISIBLE;
			holder.recommendFreeTagView.setVisibility(recommendFreeTagVisibility);
			VdsAgent.onSetViewVisibility(holder.recommendFreeTagView, recommendFreeTagVisibility);
			// A new listener on each bind captures this row's courseInfo and positions, so a
			// recycled view does not open the course it showed before.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					StatisticsUtil.onClick(view);
					// Taps that ButtonClickUtil judges too fast are dropped before any navigation
					// or event.
					if (ButtonClickUtil.isFastDoubleClick(view)) {
						return;
					}
					YxySourceModelUtil.setCustomContent("课程列表页访问");
					RouterUtil.openCourseDetail(courseInfo.getCourseId(), "会员专区列表页");
					// The click event is sent only from AllChoicenessCoursesActivity, with a
					// 1-based position across all groups, so the 6 from getFlatPosition's example
					// is reported as 7.
					if(context!=null && context instanceof AllChoicenessCoursesActivity) {
						StatisticsUtil.onGioClickEventAllCourse("allcourse_course_click",
								getFlatPosition(groupPosition, childPosition) + 1, courseInfo.getTitle());
					}
				}
			});
			if(courseInfo.hasAd()) {
				holder.adLayout.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.adLayout, View.VISIBLE);
				ImageUtil.displayImage(courseInfo.getAdviertPic(), holder.adImage);
				holder.triangleView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.triangleView, View.VISIBLE);
			} else {
				holder.adLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.adLayout, View.GONE);
				holder.triangleView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.triangleView, View.GONE);
			}
			if(courseInfo.getCourseStatus() == 0) {
				// The 1.0 makes the division floating point, e.g. 3 of 7 days gives 300.0 / 7 =
				// 42.86, which is truncated to 42. With zero periods the result is infinity or
				// NaN, which the int cast turns into Integer.MAX_VALUE or 0.
				holder.progressBar.setProgress((int)((100 * courseInfo.getCourseFinishedDays() * 1.0) / courseInfo.getPeriods()));
				holder.progressBar.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.progressBar, View.VISIBLE);
			} else {
				holder.progressBar.setProgress(100);
				holder.progressBar.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.progressBar, View.GONE);
			}

			// This second strip shows only for recommendation cards that have an ad. It is set on
			// every bind so that recycled rows hide it otherwise.
			if(!courseInfo.isAdd() && courseInfo.hasAd()) {
				holder.addAdLayout.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.addAdLayout, View.VISIBLE);
				ImageUtil.displayImage(courseInfo.getAdviertPic(), holder.addAdImage);
				holder.addTriangleView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.addTriangleView, View.VISIBLE);
			} else {
				holder.addAdLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.addAdLayout, View.GONE);
				holder.addTriangleView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.addTriangleView, View.GONE);
			}
			boolean hasAd = courseInfo.hasAd();
			// Top corners stay rounded. With an ad, the last two radii drop to 0 so the image
			// meets the strip squarely. The recommendImage line gives the same values with one
			// condition written inverted.
			holder.image.setCornerRadius(cornerRadius,cornerRadius, hasAd ? 0 : cornerRadius, hasAd ? 0 : cornerRadius);
			holder.recommendImage.setCornerRadius(cornerRadius,cornerRadius, hasAd ? 0 : cornerRadius, !hasAd ? cornerRadius : 0);

			// Both overlays get the top-only rounded shape when there is an ad and the fully
			// rounded one when there is not; the second line states the same choice negated.
			holder.coverOne.setBackgroundResource(hasAd ? R.drawable.shape_corner6_top_with_c6_alpha50_bg : R.drawable.shape_corner6_with_c6_alpha50_bg);
			holder.coverTwo.setBackgroundResource(!hasAd ? R.drawable.shape_corner6_with_c6_alpha50_bg : R.drawable.shape_corner6_top_with_c6_alpha50_bg);
		}

		return convertView;
	}

    @Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when there is no list or the index is past its end, so getFlatPosition can
		// loop over groups safely.
		if (courseGroups == null || groupPosition >= courseGroups.size()) {
			return 0;
		}
		GetCourseResultInfo buyCourseResultInfo = courseGroups.get(groupPosition);
        return null != buyCourseResultInfo ? Util.getCount(buyCourseResultInfo.getInfoList()) : 0;
	}

    @Override
	public Object getGroup(int groupPosition) {
		return Util.getItem(courseGroups, groupPosition);
	}

    @Override
	public int getGroupCount() {
		return Util.getCount(courseGroups);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

    @Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ParentViewHolder holder;
		if (convertView == null) {
			// Group rows reuse ParentViewHolder but fill only the two title fields, and the
			// divider is hidden once at inflation.
			convertView = LayoutInflater.from(context).inflate(R.layout.all_courses_group_item, null);
			holder = new ParentViewHolder();
			View divider = convertView.findViewById(R.id.all_courses_group_divider);
			divider.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(divider, View.GONE);
			holder.topCategoryTitle = (TextView) convertView.findViewById(R.id.all_courses_group_title_top);
			holder.title = (TextView) convertView.findViewById(R.id.all_courses_group_title);
			convertView.setTag(holder);
		} else {
			holder = (ParentViewHolder) convertView.getTag();
		}
		final GetCourseResultInfo groupItem = (GetCourseResultInfo) getGroup(groupPosition);
        if (null != groupItem) {

            // TextUtils.isEmpty treats null and empty names alike, and each title is set on every
            // bind because headers are recycled.
            if (TextUtils.isEmpty(groupItem.getCategoryName())) {
                holder.title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.title, View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.title, View.VISIBLE);
                holder.title.setText(groupItem.getCategoryName());
            }

            if (TextUtils.isEmpty(groupItem.getTopCategoryName())) {
                holder.topCategoryTitle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.topCategoryTitle, View.GONE);
            } else {
                holder.topCategoryTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.topCategoryTitle, View.VISIBLE);
                holder.topCategoryTitle.setText(groupItem.getTopCategoryName());
            }
        }

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Taps on a child are handled by the click listener set on its row in getChildView.
		return false;
	}

	/**
	 * Shared by both row kinds: group rows use only topCategoryTitle and title, and child rows use
	 * the other fields.
	 */
	static class ParentViewHolder {
		public TextView topCategoryTitle;
		public TextView title;
		public RelativeLayout imageLayout;
		public TextView scheduleFinish;
		public TextView scheduleView;
		public ProgressBar progressBar;
		public RelativeLayout bottomLayout;
		public TextView statusButton;
		public TextView rightStatus;
		public BaseTextView content;
		public RoundCornerImageView image;
		public View triangleView;
		public TextView freeTagView;
		public RelativeLayout titleLayout;
		public RelativeLayout recommendCourse;
		public RoundCornerImageView recommendImage;
		public ImageView rightTagView;
		public TextView recommendFreeTagView;
		public TextView recommendTitle;
		public TextView recommendIntro;
		public TextView numberView;
		View adLayout;
		ImageView adImage;
		public RelativeLayout myCourseCenter;
		public View addTriangleView;
		public View addAdLayout;
		public ImageView addAdImage;
		public LinearLayout centerLayout;
        //获取栏目的背景设置
		public View coverOne;
		public View coverTwo;

	}

}

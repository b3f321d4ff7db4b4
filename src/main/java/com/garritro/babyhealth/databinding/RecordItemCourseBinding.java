/*
 * Binds the record_item_course layout, a LinearLayout root with fifteen required descendants:
 * ImageViews, RelativeLayouts, TextViews, a ProgressBar and two plain Views. Either inflate
 * overload builds the tree and calls bind. bind resolves the ids in a fixed order and hands the
 * references to the private constructor. The root is stored twice, privately for getRoot and in
 * the public rootView field, and both point at the same LinearLayout.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordItemCourseBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; kept private so that getRoot returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView addCourseBg;

  @NonNull
  public final RelativeLayout addCourseView;

  @NonNull
  public final ImageView allCoursesItemAd;

  @NonNull
  public final RelativeLayout allCoursesItemAdLayout;

  @NonNull
  public final View courseCover1;

  @NonNull
  public final TextView freeTagView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout myCourseCenter;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar myCourseProgress;

  @NonNull
  public final TextView rightStatus;

  @NonNull
  public final TextView scheduleFinish;

  @NonNull
  public final TextView scheduleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View triangleView;

  /**
   * Private; the arguments arrive in bind's lookup order, with the root appearing both first and
   * again as rootView.
   */
  private RecordItemCourseBinding(@NonNull LinearLayout root, @NonNull ImageView addCourseBg,
      @NonNull RelativeLayout addCourseView, @NonNull ImageView allCoursesItemAd,
      @NonNull RelativeLayout allCoursesItemAdLayout, @NonNull View courseCover1,
      @NonNull TextView freeTagView, @NonNull ImageView image, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout myCourseCenter, @NonNull LinearLayout rootView,
      @NonNull ProgressBar myCourseProgress, @NonNull TextView rightStatus,
      @NonNull TextView scheduleFinish, @NonNull TextView scheduleView, @NonNull TextView title,
      @NonNull View triangleView) {
    this.root = root;
    this.addCourseBg = addCourseBg;
    this.addCourseView = addCourseView;
    this.allCoursesItemAd = allCoursesItemAd;
    this.allCoursesItemAdLayout = allCoursesItemAdLayout;
    this.courseCover1 = courseCover1;
    this.freeTagView = freeTagView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.myCourseCenter = myCourseCenter;
    this.rootView = rootView;
    this.myCourseProgress = myCourseProgress;
    this.rightStatus = rightStatus;
    this.scheduleFinish = scheduleFinish;
    this.scheduleView = scheduleView;
    this.title = title;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not applied as layout params.
   */
  @NonNull
  public static RecordItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The
   * inflater itself never attaches, so it returns the layout root that bind needs.
   */
  @NonNull
  public static RecordItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fifteen ids, and the order decides which id is reported when more than one is absent.
   */
  @NonNull
  public static RecordItemCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add_course_bg;
      ImageView addCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (addCourseBg == null) {
        break missingId;
      }

      id = R.id.add_course_view;
      RelativeLayout addCourseView = ViewBindings.findChildViewById(rootView, id);
      if (addCourseView == null) {
        break missingId;
      }

      id = R.id.all_courses_item_ad;
      ImageView allCoursesItemAd = ViewBindings.findChildViewById(rootView, id);
      if (allCoursesItemAd == null) {
        break missingId;
      }

      id = R.id.all_courses_item_ad_layout;
      RelativeLayout allCoursesItemAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCoursesItemAdLayout == null) {
        break missingId;
      }

      id = R.id.course_cover1;
      View courseCover1 = ViewBindings.findChildViewById(rootView, id);
      if (courseCover1 == null) {
        break missingId;
      }

      id = R.id.free_tag_view;
      TextView freeTagView = ViewBindings.findChildViewById(rootView, id);
      if (freeTagView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.my_course_center;
      RelativeLayout myCourseCenter = ViewBindings.findChildViewById(rootView, id);
      if (myCourseCenter == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, so the lookups from my_course_progress onward are never reached.
      // The local is named rootView_ because rootView is already the parameter's name.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.my_course_progress;
      ProgressBar myCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (myCourseProgress == null) {
        break missingId;
      }

      id = R.id.right_status;
      TextView rightStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightStatus == null) {
        break missingId;
      }

      id = R.id.schedule_finish;
      TextView scheduleFinish = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFinish == null) {
        break missingId;
      }

      id = R.id.schedule_view;
      TextView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument, and both casts yield the same
      // object.
      return new RecordItemCourseBinding((LinearLayout) rootView, addCourseBg, addCourseView,
          allCoursesItemAd, allCoursesItemAdLayout, courseCover1, freeTagView, image, imageLayout,
          myCourseCenter, rootView_, myCourseProgress, rightStatus, scheduleFinish, scheduleView,
          title, triangleView);
    }
    // If image_layout is absent, id stops at R.id.image_layout, the cast and all later lookups are
    // skipped, and the message ends with id/image_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

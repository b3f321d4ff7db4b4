/*
 * Binds the views of the activity_all_choiceness_courses layout, whose root is a LinearLayout, to
 * typed fields. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated view to bind. Both paths end in bind, which looks up six required child
 * views by id in a fixed order. It then either builds the binding or throws, naming the first id
 * it could not find. All fields are final and set once in the private constructor, so a binding
 * holds every view or is never created.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class ActivityAllChoicenessCoursesBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip allCourseIndicator;

  @NonNull
  public final BaseViewPager allCourseTabPager;

  @NonNull
  public final ImageView courseBackIv;

  @NonNull
  public final RelativeLayout courseSearchRl;

  @NonNull
  public final ImageView searchCourseIv;

  @NonNull
  public final TextView skipMyCourseTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityAllChoicenessCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip allCourseIndicator, @NonNull BaseViewPager allCourseTabPager,
      @NonNull ImageView courseBackIv, @NonNull RelativeLayout courseSearchRl,
      @NonNull ImageView searchCourseIv, @NonNull TextView skipMyCourseTv) {
    this.rootView = rootView;
    this.allCourseIndicator = allCourseIndicator;
    this.allCourseTabPager = allCourseTabPager;
    this.courseBackIv = courseBackIv;
    this.courseSearchRl = courseSearchRl;
    this.searchCourseIv = searchCourseIv;
    this.skipMyCourseTv = skipMyCourseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllChoicenessCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllChoicenessCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking not to attach lets the inflater build layout params from
    // the parent; attaching is then done by hand below. When attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_all_choiceness_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllChoicenessCoursesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_course_indicator;
      PagerSlidingTabStrip allCourseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allCourseIndicator == null) {
        break missingId;
      }

      id = R.id.all_course_tab_pager;
      BaseViewPager allCourseTabPager = ViewBindings.findChildViewById(rootView, id);
      if (allCourseTabPager == null) {
        break missingId;
      }

      id = R.id.course_back_iv;
      ImageView courseBackIv = ViewBindings.findChildViewById(rootView, id);
      if (courseBackIv == null) {
        break missingId;
      }

      id = R.id.course_search_rl;
      RelativeLayout courseSearchRl = ViewBindings.findChildViewById(rootView, id);
      if (courseSearchRl == null) {
        break missingId;
      }

      id = R.id.search_course_iv;
      ImageView searchCourseIv = ViewBindings.findChildViewById(rootView, id);
      if (searchCourseIv == null) {
        break missingId;
      }

      id = R.id.skip_my_course_tv;
      TextView skipMyCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (skipMyCourseTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAllChoicenessCoursesBinding((LinearLayout) rootView, allCourseIndicator,
          allCourseTabPager, courseBackIv, courseSearchRl, searchCourseIv, skipMyCourseTv);
    }
    // id still holds the last id assigned before the break. For example, if the first two lookups
    // succeed and courseBackIv is absent, the message names the resource for course_back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the widget_course_info layout, so callers can reach them
 * without repeated id lookups. Callers get an instance either through inflate, which builds the
 * layout and hands its root to bind, or by calling bind directly on a view that already holds that
 * layout. bind looks up each of the thirteen child views by id in a fixed order. It builds the
 * object only when every one is found, and otherwise throws naming the first missing id. Every
 * field is final, so a binding never changes which views it points to.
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

public final class WidgetCourseInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it must be a
   * LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adPaddingView;

  @NonNull
  public final ImageView courseInfoAd;

  @NonNull
  public final RelativeLayout courseInfoAdLayout;

  @NonNull
  public final RelativeLayout courseInfoBottomLayout;

  @NonNull
  public final ImageView courseInfoChapterIcon;

  @NonNull
  public final View courseInfoCover;

  @NonNull
  public final ImageView courseInfoImage;

  @NonNull
  public final TextView coursePeriod;

  @NonNull
  public final ProgressBar courseProgress;

  @NonNull
  public final TextView courseProgressText;

  @NonNull
  public final TextView courseStage;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final RelativeLayout courseTitleLayout;

  /**
   * Private so instances come only from bind, which has already checked that no view argument is
   * null.
   */
  private WidgetCourseInfoBinding(@NonNull LinearLayout rootView, @NonNull View adPaddingView,
      @NonNull ImageView courseInfoAd, @NonNull RelativeLayout courseInfoAdLayout,
      @NonNull RelativeLayout courseInfoBottomLayout, @NonNull ImageView courseInfoChapterIcon,
      @NonNull View courseInfoCover, @NonNull ImageView courseInfoImage,
      @NonNull TextView coursePeriod, @NonNull ProgressBar courseProgress,
      @NonNull TextView courseProgressText, @NonNull TextView courseStage,
      @NonNull TextView courseTitle, @NonNull RelativeLayout courseTitleLayout) {
    this.rootView = rootView;
    this.adPaddingView = adPaddingView;
    this.courseInfoAd = courseInfoAd;
    this.courseInfoAdLayout = courseInfoAdLayout;
    this.courseInfoBottomLayout = courseInfoBottomLayout;
    this.courseInfoChapterIcon = courseInfoChapterIcon;
    this.courseInfoCover = courseInfoCover;
    this.courseInfoImage = courseInfoImage;
    this.coursePeriod = coursePeriod;
    this.courseProgress = courseProgress;
    this.courseProgressText = courseProgressText;
    this.courseStage = courseStage;
    this.courseTitle = courseTitle;
    this.courseTitleLayout = courseTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the new root when asked to attach, and bind needs the layout's own root; the parent is
    // still given so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.widget_course_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCourseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id in id before searching, so on a break id still names the view that
    // failed; for example, if course_info_ad is absent the search stops at the second lookup and
    // id holds R.id.course_info_ad.
    missingId: {
      id = R.id.ad_padding_view;
      View adPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (adPaddingView == null) {
        break missingId;
      }

      id = R.id.course_info_ad;
      ImageView courseInfoAd = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoAd == null) {
        break missingId;
      }

      id = R.id.course_info_ad_layout;
      RelativeLayout courseInfoAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoAdLayout == null) {
        break missingId;
      }

      id = R.id.course_info_bottom_layout;
      RelativeLayout courseInfoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoBottomLayout == null) {
        break missingId;
      }

      id = R.id.course_info_chapter_icon;
      ImageView courseInfoChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoChapterIcon == null) {
        break missingId;
      }

      id = R.id.course_info_cover;
      View courseInfoCover = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoCover == null) {
        break missingId;
      }

      id = R.id.course_info_image;
      ImageView courseInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoImage == null) {
        break missingId;
      }

      id = R.id.course_info_period;
      TextView coursePeriod = ViewBindings.findChildViewById(rootView, id);
      if (coursePeriod == null) {
        break missingId;
      }

      id = R.id.course_info_progress;
      ProgressBar courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = R.id.course_info_progress_text;
      TextView courseProgressText = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressText == null) {
        break missingId;
      }

      id = R.id.course_info_stage;
      TextView courseStage = ViewBindings.findChildViewById(rootView, id);
      if (courseStage == null) {
        break missingId;
      }

      id = R.id.course_info_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_info_title_layout;
      RelativeLayout courseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new WidgetCourseInfoBinding((LinearLayout) rootView, adPaddingView, courseInfoAd,
          courseInfoAdLayout, courseInfoBottomLayout, courseInfoChapterIcon, courseInfoCover,
          courseInfoImage, coursePeriod, courseProgress, courseProgressText, courseStage,
          courseTitle, courseTitleLayout);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the lecture_live_header layout, whose LinearLayout root holds eight
 * required views, one of them a CustomSpecialView from the ui library. inflate builds the layout
 * and passes its root to bind. bind resolves the ids in field order and returns a binding only
 * when all eight are found. A missing view stops bind at that id and raises NullPointerException
 * with its resource name, so no later lookup runs.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomSpecialView;

public final class LectureLiveHeaderBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final View allUnder;

  @NonNull
  public final RelativeLayout allView;

  /**
   * Typed as the library's CustomSpecialView, so the view under lecture_ad_view must be that class
   * or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final CustomSpecialView lectureAdView;

  @NonNull
  public final RelativeLayout lectureLiveTab;

  @NonNull
  public final TextView lecturer;

  @NonNull
  public final View lecturerUnder;

  @NonNull
  public final RelativeLayout lecturerView;

  private LectureLiveHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull View allUnder, @NonNull RelativeLayout allView,
      @NonNull CustomSpecialView lectureAdView, @NonNull RelativeLayout lectureLiveTab,
      @NonNull TextView lecturer, @NonNull View lecturerUnder, @NonNull RelativeLayout lecturerView) {
    this.rootView = rootView;
    this.all = all;
    this.allUnder = allUnder;
    this.allView = allView;
    this.lectureAdView = lectureAdView;
    this.lectureLiveTab = lectureLiveTab;
    this.lecturer = lecturer;
    this.lecturerUnder = lecturerUnder;
    this.lecturerView = lecturerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params even when attachToParent is false; when it is true,
   * addView places the root after the parent's existing children.
   */
  @NonNull
  public static LectureLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lecture_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureLiveHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so a break reports exactly
    // the view that failed and the views after it are never searched.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.all_under;
      View allUnder = ViewBindings.findChildViewById(rootView, id);
      if (allUnder == null) {
        break missingId;
      }

      id = R.id.all_view;
      RelativeLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.lecture_ad_view;
      CustomSpecialView lectureAdView = ViewBindings.findChildViewById(rootView, id);
      if (lectureAdView == null) {
        break missingId;
      }

      id = R.id.lecture_live_tab;
      RelativeLayout lectureLiveTab = ViewBindings.findChildViewById(rootView, id);
      if (lectureLiveTab == null) {
        break missingId;
      }

      id = R.id.lecturer;
      TextView lecturer = ViewBindings.findChildViewById(rootView, id);
      if (lecturer == null) {
        break missingId;
      }

      id = R.id.lecturer_under;
      View lecturerUnder = ViewBindings.findChildViewById(rootView, id);
      if (lecturerUnder == null) {
        break missingId;
      }

      id = R.id.lecturer_view;
      RelativeLayout lecturerView = ViewBindings.findChildViewById(rootView, id);
      if (lecturerView == null) {
        break missingId;
      }

      return new LectureLiveHeaderBinding((LinearLayout) rootView, all, allUnder, allView,
          lectureAdView, lectureLiveTab, lecturer, lecturerUnder, lecturerView);
    }
    // Example: with all and all_under present but all_view absent, two lookups succeed, the third
    // breaks, and the message ends in the resource name for all_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lecture_tab_view layout: two groups, all and lecturer, each made of a TextView, a View
 * and a RelativeLayout, under a root LinearLayout. Inflation passes the root to bind. Bind looks
 * up the six children by id in a fixed order and stops at the first one absent. The root is
 * exposed twice, through getRoot() and through tabContainer.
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

public final class LectureTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final View allUnder;

  @NonNull
  public final RelativeLayout allView;

  /**
   * This is the same object getRoot() returns; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView lecturerText;

  @NonNull
  public final View lecturerUnder;

  @NonNull
  public final RelativeLayout lecturerView;

  private LectureTabViewBinding(@NonNull LinearLayout rootView, @NonNull TextView allText,
      @NonNull View allUnder, @NonNull RelativeLayout allView,
      @NonNull LinearLayout tabContainer, @NonNull TextView lecturerText,
      @NonNull View lecturerUnder, @NonNull RelativeLayout lecturerView) {
    this.rootView = rootView;
    this.allText = allText;
    this.allUnder = allUnder;
    this.allView = allView;
    this.tabContainer = tabContainer;
    this.lecturerText = lecturerText;
    this.lecturerUnder = lecturerUnder;
    this.lecturerView = lecturerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lecture_tab_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureTabViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // Field and id names differ here: allText is found under id all, not all_text.
      id = R.id.all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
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

      // No lookup is done, so this step can never reach the error path. It does require the root
      // to be a LinearLayout.
      LinearLayout tabContainer = (LinearLayout) rootView;

      // As with allText, lecturerText lives under id lecturer.
      id = R.id.lecturer;
      TextView lecturerText = ViewBindings.findChildViewById(rootView, id);
      if (lecturerText == null) {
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

      // The root goes in twice, once as the root and once as tabContainer.
      return new LectureTabViewBinding((LinearLayout) rootView, allText, allUnder, allView,
          tabContainer, lecturerText, lecturerUnder, lecturerView);
    }
    // Example: if the three all views exist but lecturer_under is absent, id was last set to
    // R.id.lecturer_under, so the message names it rather than lecturer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

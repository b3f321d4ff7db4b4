/*
 * Binds the home_lecture_item_view layout, a LinearLayout root with six required children, to
 * typed final fields. The inflate overloads inflate the layout and then call bind. bind looks up
 * the children by id in a fixed order, stops at the first one that is missing and reports it in a
 * NullPointerException. Only when all six are present does it build the binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HomeLectureItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView applyView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final BaseTextView introView;

  @NonNull
  public final ImageView memberTipsView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final BaseTextView titleView;

  /**
   * Private, so the only way in is through bind, after every child has been found.
   */
  private HomeLectureItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView applyView, @NonNull RoundCornerImageView imageView,
      @NonNull BaseTextView introView, @NonNull ImageView memberTipsView,
      @NonNull TextView tagView, @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.applyView = applyView;
    this.imageView = imageView;
    this.introView = introView;
    this.memberTipsView = memberTipsView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLectureItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLectureItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching is done separately below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_lecture_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLectureItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is reassigned before each lookup, so at a break it identifies the view that was not
    // found. For example, if intro_view is missing, applay_view and image_view were already found,
    // the remaining three are skipped, and the error names intro_view.
    missingId: {
      // The local variable and layout id use the spelling applay, and the value is passed into the
      // applyView field.
      id = R.id.applay_view;
      BaseTextView applayView = ViewBindings.findChildViewById(rootView, id);
      if (applayView == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.intro_view;
      BaseTextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.member_tips_view;
      ImageView memberTipsView = ViewBindings.findChildViewById(rootView, id);
      if (memberTipsView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_view;
      BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting to LinearLayout makes the layout's root type part of this class's contract.
      return new HomeLectureItemViewBinding((LinearLayout) rootView, applayView, imageView,
          introView, memberTipsView, tagView, titleView);
    }
    // Converts the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

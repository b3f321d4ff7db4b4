/*
 * Binds the lecture_line_item layout: a LinearLayout root holding a BaseTextView under line_info
 * and a RelativeLayout under root_view. inflate creates the layout, and bind looks up both
 * children in that order. It returns a binding only when both exist, and otherwise throws with the
 * first absent id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class LectureLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView lineInfo;

  /**
   * This is distinct from rootView: bind finds it with findChildViewById, which never matches
   * rootView itself, so the root_view id must sit on a descendant of the layout root.
   */
  @NonNull
  public final RelativeLayout rootViewLayout;

  private LectureLineItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView lineInfo,
      @NonNull RelativeLayout rootViewLayout) {
    this.rootView = rootView;
    this.lineInfo = lineInfo;
    this.rootViewLayout = rootViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lecture_line_item, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureLineItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.line_info;
      BaseTextView lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      // If line_info is present but root_view is absent, the break leaves id at R.id.root_view and
      // the exception message names root_view.
      id = R.id.root_view;
      RelativeLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      return new LectureLineItemBinding((LinearLayout) rootView, lineInfo, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_choiceness_courses_tag layout, whose whole tree is a single TextView. bind does
 * no child lookups: it casts the root and passes it both as the root and as tagText, so the two
 * fields always refer to the same view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class LayoutChoicenessCoursesTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This field is the same TextView object that getRoot returns.
   */
  @NonNull
  public final TextView tagText;

  private LayoutChoicenessCoursesTagBinding(@NonNull TextView rootView,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoicenessCoursesTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoicenessCoursesTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; when attachToParent is true, parent
    // must be non-null for the addView.
    View root = inflater.inflate(R.layout.layout_choiceness_courses_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoicenessCoursesTagBinding bind(@NonNull View rootView) {
    // This is the only binding in these files with an explicit null check. A null root throws a
    // NullPointerException with the message rootView instead of a missing-id error, because there
    // is no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; no other failure path exists
    // after the null check.
    TextView tagText = (TextView) rootView;

    return new LayoutChoicenessCoursesTagBinding(tagText, tagText);
  }
}

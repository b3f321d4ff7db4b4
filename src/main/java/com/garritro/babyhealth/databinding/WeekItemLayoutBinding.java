/*
 * Binds the week_item_layout, whose root is a LinearLayout, to its single BaseTextView dayInfo,
 * and exposes it through a binding that is created only when that view is found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class WeekItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView dayInfo;

  private WeekItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView dayInfo) {
    this.rootView = rootView;
    this.dayInfo = dayInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so bind receives the layout root; with a null parent, the root's
    // layout_ attributes are not kept.
    View root = inflater.inflate(R.layout.week_item_layout, parent, false);
    // The caller must pass a non-null parent when this flag is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, it is reported by resource name.
    int id;
    missingId: {
      id = R.id.day_info;
      // The lookup searches below rootView and casts to BaseTextView at this assignment, so a view
      // of another class under day_info fails with ClassCastException.
      BaseTextView dayInfo = ViewBindings.findChildViewById(rootView, id);
      if (dayInfo == null) {
        break missingId;
      }

      // Reached only when dayInfo was found; a root that is not a LinearLayout fails at this cast.
      return new WeekItemLayoutBinding((LinearLayout) rootView, dayInfo);
    }
    // Gives the message a full name ending in id/day_info, since that is the only id this bind can
    // fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

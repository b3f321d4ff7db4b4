/*
 * Wraps a layout rooted in a RelativeLayout and exposes four child views: a background ImageView,
 * two plain views named point1 and point2, and a BaseViewPager. Both inflate overloads inflate the
 * layout unattached and then hand the root to bind. bind resolves each child by ID in a fixed
 * order and stops at the first one that is missing. It reports that ID by resource name in the
 * exception, so a constructed binding always has every field non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseViewPager;

public final class ActivityInformaitonInitializationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final BaseViewPager viewpager;

  /**
   * Private, so every instance has passed the complete lookup sequence in bind.
   */
  private ActivityInformaitonInitializationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bg, @NonNull View point1, @NonNull View point2,
      @NonNull BaseViewPager viewpager) {
    this.rootView = rootView;
    this.bg = bg;
    this.point1 = point1;
    this.point2 = point2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformaitonInitializationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformaitonInitializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so with a true flag and a null parent the addView call
    // fails.
    View root = inflater.inflate(R.layout.activity_informaiton_initialization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformaitonInitializationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in the order bg, point1, point2, viewpager. If both points are missing, for
      // example, only point1 is named in the error.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BaseViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityInformaitonInitializationBinding((RelativeLayout) rootView, bg, point1,
          point2, viewpager);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds widget_weekview, a LinearLayout root that holds a ViewPager. bind casts the root into the
 * container field, looks up the pager by id, and throws naming that id if it is absent. Both
 * inflate overloads build the layout and end in bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;

public final class WidgetWeekviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private rootView, cast once in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager viewPager;

  private WidgetWeekviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeekviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeekviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_weekview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeekviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before the pager lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.weekview_viewpager;
      // The only required child, so it is the only id the missing-view error can name.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WidgetWeekviewBinding((LinearLayout) rootView, container, viewPager);
    }
    // Reached only when the pager lookup returns null, so id is always the pager's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

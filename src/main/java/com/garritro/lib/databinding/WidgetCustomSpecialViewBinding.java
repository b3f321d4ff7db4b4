/*
 * Binds a RelativeLayout root together with its ViewPager and LinearLayout children found by id,
 * so callers get both views as non-null final fields. The inflate overloads build the tree and
 * hand it to bind, which looks up image_pager first, then indicator_view, and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;

public final class WidgetCustomSpecialViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final LinearLayout indicatorView;

  private WidgetCustomSpecialViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager imagePager, @NonNull LinearLayout indicatorView) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomSpecialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomSpecialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent, when given, only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.widget_custom_special_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomSpecialViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // Reaching the lines after this block means a break fired, with id still holding the lookup
    // that returned null.
    missingId: {
      id = R.id.image_pager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      LinearLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new WidgetCustomSpecialViewBinding((RelativeLayout) rootView, imagePager,
          indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_login_item_view layout, a LinearLayout root with content, login and title
 * TextViews, to typed final fields. The inflate overloads inflate the layout, optionally add it to
 * a parent, and then delegate to bind. bind finds the three children by id in a fixed order. If
 * any is missing, it throws a NullPointerException naming the first absent id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HomeLoginItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so callers obtain instances only through inflate or bind, which guarantee all three
   * views exist.
   */
  private HomeLoginItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView contentView,
      @NonNull TextView loginView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loginView = loginView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLoginItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLoginItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build LayoutParams, while attaching is done by the explicit addView. A
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.home_login_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLoginItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup exits this block with id left on that view. If login_view is missing,
    // title_view is never searched, and the message names login_view.
    missingId: {
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.login_view;
      TextView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new HomeLoginItemViewBinding((LinearLayout) rootView, contentView, loginView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_title_model_view layout to typed view fields. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up four children by id and either
 * returns a binding holding all of them or throws. The root must be a LinearLayout, because bind
 * casts it without checking. Every field is final and set once by the private constructor, so
 * instances come only from bind.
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
import com.garritro.babyhealth.biz.home.widget.ScrollLinearLayoutManager;

public final class MineTitleModelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentListView;

  @NonNull
  public final LinearLayout contentScrollView;

  /**
   * bind assigns the lookup result to this type with no check of its own, so the view under
   * horizontal_layout must be a ScrollLinearLayoutManager or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final ScrollLinearLayoutManager horizontalLayout;

  @NonNull
  public final TextView titleView;

  private MineTitleModelViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentListView, @NonNull LinearLayout contentScrollView,
      @NonNull ScrollLinearLayoutManager horizontalLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.contentScrollView = contentScrollView;
    this.horizontalLayout = horizontalLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTitleModelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTitleModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the parent only lends layout params during inflation;
    // the addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mine_title_model_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTitleModelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_list_view;
      LinearLayout contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      LinearLayout contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.horizontal_layout;
      ScrollLinearLayoutManager horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MineTitleModelViewBinding((LinearLayout) rootView, contentListView,
          contentScrollView, horizontalLayout, titleView);
    }
    // Turns the failed id into its full resource name, so a missing title view gives a message
    // ending in id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

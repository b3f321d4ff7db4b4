/*
 * Finds the recycler view and the title view under a FrameLayout root once, at bind time, and
 * keeps them as fields. Both inflate overloads inflate the layout and then go through bind, so a
 * view missing from the layout fails on every path.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * View binding for layout_vip_choice_function, with no data binding: there are no dirty flags
 * and no rebinds.
 */
public final class LayoutVipChoiceFunctionBinding implements ViewBinding {

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleView;

  private LayoutVipChoiceFunctionBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView, @NonNull View titleView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVipChoiceFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id naming
    // that view and the error message reports it. recycler_view is checked first and title_view
    // second.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here with
      // ClassCastException.
      return new LayoutVipChoiceFunctionBinding((FrameLayout) rootView, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutVipChoiceFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipChoiceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the parent only supplies layout params.
    // The view is added afterwards only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_choice_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

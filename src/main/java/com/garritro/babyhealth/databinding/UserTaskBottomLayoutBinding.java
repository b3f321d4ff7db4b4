/*
 * A view binding for a layout whose root is a ConstraintLayout holding a single required
 * GifImageView. inflate creates the layout, and bind looks up the child by id, throwing if it is
 * absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * View binding for layout file R.layout.user_task_bottom_layout
 */
public final class UserTaskBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GifImageView loadMore;

  private UserTaskBottomLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull GifImageView loadMore) {
    this.root = root;
    this.loadMore = loadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserTaskBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTaskBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // bind needs that root, which it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.user_task_bottom_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a non-null parent is required. The view is added here by hand
      // because inflation did not attach it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTaskBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loadMore field is looked up by the load_more_tv id.
      id = R.id.load_more_tv;
      GifImageView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      return new UserTaskBottomLayoutBinding((ConstraintLayout) rootView, loadMore);
    }
    // id still holds the id that failed, so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

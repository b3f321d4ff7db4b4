/*
 * Gives typed access to the swipeback_layout layout, whose root is a SwipeBackLayout from the
 * swipebacklayout library. inflate builds the tree and passes its root to bind. bind does no child
 * lookups and only casts the root, which serves as both getRoot and the swipebackLayout field.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.lib.R;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public final class SwipebackLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final SwipeBackLayout swipebackLayout;

  private SwipebackLayoutBinding(@NonNull SwipeBackLayout rootView,
      @NonNull SwipeBackLayout swipebackLayout) {
    this.rootView = rootView;
    this.swipebackLayout = swipebackLayout;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the SwipeBackLayout root itself; attaching, when asked, is done
    // by addView.
    View root = inflater.inflate(R.layout.swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipebackLayoutBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-view path, so null is the one input checked explicitly;
    // the message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwipeBackLayout throws ClassCastException here.
    SwipeBackLayout swipebackLayout = (SwipeBackLayout) rootView;

    return new SwipebackLayoutBinding((SwipeBackLayout) rootView, swipebackLayout);
  }
}

/*
 * Binds a layout whose only view is its root, a BaseRefreshListView, which is exposed both through
 * getRoot() and as listView. bind does no id lookups. It rejects a null root, casts it and wraps
 * it, so the only ways it fails are a null or a wrongly typed root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class BoardFragmentBinding implements ViewBinding {
  @NonNull
  private final BaseRefreshListView rootView;

  /**
   * Always the same object as rootView, because bind passes the one root view for both.
   */
  @NonNull
  public final BaseRefreshListView listView;

  private BoardFragmentBinding(@NonNull BaseRefreshListView rootView,
      @NonNull BaseRefreshListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public BaseRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means root is the list view itself and not parent, so the cast in bind
    // can succeed.
    View root = inflater.inflate(R.layout.board_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardFragmentBinding bind(@NonNull View rootView) {
    // An explicit check, since with no child lookups nothing else here would touch rootView before
    // the cast; a null root fails with the message rootView instead of at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BaseRefreshListView.
    BaseRefreshListView listView = (BaseRefreshListView) rootView;

    return new BoardFragmentBinding((BaseRefreshListView) rootView, listView);
  }
}

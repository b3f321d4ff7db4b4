/*
 * Binds a RelativeLayout root and the DynTextView under it with id dyn_load_more_view_hint,
 * exposing them as non-null final fields. bind looks up only the hint by id and throws a
 * NullPointerException naming it when absent; loadMoreLayout is the root itself, so it and getRoot
 * return the same object.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dyn.view.DynTextView;

public final class WidgetDynLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DynTextView hintView;

  @NonNull
  public final RelativeLayout loadMoreLayout;

  private WidgetDynLoadMoreViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DynTextView hintView, @NonNull RelativeLayout loadMoreLayout) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.loadMoreLayout = loadMoreLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDynLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDynLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if present, supplies layout params and receives the view
    // only through addView below.
    View root = inflater.inflate(R.layout.widget_dyn_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDynLoadMoreViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // The hint is the only id lookup, so a break here always reports dyn_load_more_view_hint.
    missingId: {
      id = R.id.dyn_load_more_view_hint;
      DynTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it cannot trigger the missing-view path; a root that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout loadMoreLayout = (RelativeLayout) rootView;

      return new WidgetDynLoadMoreViewBinding((RelativeLayout) rootView, hintView, loadMoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

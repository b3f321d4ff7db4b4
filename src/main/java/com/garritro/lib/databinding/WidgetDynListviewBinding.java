/*
 * Wraps a layout whose root is itself a DynListView, exposing it both through getRoot and through
 * the listView field. bind searches no children, so its only failures are a null root or a root of
 * another type.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dyn.view.listview.DynListView;

public final class WidgetDynListviewBinding implements ViewBinding {
  @NonNull
  private final DynListView rootView;

  @NonNull
  public final DynListView listView;

  private WidgetDynListviewBinding(@NonNull DynListView rootView, @NonNull DynListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public DynListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDynListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDynListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_dyn_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDynListviewBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView", since there is no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a DynListView; rootView and listView end up
    // as the same object.
    DynListView listView = (DynListView)rootView;

    return new WidgetDynListviewBinding((DynListView) rootView, listView);
  }
}

/*
 * Binds widget_view_package_style2, a LinearLayout root holding a CompleteListView and a
 * RecyclerView kept in the tabLayout field. Both inflate overloads end in bind. bind casts the
 * root, looks up the list and then the RecyclerView, and throws naming the first id not found.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CompleteListView;

public final class WidgetViewPackageStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private rootView, because bind casts the root once and uses it for
   * both.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final CompleteListView list;

  @NonNull
  public final RecyclerView tabLayout;

  private WidgetViewPackageStyle2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull CompleteListView list,
      @NonNull RecyclerView tabLayout) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.list = list;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewPackageStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewPackageStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_view_package_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewPackageStyle2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root cast comes before the lookups, so a wrong root type fails with ClassCastException
      // before any id is checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.view_package_style2_list;
      CompleteListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.view_package_style2_tab_layout;
      // Declared as RecyclerView, so the view under this id must be a RecyclerView or a subclass,
      // or the assignment throws ClassCastException.
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new WidgetViewPackageStyle2Binding((LinearLayout) rootView, contentRoot, list,
          tabLayout);
    }
    // Reached only after a break. If both views are missing, the list's id is named because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

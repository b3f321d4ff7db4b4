/*
 * View-binding holder for fragment_expandable_list, a FrameLayout root holding a
 * BaseRefreshExpandableListView and a TipView. bind casts the root to serve as containerLayout,
 * then finds the list and the tip view by id. If either is absent, bind throws a
 * NullPointerException naming the first missing id. inflate inflates unattached, adds the root to
 * the parent if asked and then binds it.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseRefreshExpandableListView;
import com.garritro.lib.ui.view.TipView;

public final class FragmentExpandableListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final BaseRefreshExpandableListView listView;

  @NonNull
  public final TipView tipView;

  private FragmentExpandableListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull BaseRefreshExpandableListView listView,
      @NonNull TipView tipView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.listView = listView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own FrameLayout; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpandableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup and later becomes the containerLayout field, so
      // containerLayout and getRoot() are the same FrameLayout.
      FrameLayout rootAlias = (FrameLayout) rootView;

      // The list is checked before the tip view, so if both are missing the error names
      // expandable_list_list.
      id = R.id.expandable_list_list;
      BaseRefreshExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.expandable_list_tipview;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerLayout.
      return new FragmentExpandableListBinding((FrameLayout) rootView, rootAlias, listView, tipView);
    }
    // Only reached through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the center tab strip item layout, keeping a LinearLayout root, an inner LinearLayout and
 * the tab's TextView in final fields. inflate creates the layout and passes its root to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one missing.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class PagerCenterTabStripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabStripItemLayout;

  @NonNull
  public final TextView tabStripItemText;

  private PagerCenterTabStripItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabStripItemLayout, @NonNull TextView tabStripItemText) {
    this.rootView = rootView;
    this.tabStripItemLayout = tabStripItemLayout;
    this.tabStripItemText = tabStripItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerCenterTabStripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerCenterTabStripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; addView does the attaching, and it fails if parent
    // is null.
    View root = inflater.inflate(R.layout.pager_center_tab_strip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerCenterTabStripItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.pager_center_tab_strip_item_layout;
      // findChildViewById looks only at descendants, so this id must sit on an inner view. A root
      // carrying it does not count, unlike the root reuse in NameItemViewBinding.
      LinearLayout tabStripItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabStripItemLayout == null) {
        break missingId;
      }

      id = R.id.pager_center_tab_strip_item_text;
      TextView tabStripItemText = ViewBindings.findChildViewById(rootView, id);
      if (tabStripItemText == null) {
        break missingId;
      }

      return new PagerCenterTabStripItemBinding((LinearLayout) rootView, tabStripItemLayout,
          tabStripItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one tab of the style-2 strip, layout widget_view_package_style2_tab_item. Its
 * RelativeLayout root holds an indicator view and a BaseTextView. bind looks up the indicator,
 * casts the root, then looks up the text, and throws naming the first id not found. The root is
 * exposed both through getRoot and through the public root field.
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
import com.garritro.lib.ui.view.BaseTextView;

public final class WidgetViewPackageStyle2TabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View indicator;

  /**
   * The same object as rootView, cast once in bind. Setting properties through either reference
   * affects the one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BaseTextView text;

  private WidgetViewPackageStyle2TabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicator, @NonNull RelativeLayout root, @NonNull BaseTextView text) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewPackageStyle2TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewPackageStyle2TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_view_package_style2_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewPackageStyle2TabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.view_package_style2_tab_item_indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing indicator is reported before a wrong
      // root type, while a missing text is reported only if the cast has already succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.view_package_style2_tab_item_text;
      // Assigned to BaseTextView, so the view under this id must be that type or a subclass, or
      // ClassCastException is thrown.
      BaseTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WidgetViewPackageStyle2TabItemBinding((RelativeLayout) rootView, indicator, root,
          text);
    }
    // id holds whichever of the two lookups broke out. The cast step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

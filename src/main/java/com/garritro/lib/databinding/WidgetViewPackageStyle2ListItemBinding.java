/*
 * Binds one row of the style-2 list, layout widget_view_package_style2_list_item. Its LinearLayout
 * root holds nested layouts for the text and the time, two text views and a time text view. Both
 * inflate overloads create the row and pass its root to bind. bind looks up all six children in a
 * fixed order and throws on the first one missing, then casts the root. Fields are final and set
 * once in the private constructor, so a binding never reflects later changes to the view tree.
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

public final class WidgetViewPackageStyle2ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's children. findChildViewById searches only inside the children, so
   * an id carried by the root itself is not matched, and this is never the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  private WidgetViewPackageStyle2ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull LinearLayout textLayout, @NonNull TextView time,
      @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.text1 = text1;
    this.text2 = text2;
    this.textLayout = textLayout;
    this.time = time;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewPackageStyle2ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewPackageStyle2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the view is added by hand below. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_view_package_style2_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewPackageStyle2ListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById has no children to search, so this first
      // lookup returns null and layout's id is reported.
      id = R.id.view_package_style2_list_item_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.view_package_style2_list_item_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view_package_style2_list_item_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.view_package_style2_list_item_text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.view_package_style2_list_item_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_package_style2_list_item_time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of the wrong type surfaces
      // as ClassCastException only when all six ids are found.
      return new WidgetViewPackageStyle2ListItemBinding((LinearLayout) rootView, layout, text1,
          text2, textLayout, time, timeLayout);
    }
    // id still holds the failed lookup. For example, a row lacking both time views names the time
    // id, which is checked before timeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

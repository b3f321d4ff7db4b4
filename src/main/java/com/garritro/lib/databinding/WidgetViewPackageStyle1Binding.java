/*
 * Binds the widget_view_package_style1 layout to typed fields. Its LinearLayout root holds a
 * CompleteListView, a title row with an icon and text, and a "more" row with a button, text, icon
 * and divider. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind. Both routes end in bind, which looks up every child by id and throws as
 * soon as one is absent. The resulting object holds only final references set once, so it never
 * queries the view tree again and stays tied to the one root it was built from.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CompleteListView;

public final class WidgetViewPackageStyle1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as contentRoot, because bind casts the single root
   * view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final CompleteListView list;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final View moreDivider;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null whenever an
   * instance exists.
   */
  private WidgetViewPackageStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull CompleteListView list,
      @NonNull TextView moreButton, @NonNull View moreDivider, @NonNull ImageView moreIcon,
      @NonNull RelativeLayout moreLayout, @NonNull TextView moreText, @NonNull TextView title,
      @NonNull ImageView titleIcon, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.list = list;
    this.moreButton = moreButton;
    this.moreDivider = moreDivider;
    this.moreIcon = moreIcon;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewPackageStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewPackageStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is then a separate step, so bind always receives the
    // layout's own root rather than parent. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.widget_view_package_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewPackageStyle1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout contentRoot = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss. If several ids are absent, only
      // the earliest in this sequence is named: list is checked first and titleLayout last.
      id = R.id.view_package_style1_list;
      CompleteListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.view_package_style1_more_btn;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.view_package_style1_more_divider;
      View moreDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreDivider == null) {
        break missingId;
      }

      id = R.id.view_package_style1_more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.view_package_style1_more_layout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.view_package_style1_more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.view_package_style1_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_package_style1_title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.view_package_style1_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new WidgetViewPackageStyle1Binding((LinearLayout) rootView, contentRoot, list,
          moreButton, moreDivider, moreIcon, moreLayout, moreText, title, titleIcon, titleLayout);
    }
    // Reached only through break. At that point id still holds the failed lookup, which
    // getResourceName turns into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

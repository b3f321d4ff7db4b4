/*
 * Holds typed references to the views of the listlike_view_item layout: icon and indicator images,
 * top and bottom lines, and name, suffix and sub-info texts. inflate inflates the layout and
 * passes its root to bind. bind looks up each child by id in turn and stops at the first missing
 * one, throwing an exception that names its resource. containerLayout is not a separate child:
 * bind fills it with the root LinearLayout itself.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class ListlikeViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final BaseTextView subinfoText;

  /**
   * root and containerLayout receive the same object from bind, so both fields refer to one view.
   */
  private ListlikeViewItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull ImageView indicator, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull LinearLayout containerLayout, @NonNull TextView nameText,
      @NonNull TextView nameSuffixText, @NonNull BaseTextView subinfoText) {
    this.root = root;
    this.icon = icon;
    this.indicator = indicator;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
    this.nameSuffixText = nameSuffixText;
    this.subinfoText = subinfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListlikeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListlikeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies its layout parameters without attaching the view. When
    // attachToParent is true the view is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.listlike_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListlikeViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break out of the labeled block leaves the id of
      // the first missing view for the error message.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The root itself is cast here with no lookup, so it can never trigger the missing-id error.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_suffix;
      TextView nameSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (nameSuffixText == null) {
        break missingId;
      }

      // This lookup uses R.id.subinfor, so the layout must keep that id on a BaseTextView.
      id = R.id.subinfor;
      BaseTextView subinfoText = ViewBindings.findChildViewById(rootView, id);
      if (subinfoText == null) {
        break missingId;
      }

      return new ListlikeViewItemBinding((LinearLayout) rootView, icon, indicator, lineBottom,
          lineTop, containerLayout, nameText, nameSuffixText, subinfoText);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the widget_two_line_text_button layout and binds two TextViews plus
 * rootLayout, which is the root itself. bind casts the root before any search, then finds text1
 * and text2, and throws a NullPointerException naming the first of them that is missing.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class WidgetTwoLineTextButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; exposed as a public field, while getRoot returns it under the
   * ViewBinding contract.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private WidgetTwoLineTextButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTwoLineTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTwoLineTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_two_line_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTwoLineTextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike in the sibling bindings, this cast runs first, so a root of another type fails with
      // ClassCastException before either TextView is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.two_line_text_button_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.two_line_text_button_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new WidgetTwoLineTextButtonBinding((RelativeLayout) rootView, rootLayout, text1, text2);
    }
    // Reached only on a break, with id holding two_line_text_button_text1 or
    // two_line_text_button_text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_simple_center_btn layout, binding its title and message text, an OK button and
 * a spacer View as final fields under a LinearLayout root. The inflate overloads inflate the
 * layout and pass it to bind. bind finds msg, ok, padding_view and title in that order and throws
 * on the first one that is absent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DialogSimpleCenterBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button ok;

  /**
   * Typed as plain View, so any view class carrying the padding_view id satisfies the lookup.
   */
  @NonNull
  public final View paddingView;

  @NonNull
  public final TextView title;

  private DialogSimpleCenterBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull Button ok, @NonNull View paddingView, @NonNull TextView title) {
    this.rootView = rootView;
    this.msg = msg;
    this.ok = ok;
    this.paddingView = paddingView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleCenterBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleCenterBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the parent only supplies layout params. The
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_simple_center_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleCenterBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSimpleCenterBtnBinding((LinearLayout) rootView, msg, ok, paddingView, title);
    }
    // Reached only through a break, with id still set to the failed lookup. A layout lacking only
    // title passes three lookups, and the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the button, the scrolling content area and the message and title texts of the
 * dialog_single_btn layout under its LinearLayout root. inflate creates the layout and passes it
 * to bind, and bind also accepts a view inflated by the caller. bind checks the four children in
 * turn and constructs only when all are present, so every public field of an instance is non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DialogSingleBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final TextView titleView;

  private DialogSingleBtnBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ScrollView contentView, @NonNull TextView msgView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.contentView = contentView;
    this.msgView = msgView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout parameters during inflation; attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleBtnBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported.
    int id;
    // Lookups run in the order btn, content_view, msg and title. The first one that returns null
    // stops the search, and the label break leaves id at that child for the message below.
    missingId: {
      id = R.id.btn;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_view;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogSingleBtnBinding((LinearLayout) rootView, button, contentView, msgView,
          titleView);
    }
    // The exception carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the acknowledge button and the notice text of the dialog_recipe layout under its
 * LinearLayout root. inflate creates the layout and passes it to bind, which is also the entry
 * point for views inflated elsewhere. bind confirms both children exist before constructing, so
 * neither field of an instance is null.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;

public final class DialogRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button iknowButton;

  @NonNull
  public final TextView noticeView;

  private DialogRecipeBinding(@NonNull LinearLayout rootView, @NonNull Button iknowButton,
      @NonNull TextView noticeView) {
    this.rootView = rootView;
    this.iknowButton = iknowButton;
    this.noticeView = noticeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching is a separate addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static DialogRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecipeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported.
    int id;
    // id tracks the current lookup; if iknow is missing, the message names iknow and notice is not
    // searched.
    missingId: {
      id = R.id.iknow;
      Button iknowButton = ViewBindings.findChildViewById(rootView, id);
      if (iknowButton == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogRecipeBinding((LinearLayout) rootView, iknowButton, noticeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

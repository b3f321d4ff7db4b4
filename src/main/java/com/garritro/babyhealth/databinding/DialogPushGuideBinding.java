/*
 * Holds the close button and the two text views of the dialog_push_guide layout under its
 * LinearLayout root. inflate creates the layout and hands it to bind, and bind wraps an existing
 * view. Each required child is checked before the private constructor runs, so every field of an
 * instance is non-null.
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

public final class DialogPushGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView neverRemindView;

  @NonNull
  public final TextView openView;

  private DialogPushGuideBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull TextView neverRemindView, @NonNull TextView openView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.neverRemindView = neverRemindView;
    this.openView = openView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to supply layout parameters; with attachToParent
   * true a null parent fails at addView.
   */
  @NonNull
  public static DialogPushGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_push_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushGuideBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported.
    int id;
    // Lookups stop at the first missing child. For example, if push_guide_close exists but
    // push_guide_never_remind does not, the exception names push_guide_never_remind and
    // push_guide_open is never searched.
    missingId: {
      id = R.id.push_guide_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.push_guide_never_remind;
      TextView neverRemindView = ViewBindings.findChildViewById(rootView, id);
      if (neverRemindView == null) {
        break missingId;
      }

      id = R.id.push_guide_open;
      TextView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogPushGuideBinding((LinearLayout) rootView, closeButton, neverRemindView,
          openView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

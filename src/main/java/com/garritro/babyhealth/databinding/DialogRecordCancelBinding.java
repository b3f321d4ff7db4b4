/*
 * Holds the six child views of the dialog_record_cancel layout, including an inner LinearLayout
 * and an image, under a RelativeLayout root. inflate creates the layout and defers to bind, and
 * bind can also wrap a view the caller inflated. bind checks the children one at a time in a fixed
 * order and builds the instance only when all six are found. A partly matching layout therefore
 * produces an exception rather than a binding with null fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DialogRecordCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView okView;

  private DialogRecordCancelBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelView,
      @NonNull Button closeButton, @NonNull TextView contentView, @NonNull LinearLayout dialogView,
      @NonNull ImageView imageView, @NonNull TextView okView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.dialogView = dialogView;
    this.imageView = imageView;
    this.okView = okView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters; with attachToParent true the root is
   * then added with addView, which fails on a null parent.
   */
  @NonNull
  public static DialogRecordCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordCancelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported.
    int id;
    // Children are checked in the order cancel, close, content, dialog_view, image and ok. If
    // content and image are both missing, content is reported and the last three are never
    // searched, because the break leaves id at the failing lookup.
    missingId: {
      id = R.id.cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      LinearLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogRecordCancelBinding((RelativeLayout) rootView, cancelView, closeButton,
          contentView, dialogView, imageView, okView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

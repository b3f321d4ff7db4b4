/*
 * Holds the cancel, content, ok and title texts and an image of the dialog_update_version layout
 * under a LinearLayout root. inflate creates the layout and hands it to bind, and bind also
 * accepts a view the caller inflated. The five children are checked one by one, and construction
 * happens only after all are found, so an instance never carries a null view.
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

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView okView;

  @NonNull
  public final TextView titleView;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView contentView, @NonNull ImageView imageView, @NonNull TextView okView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.okView = okView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters; a separate addView attaches the root
   * when attachToParent is true, and that call needs a non-null parent.
   */
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported.
    int id;
    // Lookups run in the order cancel, content, image, ok and title. A break leaves id on the
    // failing child, so if both image and title are missing, only image is reported.
    missingId: {
      id = R.id.dialog_update_version_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.dialog_update_version_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_update_version_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.dialog_update_version_ok;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.dialog_update_version_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, cancelView, contentView,
          imageView, okView, titleView);
    }
    // The missing id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lecture_image_preview layout, whose RelativeLayout root holds back and image
 * ImageViews and a RelativeLayout with the image_preview_back_layout id. bind finds these three
 * children by id, then returns a binding in which the root appears twice: as the private rootView
 * behind getRoot and as the public rootLayout field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LectureImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  /**
   * The same object that getRoot() returns, not a separate child, so bind does no id lookup for
   * it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout imagePreviewBackLayout;

  private LectureImagePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView image, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout imagePreviewBackLayout) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.rootLayout = rootLayout;
    this.imagePreviewBackLayout = imagePreviewBackLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lecture_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureImagePreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checks back, then image, then image_preview_back_layout. For example, if back exists but
    // image does not, id is R.id.image at the break and image_preview_back_layout is never
    // searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root layout is also exposed as a field of its own.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when this child exists.
      id = R.id.image_preview_back_layout;
      RelativeLayout imagePreviewBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewBackLayout == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so the two fields always
      // refer to one view.
      return new LectureImagePreviewBinding(rootLayout, back, image, rootLayout,
          imagePreviewBackLayout);
    }
    // Reached only from a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

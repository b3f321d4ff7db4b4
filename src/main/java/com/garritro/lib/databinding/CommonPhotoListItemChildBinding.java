/*
 * Gives typed access to the views of a photo list child item rooted at a RelativeLayout. inflate
 * loads the layout and passes its root to bind, which resolves the duration, indicator,
 * shape_color and thumbnail children by id in that order. The container field is the root view
 * itself rather than a looked-up child, so it and getRoot return the same object. Any child that
 * cannot be found aborts with a NullPointerException naming its resource id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class CommonPhotoListItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView shapeColor;

  @NonNull
  public final ImageView thumbnail;

  private CommonPhotoListItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView duration, @NonNull TextView indicator, @NonNull RelativeLayout container,
      @NonNull TextView shapeColor, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.indicator = indicator;
    this.container = container;
    this.shapeColor = shapeColor;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPhotoListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPhotoListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; the add happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_photo_list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPhotoListItemChildBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block leaves id on the lookup that failed; for example, a missing
    // shape_color leaves id equal to R.id.shape_color for the message below.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is taken directly as the container, so no lookup is needed and this step cannot
      // fail; it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.shape_color;
      TextView shapeColor = ViewBindings.findChildViewById(rootView, id);
      if (shapeColor == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CommonPhotoListItemChildBinding((RelativeLayout) rootView, duration, indicator,
          container, shapeColor, thumbnail);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

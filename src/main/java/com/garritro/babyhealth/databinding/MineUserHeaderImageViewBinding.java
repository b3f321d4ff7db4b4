/*
 * Binds the mine_user_header_image_view layout, whose root is a RelativeLayout, to fields for a
 * CircleImageView, a name text and an indicator image. inflate builds the tree and passes its root
 * to bind. bind looks up those three children by id and throws for the first one it cannot find.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class MineUserHeaderImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  /**
   * Not a child view: bind sets it to the root itself, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final ImageView indicator;

  private MineUserHeaderImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImage, @NonNull RelativeLayout rootContainer,
      @NonNull TextView headerName, @NonNull ImageView indicator) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.rootContainer = rootContainer;
    this.headerName = headerName;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserHeaderImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserHeaderImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_user_header_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserHeaderImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the container is the root view; a root of
      // another type fails this cast with a ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new MineUserHeaderImageViewBinding((RelativeLayout) rootView, headImage,
          rootContainer, headerName, indicator);
    }
    // Only reached after a failed lookup, so id names head_image, header_name or indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

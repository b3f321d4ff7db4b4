/*
 * Wraps the search fix type image layout, a RelativeLayout root with one required ImageView, which
 * inflate creates and bind verifies.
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

/**
 * Views for {@link R.layout#search_fix_type_image}
 */
public final class SearchFixTypeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fixTypeImage;

  private SearchFixTypeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fixTypeImage) {
    this.rootView = rootView;
    this.fixTypeImage = fixTypeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFixTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFixTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only gives layout params. addView below attaches the root when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fix_type_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFixTypeImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so a break can report it. With one view, the block holds a
    // single check.
    missingId: {
      id = R.id.fix_type_image;
      ImageView fixTypeImage = ViewBindings.findChildViewById(rootView, R.id.fix_type_image);
      if (fixTypeImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new SearchFixTypeImageBinding((RelativeLayout) rootView, fixTypeImage);
    }
    // This is reached only when fix_type_image is absent, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

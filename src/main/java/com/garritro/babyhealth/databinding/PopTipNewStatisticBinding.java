/*
 * Provides typed access to the pop_tip_new_statistic layout, whose root is a LinearLayout holding
 * an ImageView with id cover0. inflate creates the tree unattached, adds it to the parent when
 * asked, and passes it to bind. bind resolves the image or throws with the missing resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PopTipNewStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  private PopTipNewStatisticBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipNewStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipNewStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_tip_new_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipNewStatisticBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.cover0;
      // findChildViewById searches below the root; null means the layout has no cover0 view.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new PopTipNewStatisticBinding((LinearLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

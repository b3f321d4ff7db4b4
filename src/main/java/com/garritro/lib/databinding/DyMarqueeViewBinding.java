/*
 * Binds the dy_marquee_view layout, a RelativeLayout containing a single marquee view. inflate
 * creates the tree and calls bind. bind finds the marquee child by id and returns it together with
 * the root. When the child is absent, it throws a NullPointerException with the resource name.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyMarqueeBaseView;

public final class DyMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.marquee_view. getResourceName turns that id into the readable name used in the
   * exception when the lookup fails.
   */
  @NonNull
  public final DyMarqueeBaseView marqueeView;

  private DyMarqueeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DyMarqueeBaseView marqueeView) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dy_marquee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyMarqueeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view when it is missing.
    int id;
    missingId: {
      id = R.id.marquee_view;
      DyMarqueeBaseView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new DyMarqueeViewBinding((RelativeLayout) rootView, marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

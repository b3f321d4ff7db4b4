/*
 * Binds the media_select_item_view layout, giving typed access to its centre LinearLayout and its
 * title TextView. Both inflate variants end in bind, which finds the two children by ID and throws
 * with the resource name of the first one that is absent. bind then casts the root to
 * BaseLinearLayout.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class MediaSelectItemViewBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final LinearLayout llCenterView;

  @NonNull
  public final TextView tvMediaSelectTitle;

  private MediaSelectItemViewBinding(@NonNull BaseLinearLayout rootView,
      @NonNull LinearLayout llCenterView, @NonNull TextView tvMediaSelectTitle) {
    this.rootView = rootView;
    this.llCenterView = llCenterView;
    this.tvMediaSelectTitle = tvMediaSelectTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here. Attaching happens separately, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.media_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Checked before the title, so if both views are absent the error names ll_center_view.
      id = R.id.ll_center_view;
      LinearLayout llCenterView = ViewBindings.findChildViewById(rootView, id);
      if (llCenterView == null) {
        break missingId;
      }

      id = R.id.tv_media_select_title;
      TextView tvMediaSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSelectTitle == null) {
        break missingId;
      }

      // The root must be a BaseLinearLayout; any other root type fails on this cast with
      // ClassCastException.
      return new MediaSelectItemViewBinding((BaseLinearLayout) rootView, llCenterView,
          tvMediaSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dy_close_card_view layout, whose root is a RelativeLayout, exposing an ImageView, two
 * DyTextViews and a LinearLayout found by id. inflate builds the tree and calls bind. bind checks
 * the four ids in order and throws NullPointerException naming the first one it cannot find, so a
 * returned holder always has all fields set.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyCloseCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final DyTextView tipView;

  @NonNull
  public final DyTextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  private DyCloseCardViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeView,
      @NonNull DyTextView tipView, @NonNull DyTextView titleView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.tipView = tipView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyCloseCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyCloseCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent afterwards only when attachToParent is true,
    // and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.dy_close_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyCloseCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tipView and titleView share the DyTextView type and differ only by id, card_tip_view
      // versus card_title_view, so swapping these ids would swap the two fields without any error.
      id = R.id.card_close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.card_tip_view;
      DyTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.card_title_view;
      DyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of another type would be.
      return new DyCloseCardViewBinding((RelativeLayout) rootView, closeView, tipView, titleView,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dy_scroll_item_view layout's button, text view and rounded image to typed fields, so
 * callers need no lookups of their own. Both inflate overloads end in bind. bind looks each id up
 * below the root and throws at the first one it cannot find. Otherwise it builds the binding
 * around the root, cast to LinearLayout, and the references never change after that.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyButton;
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyScrollItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DyButton scBtnView;

  @NonNull
  public final DyTextView scContentView;

  @NonNull
  public final DyRoundCornerImageView scImageView;

  private DyScrollItemViewBinding(@NonNull LinearLayout root, @NonNull DyButton scBtnView,
      @NonNull DyTextView scContentView, @NonNull DyRoundCornerImageView scImageView) {
    this.root = root;
    this.scBtnView = scBtnView;
    this.scContentView = scContentView;
    this.scImageView = scImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DyScrollItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyScrollItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build the root's layout
    // params from it. Attaching is left to addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dy_scroll_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyScrollItemViewBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, named in the exception when it is missing.
    int id;
    missingId: {
      id = R.id.sc_btn_view;
      DyButton scBtnView = ViewBindings.findChildViewById(rootView, id);
      if (scBtnView == null) {
        break missingId;
      }

      id = R.id.sc_content_view;
      DyTextView scContentView = ViewBindings.findChildViewById(rootView, id);
      if (scContentView == null) {
        break missingId;
      }

      id = R.id.sc_image_view;
      DyRoundCornerImageView scImageView = ViewBindings.findChildViewById(rootView, id);
      if (scImageView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view exception.
      return new DyScrollItemViewBinding((LinearLayout) rootView, scBtnView, scContentView,
          scImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

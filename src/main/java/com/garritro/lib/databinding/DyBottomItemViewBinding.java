/*
 * Holds the views of the dy_bottom_item_view layout, created either by inflate, which inflates and
 * optionally attaches the tree before calling bind, or by calling bind directly on an existing
 * tree. bind requires a RelativeLayout root and two children, a DyTextView and a DyButton, and
 * throws if either is absent.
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
import com.garritro.lib.ui.dys.widget.DyButton;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyBottomItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DyButton dyRightBtn;

  @NonNull
  public final DyTextView dyBottomText;

  @NonNull
  public final RelativeLayout container;

  private DyBottomItemViewBinding(@NonNull RelativeLayout rootView, @NonNull DyButton dyRightBtn,
      @NonNull DyTextView dyBottomText, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.dyRightBtn = dyRightBtn;
    this.dyBottomText = dyBottomText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyBottomItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyBottomItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_bottom_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyBottomItemViewBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found when the block is left early
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-id check.
      RelativeLayout container = (RelativeLayout) rootView;

      // dy_bottom_text is checked first, so when both children are missing the exception names
      // only this id.
      id = R.id.dy_bottom_text;
      DyTextView dyBottomText = ViewBindings.findChildViewById(rootView, id);
      if (dyBottomText == null) {
        break missingId;
      }

      id = R.id.dy_right_btn;
      // The lookup's result is cast to DyButton on assignment, so a view of another type under
      // this id throws ClassCastException rather than reaching the null check.
      DyButton dyRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dyRightBtn == null) {
        break missingId;
      }

      return new DyBottomItemViewBinding((RelativeLayout) rootView, dyRightBtn, dyBottomText,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

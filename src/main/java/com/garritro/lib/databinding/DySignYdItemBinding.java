/*
 * Wraps an inflated dy_sign_yd_item layout and exposes its eight required children as final
 * fields. The inflate overloads build the view tree and pass it to bind, which looks up each child
 * in a fixed order and stops at the first one it cannot find. Several field names differ from
 * their ids: for example, finishIcon is dy_sign_finish_view, rotationIcon is dy_yd_rotation_view
 * and topLayout is yd_top_layout.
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

public final class DySignYdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  /**
   * Found under R.id.dy_sign_finish_view, which is the only id in this layout with the dy_sign
   * prefix.
   */
  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final ImageView rotationIcon;

  @NonNull
  public final TextView ydView;

  @NonNull
  public final RelativeLayout topLayout;

  private DySignYdItemBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull ImageView finishIcon, @NonNull TextView dayView, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull ImageView rotationIcon, @NonNull TextView ydView,
      @NonNull RelativeLayout topLayout) {
    // Every argument has already been null-checked by bind, so these fields are non-null for the
    // life of the binding.
    this.rootView = rootView;
    this.centerView = centerView;
    this.finishIcon = finishIcon;
    this.dayView = dayView;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.rotationIcon = rotationIcon;
    this.ydView = ydView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DySignYdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are generated for the root from its XML layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DySignYdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done separately so that the root
    // can be bound whether or not it is added.
    View root = inflater.inflate(R.layout.dy_sign_yd_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DySignYdItemBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    // The lookups run in the order centerView, finishIcon, dayView, leftLine, rightLine,
    // rotationIcon, ydView, topLayout; if several children are missing, only the earliest is
    // named.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.dy_sign_finish_view;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.dy_yd_day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.dy_yd_left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.dy_yd_right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.dy_yd_rotation_view;
      ImageView rotationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotationIcon == null) {
        break missingId;
      }

      id = R.id.dy_yd_view;
      TextView ydView = ViewBindings.findChildViewById(rootView, id);
      if (ydView == null) {
        break missingId;
      }

      id = R.id.yd_top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast after all eight children
      // were found.
      return new DySignYdItemBinding((RelativeLayout) rootView, centerView, finishIcon, dayView,
          leftLine, rightLine, rotationIcon, ydView, topLayout);
    }
    // The NullPointerException carries the resource name of the id that failed, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

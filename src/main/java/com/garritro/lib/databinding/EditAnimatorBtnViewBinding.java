/*
 * Gives typed access to the edit button layout: a RelativeLayout root with three required
 * children, namely an inner RelativeLayout, a TextView and an ImageView. inflate builds the tree
 * and attaches it only if asked. bind then finds each child by id and builds the binding, or
 * throws naming the first id not found.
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

public final class EditAnimatorBtnViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editBtnLayout;

  @NonNull
  public final TextView editTitleView;

  @NonNull
  public final ImageView penImageView;

  private EditAnimatorBtnViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editBtnLayout, @NonNull TextView editTitleView,
      @NonNull ImageView penImageView) {
    this.rootView = rootView;
    this.editBtnLayout = editBtnLayout;
    this.editTitleView = editTitleView;
    this.penImageView = penImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer root, not editBtnLayout, which is a child found by id.
    return rootView;
  }

  @NonNull
  public static EditAnimatorBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAnimatorBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view passed to bind is the layout root. Attaching is
    // done by addView only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.edit_animator_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAnimatorBtnViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and throws with its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw, with id
    // holding the last id tried. For example, a missing pen_image_view leaves id as
    // R.id.pen_image_view.
    missingId: {
      id = R.id.edit_btn_layout;
      RelativeLayout editBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBtnLayout == null) {
        break missingId;
      }

      id = R.id.edit_title_view;
      TextView editTitleView = ViewBindings.findChildViewById(rootView, id);
      if (editTitleView == null) {
        break missingId;
      }

      id = R.id.pen_image_view;
      ImageView penImageView = ViewBindings.findChildViewById(rootView, id);
      if (penImageView == null) {
        break missingId;
      }

      return new EditAnimatorBtnViewBinding((RelativeLayout) rootView, editBtnLayout, editTitleView,
          penImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

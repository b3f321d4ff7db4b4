/*
 * Binds the mine_child_item_view layout, a LinearLayout root with two BaseTextView children and
 * one CircleImageView child, to typed, final fields. inflate always inflates unattached and then
 * calls bind. bind resolves the three children by id and builds the binding only when all of them
 * exist. Otherwise it throws a NullPointerException that carries the missing id's resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;

public final class MineChildItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView birthdayView;

  @NonNull
  public final CircleImageView headerMiniImg;

  @NonNull
  public final BaseTextView nameView;

  private MineChildItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView birthdayView, @NonNull CircleImageView headerMiniImg,
      @NonNull BaseTextView nameView) {
    this.rootView = rootView;
    this.birthdayView = birthdayView;
    this.headerMiniImg = headerMiniImg;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChildItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that root is the inflated item itself; a true attachToParent
    // then adds it with addView before binding.
    View root = inflater.inflate(R.layout.mine_child_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineChildItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of the lookups decides which id the error reports: if birhtday_view and
      // name_view are both absent, the message names birhtday_view, because it is checked first
      // and the block is left at once.
      id = R.id.birhtday_view;
      BaseTextView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.header_mini_img;
      CircleImageView headerMiniImg = ViewBindings.findChildViewById(rootView, id);
      if (headerMiniImg == null) {
        break missingId;
      }

      id = R.id.name_view;
      BaseTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // All three children are known to be non-null here, which keeps the @NonNull promise on the
      // public fields; the root must be a LinearLayout or the cast throws.
      return new MineChildItemViewBinding((LinearLayout) rootView, birthdayView, headerMiniImg,
          nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the vip_bottom_btn_layout layout, whose root is a single DisableClickableButton with no
 * children to look up. inflate builds and optionally attaches the view, then bind casts it. root
 * and button hold the same object, so getRoot() and button are interchangeable.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.DisableClickableButton;

/**
 * A view binding for {@code vip_bottom_btn_layout}.
 */
public final class VipBottomBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final DisableClickableButton root;

  @NonNull
  public final DisableClickableButton button;

  private VipBottomBtnLayoutBinding(@NonNull DisableClickableButton root,
      @NonNull DisableClickableButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public DisableClickableButton getRoot() {
    return root;
  }

  @NonNull
  public static VipBottomBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached button; attaching it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBottomBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout params here; attachment is the explicit addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_bottom_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBottomBtnLayoutBinding bind(@NonNull View rootView) {
    // No child lookup exists to report a missing id, so a null rootView is rejected directly, with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so this cast fails with ClassCastException if the layout's
    // root is any other type.
    DisableClickableButton button = (DisableClickableButton) rootView;

    return new VipBottomBtnLayoutBinding((DisableClickableButton) rootView, button);
  }
}

/*
 * Binds the float_vip_tab_tip_layout, a BaseLinearLayout root holding a tip label and a close
 * icon, to two public fields. Both inflate methods create the layout and call bind. bind finds the
 * two children and throws, naming the missing id, if either is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class FloatVipTabTipLayoutBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tip;

  private FloatVipTabTipLayoutBinding(@NonNull BaseLinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView tip) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tip = tip;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatVipTabTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatVipTabTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.float_vip_tab_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatVipTabTipLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The tip is checked before the close icon, so when both are missing the message names
      // vip_choice_tip.
      id = R.id.vip_choice_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.vip_choice_tip_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a BaseLinearLayout or this cast throws ClassCastException. The arguments
      // follow the constructor order, close button first, not the order of lookup.
      return new FloatVipTabTipLayoutBinding((BaseLinearLayout) rootView, closeButton, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated dy_sign_view layout and gives typed access to its seven required child views.
 * Both inflate overloads end in bind, and callers holding an already inflated root can call bind
 * directly. bind looks up each child once and builds the object only when every lookup succeeds,
 * so a returned binding never holds a null view.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyButton;
import com.garritro.lib.ui.dys.widget.DyChangeColorTextView;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DySignViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DyButton signButton;

  @NonNull
  public final DyTextView signHint;

  @NonNull
  public final RelativeLayout signTopView;

  @NonNull
  public final LinearLayout ydLayout;

  @NonNull
  public final RelativeLayout signBaseLayout;

  @NonNull
  public final DyImageView signIcon;

  @NonNull
  public final DyChangeColorTextView signTipView;

  /**
   * Private so that bind is the only caller, and bind has already null-checked every argument.
   */
  private DySignViewBinding(@NonNull LinearLayout rootView, @NonNull DyButton signButton,
      @NonNull DyTextView signHint, @NonNull RelativeLayout signTopView,
      @NonNull LinearLayout ydLayout, @NonNull RelativeLayout signBaseLayout,
      @NonNull DyImageView signIcon, @NonNull DyChangeColorTextView signTipView) {
    this.rootView = rootView;
    this.signButton = signButton;
    this.signHint = signHint;
    this.signTopView = signTopView;
    this.ydLayout = ydLayout;
    this.signBaseLayout = signBaseLayout;
    this.signIcon = signIcon;
    this.signTipView = signTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DySignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated detached and LayoutInflater ignores the layout_*
    // attributes on the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DySignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; a non-null parent still
    // lets LayoutInflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.dy_sign_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DySignViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the child that failed; if
    // dy_sign_btn is found but dy_sign_hint is not, id ends as R.id.dy_sign_hint and the later
    // lookups never run.
    missingId: {
      id = R.id.dy_sign_btn;
      DyButton signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.dy_sign_hint;
      DyTextView signHint = ViewBindings.findChildViewById(rootView, id);
      if (signHint == null) {
        break missingId;
      }

      id = R.id.dy_sign_top_view;
      RelativeLayout signTopView = ViewBindings.findChildViewById(rootView, id);
      if (signTopView == null) {
        break missingId;
      }

      id = R.id.dy_yd_layout;
      LinearLayout ydLayout = ViewBindings.findChildViewById(rootView, id);
      if (ydLayout == null) {
        break missingId;
      }

      id = R.id.sign_base_layout;
      RelativeLayout signBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (signBaseLayout == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      DyImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.sign_tip_view;
      DyChangeColorTextView signTipView = ViewBindings.findChildViewById(rootView, id);
      if (signTipView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DySignViewBinding((LinearLayout) rootView, signButton, signHint, signTopView,
          ydLayout, signBaseLayout, signIcon, signTipView);
    }
    // getResourceName turns the integer id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

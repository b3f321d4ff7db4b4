/*
 * Wraps the layout_ad_text_button layout in typed fields for a background RelativeLayout and two
 * TextViews. Both inflate overloads build the view tree and pass its root to bind, and callers
 * that already hold the root call bind directly. Because every path ends in bind, a missing child
 * fails the same way on all of them: a NullPointerException that names the first id not found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * The fields are filled once in the private constructor, so a binding always refers to the views
 * of the single tree it was bound from.
 */
public final class LayoutAdTextButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdTextButtonBg;

  @NonNull
  public final TextView tvAdTextButton;

  @NonNull
  public final TextView tvAdTextButtonTitle;

  private LayoutAdTextButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdTextButtonBg, @NonNull TextView tvAdTextButton,
      @NonNull TextView tvAdTextButtonTitle) {
    this.rootView = rootView;
    this.rlAdTextButtonBg = rlAdTextButtonBg;
    this.tvAdTextButton = tvAdTextButton;
    this.tvAdTextButtonTitle = tvAdTextButtonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout params;
    // the root is added by hand below. This means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_ad_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTextButtonBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // Each lookup that returns null stores its id and breaks out of the block, so the lookups
    // after it never run, and the return is reached only when all three views are found. For
    // example, if the background is found but tv_ad_text_button is not, the title is never
    // searched and the message names tv_ad_text_button.
    missingId: {
      RelativeLayout rlAdTextButtonBg = ViewBindings.findChildViewById(rootView, R.id.rl_ad_text_button_bg);
      if (rlAdTextButtonBg == null) {
        id = R.id.rl_ad_text_button_bg;
        break missingId;
      }

      TextView tvAdTextButton = ViewBindings.findChildViewById(rootView, R.id.tv_ad_text_button);
      if (tvAdTextButton == null) {
        id = R.id.tv_ad_text_button;
        break missingId;
      }

      TextView tvAdTextButtonTitle = ViewBindings.findChildViewById(rootView, R.id.tv_ad_text_button_title);
      if (tvAdTextButtonTitle == null) {
        id = R.id.tv_ad_text_button_title;
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a root of another type
      // throws ClassCastException here.
      return new LayoutAdTextButtonBinding((RelativeLayout) rootView, rlAdTextButtonBg,
          tvAdTextButton, tvAdTextButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

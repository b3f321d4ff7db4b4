/*
 * Wraps the screen key item layout, a LinearLayout root with one required name view, which inflate
 * creates and bind checks.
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

/**
 * Views for {@link R.layout#screen_key_item}
 */
public final class ScreenKeyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView nameView;

  private ScreenKeyItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent still supply layout params. The root is added
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.screen_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenKeyItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block. A missing name_view throws at once with its
    // resource name, and a root that is not a LinearLayout fails the cast below.
    BaseTextView nameView = ViewBindings.findChildViewById(rootView, R.id.name_view);
    if (nameView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ScreenKeyItemBinding((LinearLayout) rootView, nameView);
  }
}

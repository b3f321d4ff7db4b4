/*
 * Wraps the tip_view layout in a holder with typed references to its views. inflate builds the
 * view tree, optionally attaches it to a parent and then calls bind. bind resolves six children by
 * id in a fixed order: prefix, progress, suffix, tip_button, tip_icon and tip_message. The first
 * missing child ends the lookup with a NullPointerException naming that id. The root LinearLayout
 * is exposed both as getRoot() and as container.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

/**
 * A view binding for {@code tip_view}.
 */
public final class TipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View prefix;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View suffix;

  @NonNull
  public final Button tipButton;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final BaseTextView tipMessage;

  /**
   * container comes last in the parameter list but is stored second; callers pass the root
   * LinearLayout there, so container is the same object as root.
   */
  private TipViewBinding(@NonNull LinearLayout root, @NonNull View prefix,
      @NonNull ProgressBar progress, @NonNull View suffix, @NonNull Button tipButton,
      @NonNull ImageView tipIcon, @NonNull BaseTextView tipMessage,
      @NonNull LinearLayout container) {
    this.root = root;
    this.container = container;
    this.prefix = prefix;
    this.progress = progress;
    this.suffix = suffix;
    this.tipButton = tipButton;
    this.tipIcon = tipIcon;
    this.tipMessage = tipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means parent only provides layout
    // params during inflation; a null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipViewBinding bind(@NonNull View rootView) {
    // Because id is updated before each lookup, the error message reports only the first absent
    // view, even when several are missing; for example, a layout lacking both suffix and tip_icon
    // reports suffix.
    int id;
    missingId: {
      id = R.id.prefix;
      View prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.suffix;
      View suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.tip_button;
      Button tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tip_message;
      BaseTextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      // The container is not a separate child but the root cast to LinearLayout, so a root of any
      // other type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new TipViewBinding((LinearLayout) rootView, prefix, progress, suffix,
          tipButton, tipIcon, tipMessage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

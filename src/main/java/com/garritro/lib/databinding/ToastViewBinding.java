/*
 * Wraps the toast_view layout, a RelativeLayout root holding one TextView found under toast_tips.
 * inflate creates the tree, optionally adds it to a parent and delegates to bind. bind either
 * returns a complete binding or throws, naming the missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

/**
 * A view binding for {@code toast_view}.
 */
public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView toastTips;

  private ToastViewBinding(@NonNull RelativeLayout root, @NonNull TextView toastTips) {
    this.root = root;
    this.toastTips = toastTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment happens through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_tips;
      // The lookup searches only the root's descendants, so toast_tips must be a child of the
      // RelativeLayout, not the root itself.
      TextView toastTips = ViewBindings.findChildViewById(rootView, id);
      if (toastTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ToastViewBinding((RelativeLayout) rootView, toastTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

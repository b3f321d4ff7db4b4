/*
 * Binds the bean_get_notice_view layout, holding its RelativeLayout root plus one image view and
 * two text views as typed fields. inflate builds the tree and passes its root to bind. bind looks
 * up bean, suffix and toast_tips in that order and either returns a complete binding or throws
 * naming the first id it could not find.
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

public final class BeanGetNoticeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bean;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final TextView toastTips;

  private BeanGetNoticeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bean,
      @NonNull TextView suffix, @NonNull TextView toastTips) {
    this.rootView = rootView;
    this.bean = bean;
    this.suffix = suffix;
    this.toastTips = toastTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeanGetNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeanGetNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, so the returned
    // root is the layout's own top view and bind can cast it.
    View root = inflater.inflate(R.layout.bean_get_notice_view, parent, false);
    // When this flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeanGetNoticeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bean;
      ImageView bean = ViewBindings.findChildViewById(rootView, id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.toast_tips;
      TextView toastTips = ViewBindings.findChildViewById(rootView, id);
      if (toastTips == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's top element to
      // be a RelativeLayout.
      return new BeanGetNoticeViewBinding((RelativeLayout) rootView, bean, suffix, toastTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

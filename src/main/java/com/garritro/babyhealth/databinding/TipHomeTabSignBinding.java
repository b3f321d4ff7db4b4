/*
 * Gives typed access to the tip_home_tab_sign layout: a RelativeLayout root and one ImageView
 * inside it. inflate creates the tree and passes it to bind. bind takes the root as the content
 * layout and requires the single child id, throwing a NullPointerException that names it when it
 * is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class TipHomeTabSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView followIcon;

  private TipHomeTabSignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView followIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.followIcon = followIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipHomeTabSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipHomeTabSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_home_tab_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipHomeTabSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is assigned. That is sound because id is read only after a break,
      // and the only break comes after its assignment. A non-RelativeLayout root throws a
      // ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.follow_icon_view;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      return new TipHomeTabSignBinding((RelativeLayout) rootView, contentLayout, followIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds pop_sign_view, a RelativeLayout holding three text views, one ImageView and a plain View,
 * to final typed fields. inflate builds the layout and passes the root to bind. bind finds each
 * child in a fixed order and either returns a filled binding or throws, naming the first id it
 * could not find.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;

public final class PopSignViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView dou7View;

  @NonNull
  public final TextView keng7View;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View postionView;

  @NonNull
  public final ImageView signSpade7View;

  @NonNull
  public final TextView signTodayView;

  private PopSignViewBinding(@NonNull RelativeLayout root, @NonNull TextView dou7View,
      @NonNull TextView keng7View, @NonNull RelativeLayout rootLayout, @NonNull View postionView,
      @NonNull ImageView signSpade7View, @NonNull TextView signTodayView) {
    this.root = root;
    this.dou7View = dou7View;
    this.keng7View = keng7View;
    this.rootLayout = rootLayout;
    this.postionView = postionView;
    this.signSpade7View = signSpade7View;
    this.signTodayView = signTodayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSignViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dou_7;
      // Searches only beneath rootView; null means no descendant has the id.
      TextView dou7View = ViewBindings.findChildViewById(rootView, id);
      if (dou7View == null) {
        break missingId;
      }

      id = R.id.keng_7;
      TextView keng7View = ViewBindings.findChildViewById(rootView, id);
      if (keng7View == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a missing dou_7 or keng_7 is reported before a wrong
      // root type could throw ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.postion_view;
      View postionView = ViewBindings.findChildViewById(rootView, id);
      if (postionView == null) {
        break missingId;
      }

      id = R.id.sign_spade_7;
      ImageView signSpade7View = ViewBindings.findChildViewById(rootView, id);
      if (signSpade7View == null) {
        break missingId;
      }

      id = R.id.sign_today_view;
      TextView signTodayView = ViewBindings.findChildViewById(rootView, id);
      if (signTodayView == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as rootLayout, so the two fields refer to
      // the same object.
      return new PopSignViewBinding((RelativeLayout) rootView, dou7View, keng7View, rootLayout,
          postionView, signSpade7View, signTodayView);
    }
    // For example, if sign_spade_7 is absent, the lookups stop there with id set to it, and
    // sign_today_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

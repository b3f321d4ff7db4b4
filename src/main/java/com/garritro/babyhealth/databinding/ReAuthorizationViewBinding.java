/*
 * Binds re_authorization_view: a RelativeLayout root plus the authorization_btn and title_view
 * TextViews. Callers create it through inflate or bind. bind checks authorization_btn first, then
 * title_view, and constructs the binding only when both exist.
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

public final class ReAuthorizationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout element may be any TextView subclass, including Button.
   */
  @NonNull
  public final TextView authorizationBtn;

  @NonNull
  public final TextView titleView;

  private ReAuthorizationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorizationBtn, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReAuthorizationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReAuthorizationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.re_authorization_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReAuthorizationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authorization_btn;
      TextView authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a RelativeLayout.
      return new ReAuthorizationViewBinding((RelativeLayout) rootView, authorizationBtn, titleView);
    }
    // If both views are absent, only authorization_btn is reported, because the block stops at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

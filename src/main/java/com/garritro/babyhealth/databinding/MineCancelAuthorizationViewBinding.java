/*
 * Binds the mine_cancel_authorization_view layout to typed, final fields for its RelativeLayout
 * root, one RelativeLayout, one ListView and three TextViews. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and either calls the private
 * constructor or throws, naming the first id it could not find. The fields are set once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MineCancelAuthorizationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorizationBtn;

  @NonNull
  public final RelativeLayout authorizationLayout;

  @NonNull
  public final ListView loginList;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  private MineCancelAuthorizationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorizationBtn, @NonNull RelativeLayout authorizationLayout,
      @NonNull ListView loginList, @NonNull TextView tipView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.authorizationLayout = authorizationLayout;
    this.loginList = loginList;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCancelAuthorizationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCancelAuthorizationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent; attaching, when requested, is done by addView so that bind still receives that
    // top view.
    View root = inflater.inflate(R.layout.mine_cancel_authorization_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCancelAuthorizationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.authorization_btn;
      TextView authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.authorization_layout;
      RelativeLayout authorizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLayout == null) {
        break missingId;
      }

      id = R.id.login_list;
      ListView loginList = ViewBindings.findChildViewById(rootView, id);
      if (loginList == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a RelativeLayout; any other root type fails
      // here with ClassCastException, even after all five children were found.
      return new MineCancelAuthorizationViewBinding((RelativeLayout) rootView, authorizationBtn,
          authorizationLayout, loginList, tipView, titleView);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable resource
    // name for the exception message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

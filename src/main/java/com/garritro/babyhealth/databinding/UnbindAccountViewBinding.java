/*
 * Binds the unbind_account_view layout, whose root is a NestedScrollView, to eight required child
 * views exposed as final fields. inflate creates the tree and bind resolves each child by ID in
 * declaration order; the constructor stores them, and getRoot returns the scroll view. The first
 * child ID that cannot be found ends the lookups and is reported through a NullPointerException
 * carrying that ID's resource name. As a result, a layout edit that drops or renames one of these
 * IDs fails at bind time rather than when the field is used.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class UnbindAccountViewBinding implements ViewBinding {
  /**
   * Unlike the child fields this one is private; getRoot is the only way to reach it, typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView affirmView;

  @NonNull
  public final LinearLayout babyCountList;

  @NonNull
  public final LinearLayout babyList;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unbindFinishView;

  @NonNull
  public final TextView validityMembershipView;

  @NonNull
  public final RelativeLayout vipLayout;

  private UnbindAccountViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView affirmView, @NonNull LinearLayout babyCountList,
      @NonNull LinearLayout babyList, @NonNull LinearLayout showLayout,
      @NonNull TextView titleView, @NonNull TextView unbindFinishView,
      @NonNull TextView validityMembershipView, @NonNull RelativeLayout vipLayout) {
    this.rootView = rootView;
    this.affirmView = affirmView;
    this.babyCountList = babyCountList;
    this.babyList = babyList;
    this.showLayout = showLayout;
    this.titleView = titleView;
    this.unbindFinishView = unbindFinishView;
    this.validityMembershipView = validityMembershipView;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnbindAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnbindAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so the addView below is the only attachment; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.unbind_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnbindAccountViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // Each null lookup breaks out with id naming that view and skips the constructor call
    // entirely, so no partly filled binding is ever created.
    missingId: {
      id = R.id.affirm_view;
      TextView affirmView = ViewBindings.findChildViewById(rootView, id);
      if (affirmView == null) {
        break missingId;
      }

      id = R.id.baby_count_list;
      LinearLayout babyCountList = ViewBindings.findChildViewById(rootView, id);
      if (babyCountList == null) {
        break missingId;
      }

      id = R.id.baby_list;
      LinearLayout babyList = ViewBindings.findChildViewById(rootView, id);
      if (babyList == null) {
        break missingId;
      }

      id = R.id.show_layout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unbind_finish_view;
      TextView unbindFinishView = ViewBindings.findChildViewById(rootView, id);
      if (unbindFinishView == null) {
        break missingId;
      }

      id = R.id.validity_membership_view;
      TextView validityMembershipView = ViewBindings.findChildViewById(rootView, id);
      if (validityMembershipView == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new UnbindAccountViewBinding((NestedScrollView) rootView, affirmView, babyCountList,
          babyList, showLayout, titleView, unbindFinishView, validityMembershipView, vipLayout);
    }
    // id still holds the failing lookup's value, so the message names the first view in
    // declaration order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

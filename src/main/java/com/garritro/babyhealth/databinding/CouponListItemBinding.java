/*
 * Binds the coupon list item layout to typed fields so callers reach its fifteen child views
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by ID, stops at the first one it cannot find, and otherwise
 * passes every child to the private constructor. The resulting object holds only the root and the
 * child references, and getRoot returns the same root view that bind received.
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
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseTextView;

public final class CouponListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final BaseImageView couponContentBackground;

  @NonNull
  public final BaseTextView couponExpire;

  @NonNull
  public final BaseImageView couponForeground;

  @NonNull
  public final BaseImageView couponForegroundFrame;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final BaseImageView couponImageBackground;

  @NonNull
  public final TextView couponLockCountdown;

  @NonNull
  public final BaseTextView couponName;

  @NonNull
  public final ImageView couponSelectFlag;

  @NonNull
  public final BaseTextView couponStatus;

  @NonNull
  public final TextView couponUsage;

  @NonNull
  public final ImageView couponUseDes;

  @NonNull
  public final ImageView lockFlag;

  @NonNull
  public final View topPadding;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a child here only after
   * finding it; that is what backs the NonNull marks on the public fields.
   */
  private CouponListItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomPadding,
      @NonNull BaseImageView couponContentBackground, @NonNull BaseTextView couponExpire,
      @NonNull BaseImageView couponForeground, @NonNull BaseImageView couponForegroundFrame,
      @NonNull ImageView couponImage, @NonNull BaseImageView couponImageBackground,
      @NonNull TextView couponLockCountdown, @NonNull BaseTextView couponName,
      @NonNull ImageView couponSelectFlag, @NonNull BaseTextView couponStatus,
      @NonNull TextView couponUsage, @NonNull ImageView couponUseDes, @NonNull ImageView lockFlag,
      @NonNull View topPadding) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.couponContentBackground = couponContentBackground;
    this.couponExpire = couponExpire;
    this.couponForeground = couponForeground;
    this.couponForegroundFrame = couponForegroundFrame;
    this.couponImage = couponImage;
    this.couponImageBackground = couponImageBackground;
    this.couponLockCountdown = couponLockCountdown;
    this.couponName = couponName;
    this.couponSelectFlag = couponSelectFlag;
    this.couponStatus = couponStatus;
    this.couponUsage = couponUsage;
    this.couponUseDes = couponUseDes;
    this.lockFlag = lockFlag;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // unattached, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters that suit that
    // container without attaching the root; attaching is left to the check below.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside the labeled block. A null result breaks out with
   * id still holding the ID just tried, so only the first missing view is reported. For example,
   * if coupon_name and top_padding are both absent, the message names coupon_name because it is
   * checked earlier.
   */
  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.bottom_padding;
      // The generic lookup returns whatever type the variable declares, so a view of an unrelated
      // class under this ID fails with a ClassCastException at the assignment rather than reaching
      // the null check.
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.coupon_content_background;
      BaseImageView couponContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponContentBackground == null) {
        break missingId;
      }

      id = R.id.coupon_expire;
      BaseTextView couponExpire = ViewBindings.findChildViewById(rootView, id);
      if (couponExpire == null) {
        break missingId;
      }

      id = R.id.coupon_foreground;
      BaseImageView couponForeground = ViewBindings.findChildViewById(rootView, id);
      if (couponForeground == null) {
        break missingId;
      }

      id = R.id.coupon_foreground_frame;
      BaseImageView couponForegroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (couponForegroundFrame == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_image_background;
      BaseImageView couponImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponImageBackground == null) {
        break missingId;
      }

      id = R.id.coupon_lock_countdown;
      TextView couponLockCountdown = ViewBindings.findChildViewById(rootView, id);
      if (couponLockCountdown == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      BaseTextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_select_flag;
      ImageView couponSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectFlag == null) {
        break missingId;
      }

      id = R.id.coupon_status;
      BaseTextView couponStatus = ViewBindings.findChildViewById(rootView, id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.coupon_usage;
      TextView couponUsage = ViewBindings.findChildViewById(rootView, id);
      if (couponUsage == null) {
        break missingId;
      }

      id = R.id.coupon_use_des;
      ImageView couponUseDes = ViewBindings.findChildViewById(rootView, id);
      if (couponUseDes == null) {
        break missingId;
      }

      id = R.id.lock_flag;
      ImageView lockFlag = ViewBindings.findChildViewById(rootView, id);
      if (lockFlag == null) {
        break missingId;
      }

      id = R.id.top_padding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // This point is reached only when all fifteen lookups succeeded; the cast requires the
      // layout's root to be a RelativeLayout, or bind throws ClassCastException instead of the
      // missing-view error.
      return new CouponListItemBinding((RelativeLayout) rootView, bottomPadding,
          couponContentBackground, couponExpire, couponForeground, couponForegroundFrame,
          couponImage, couponImageBackground, couponLockCountdown, couponName, couponSelectFlag,
          couponStatus, couponUsage, couponUseDes, lockFlag, topPadding);
    }
    // This is reached only through a break, so id is set to the failing ID; getResourceName turns
    // that number into its package, type and entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

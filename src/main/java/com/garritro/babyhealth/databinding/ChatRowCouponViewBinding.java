/*
 * Exposes the chat_row_coupon_view layout's LinearLayout root and eight required children as final
 * fields. These are a bubble container, a rounded coupon image, coupon name and info texts, a line
 * view, a circular user image, a timestamp and a user text view. Each inflate overload creates the
 * layout and passes its root to bind. bind resolves all eight children in one pass and either
 * returns a complete binding or throws naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ChatRowCouponViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final RoundCornerImageView couponHeaderView;

  @NonNull
  public final TextView couponInfoView;

  @NonNull
  public final TextView couponNameView;

  @NonNull
  public final View hospitalLineView;

  @NonNull
  public final CircleImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  /**
   * Private, so instances come only from bind. That guarantees every field was checked for null
   * before construction.
   */
  private ChatRowCouponViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull RoundCornerImageView couponHeaderView,
      @NonNull TextView couponInfoView, @NonNull TextView couponNameView,
      @NonNull View hospitalLineView, @NonNull CircleImageView ivUserhead,
      @NonNull TextView timestamp, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.couponHeaderView = couponHeaderView;
    this.couponInfoView = couponInfoView;
    this.couponNameView = couponNameView;
    this.hospitalLineView = hospitalLineView;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent. The root's layout_ attributes are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so parent contributes layout params only. The addView
    // below performs the attachment, and requesting it with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.chat_row_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowCouponViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. Because it outlives the labelled block, the code
    // after a break can report which lookup failed.
    int id;
    missingId: {
      // Order matters for error reporting: bubble is checked first and tv_userid last. If bubble
      // and timestamp are both absent, only bubble is named.
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.coupon_header_view;
      RoundCornerImageView couponHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderView == null) {
        break missingId;
      }

      id = R.id.coupon_info_view;
      TextView couponInfoView = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoView == null) {
        break missingId;
      }

      id = R.id.coupon_name_view;
      TextView couponNameView = ViewBindings.findChildViewById(rootView, id);
      if (couponNameView == null) {
        break missingId;
      }

      id = R.id.hospital_line_view;
      View hospitalLineView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalLineView == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // Casting the root happens only after all eight lookups pass. A root that is not a
      // LinearLayout yields ClassCastException rather than the missing-view message.
      return new ChatRowCouponViewBinding((LinearLayout) rootView, bubble, couponHeaderView,
          couponInfoView, couponNameView, hospitalLineView, ivUserhead, timestamp, tvUserid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

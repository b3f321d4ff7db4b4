/*
 * Binds the mine_header layout to typed, final fields for its LinearLayout root and twenty-one
 * children: count TextViews, their LinearLayout containers, two RelativeLayout sections, avatar
 * and icon views, and a plain View. inflate inflates unattached, optionally adds the root to the
 * parent, and hands it to bind. bind finds every child by id in declaration order and builds the
 * binding only when all twenty-one exist. Otherwise it throws at once, naming the first id that
 * was absent. The binding holds no state besides these fixed references.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;

public final class MineHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beanCount;

  @NonNull
  public final LinearLayout beanLayout;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final TextView discountCouponCount;

  @NonNull
  public final LinearLayout discountCouponLayout;

  @NonNull
  public final TextView focusCount;

  @NonNull
  public final LinearLayout focusLayout;

  /**
   * Both hasLoginLayout and notLoginLayout are required, so the layout must contain both sections
   * at once; the binding itself does not switch between them.
   */
  @NonNull
  public final RelativeLayout hasLoginLayout;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final BaseTextView mineHeaderBeanText;

  @NonNull
  public final TextView mineHeaderSignIcon;

  /**
   * Being found by id is all this binding checks; visibility and content are left entirely to the
   * caller.
   */
  @NonNull
  public final RelativeLayout notLoginLayout;

  @NonNull
  public final TextView registerView;

  @NonNull
  public final ImageView talentIv;

  @NonNull
  public final TextView userName;

  /**
   * userNameEdit is typed only as View, so callers get View methods only and need a cast for
   * anything more specific.
   */
  @NonNull
  public final View userNameEdit;

  private MineHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView beanCount,
      @NonNull LinearLayout beanLayout, @NonNull TextView collectCount,
      @NonNull LinearLayout collectLayout, @NonNull LinearLayout countLayout,
      @NonNull TextView dayNumber, @NonNull TextView discountCouponCount,
      @NonNull LinearLayout discountCouponLayout, @NonNull TextView focusCount,
      @NonNull LinearLayout focusLayout, @NonNull RelativeLayout hasLoginLayout,
      @NonNull CircleImageView headImage, @NonNull RelativeLayout headRl,
      @NonNull TextView loginView, @NonNull BaseTextView mineHeaderBeanText,
      @NonNull TextView mineHeaderSignIcon, @NonNull RelativeLayout notLoginLayout,
      @NonNull TextView registerView, @NonNull ImageView talentIv, @NonNull TextView userName,
      @NonNull View userNameEdit) {
    this.rootView = rootView;
    this.beanCount = beanCount;
    this.beanLayout = beanLayout;
    this.collectCount = collectCount;
    this.collectLayout = collectLayout;
    this.countLayout = countLayout;
    this.dayNumber = dayNumber;
    this.discountCouponCount = discountCouponCount;
    this.discountCouponLayout = discountCouponLayout;
    this.focusCount = focusCount;
    this.focusLayout = focusLayout;
    this.hasLoginLayout = hasLoginLayout;
    this.headImage = headImage;
    this.headRl = headRl;
    this.loginView = loginView;
    this.mineHeaderBeanText = mineHeaderBeanText;
    this.mineHeaderSignIcon = mineHeaderSignIcon;
    this.notLoginLayout = notLoginLayout;
    this.registerView = registerView;
    this.talentIv = talentIv;
    this.userName = userName;
    this.userNameEdit = userNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header; the caller must attach getRoot(), for example as a list header
    // or a child of a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the header's own LinearLayout, which bind
    // needs; addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing, the first in that order is
      // reported; for example, if both bean_count and user_name are absent, the message names
      // bean_count.
      id = R.id.bean_count;
      TextView beanCount = ViewBindings.findChildViewById(rootView, id);
      if (beanCount == null) {
        break missingId;
      }

      id = R.id.bean_layout;
      LinearLayout beanLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanLayout == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.day_number;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.discount_coupon_count;
      TextView discountCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponCount == null) {
        break missingId;
      }

      id = R.id.discount_coupon_layout;
      LinearLayout discountCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponLayout == null) {
        break missingId;
      }

      id = R.id.focus_count;
      TextView focusCount = ViewBindings.findChildViewById(rootView, id);
      if (focusCount == null) {
        break missingId;
      }

      id = R.id.focus_layout;
      LinearLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree under rootView, so the lookup finds a view nested
      // inside another required layout, such as a count inside countLayout.
      id = R.id.has_login_layout;
      RelativeLayout hasLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasLoginLayout == null) {
        break missingId;
      }

      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.login_view;
      TextView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.mine_header_bean_text;
      BaseTextView mineHeaderBeanText = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderBeanText == null) {
        break missingId;
      }

      id = R.id.mine_header_sign_icon;
      TextView mineHeaderSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderSignIcon == null) {
        break missingId;
      }

      id = R.id.not_login_layout;
      RelativeLayout notLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLoginLayout == null) {
        break missingId;
      }

      id = R.id.register_view;
      TextView registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.talent_iv;
      ImageView talentIv = ViewBindings.findChildViewById(rootView, id);
      if (talentIv == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every one of the twenty-one references is non-null.
      id = R.id.user_name_edit;
      View userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters; the cast requires the
      // header's top view to be a LinearLayout or ClassCastException is thrown.
      return new MineHeaderBinding((LinearLayout) rootView, beanCount, beanLayout, collectCount,
          collectLayout, countLayout, dayNumber, discountCouponCount, discountCouponLayout,
          focusCount, focusLayout, hasLoginLayout, headImage, headRl, loginView, mineHeaderBeanText,
          mineHeaderSignIcon, notLoginLayout, registerView, talentIv, userName, userNameEdit);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to eight child views of the dy_member_item layout, which has a LinearLayout
 * root. The views include an avatar image and its container, a talent image, a follow button, two
 * text views, and a user info view and layout. inflate loads the layout detached, attaches it on
 * request, and calls bind. bind resolves the children by id one by one and builds the holder only
 * when all eight are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyCircleImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.FollowButton;

public final class DyMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DyTextView babyAgeView;

  @NonNull
  public final CommonUserInfoView userInfoView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final DyCircleImageView headImageView;

  /**
   * Looked up by its own id, R.id.head_image_layout, separately from the avatar image it is named
   * for.
   */
  @NonNull
  public final RelativeLayout headImageLayout;

  @NonNull
  public final DyTextView pubTimeView;

  /**
   * A plain ImageView, unlike the custom widget types of the neighbouring fields.
   */
  @NonNull
  public final ImageView talentImageView;

  @NonNull
  public final LinearLayout userInfoLayout;

  private DyMemberItemBinding(@NonNull LinearLayout rootView, @NonNull DyTextView babyAgeView,
      @NonNull CommonUserInfoView userInfoView, @NonNull FollowButton followButton,
      @NonNull DyCircleImageView headImageView, @NonNull RelativeLayout headImageLayout,
      @NonNull DyTextView pubTimeView, @NonNull ImageView talentImageView,
      @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.babyAgeView = babyAgeView;
    this.userInfoView = userInfoView;
    this.followButton = followButton;
    this.headImageView = headImageView;
    this.headImageLayout = headImageLayout;
    this.pubTimeView = pubTimeView;
    this.talentImageView = talentImageView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added by hand after the
    // detached inflate.
    View root = inflater.inflate(R.layout.dy_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id always holds the resource being sought, so a break leaves it naming the failed lookup.
    // For example, if only the follow button is absent, the first two lookups succeed, id is
    // R.id.follow at the break, and the message ends with that resource's name.
    missingId: {
      id = R.id.baby_age;
      DyTextView babyAgeView = ViewBindings.findChildViewById(rootView, id);
      if (babyAgeView == null) {
        break missingId;
      }

      id = R.id.common_user_info;
      CommonUserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.follow;
      FollowButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.head_image;
      DyCircleImageView headImageView = ViewBindings.findChildViewById(rootView, id);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.head_image_layout;
      RelativeLayout headImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headImageLayout == null) {
        break missingId;
      }

      id = R.id.pub_time_view;
      DyTextView pubTimeView = ViewBindings.findChildViewById(rootView, id);
      if (pubTimeView == null) {
        break missingId;
      }

      id = R.id.talent_image;
      ImageView talentImageView = ViewBindings.findChildViewById(rootView, id);
      if (talentImageView == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DyMemberItemBinding((LinearLayout) rootView, babyAgeView, userInfoView,
          followButton, headImageView, headImageLayout, pubTimeView, talentImageView,
          userInfoLayout);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the dynamic layout, whose root is a
 * DiscoverScrollView. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up every required child by id and then either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Once built, the object only holds
 * view references, keeps no other state and needs no call order beyond being obtained through
 * inflate or bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class DynamicBinding implements ViewBinding {
  @NonNull
  private final DiscoverScrollView rootView;

  @NonNull
  public final TextView baby;

  @NonNull
  public final TextView dynamicFans;

  @NonNull
  public final TextView dynamicFollow;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final CommonUserInfoView headDynamicUserTag;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final FrameLayout layoutPager;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TextView location;

  /**
   * Refers to the same object as the private root returned by getRoot, because bind passes the
   * cast root view for both arguments.
   */
  @NonNull
  public final DiscoverScrollView dynamicScrollView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip strip;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null before calling this.
   */
  private DynamicBinding(@NonNull DiscoverScrollView rootView, @NonNull TextView baby,
      @NonNull TextView dynamicFans, @NonNull TextView dynamicFollow, @NonNull TextView fansCount,
      @NonNull ImageView follow, @NonNull TextView followCount, @NonNull CircleImageView head,
      @NonNull CommonUserInfoView headDynamicUserTag, @NonNull LinearLayout layoutHead,
      @NonNull FrameLayout layoutPager, @NonNull LinearLayout layoutTab,
      @NonNull TextView location, @NonNull DiscoverScrollView dynamicScrollView,
      @NonNull ViewPager pager, @NonNull PagerSlidingTabStrip strip) {
    this.rootView = rootView;
    this.baby = baby;
    this.dynamicFans = dynamicFans;
    this.dynamicFollow = dynamicFollow;
    this.fansCount = fansCount;
    this.follow = follow;
    this.followCount = followCount;
    this.head = head;
    this.headDynamicUserTag = headDynamicUserTag;
    this.layoutHead = layoutHead;
    this.layoutPager = layoutPager;
    this.layoutTab = layoutTab;
    this.location = location;
    this.dynamicScrollView = dynamicScrollView;
    this.pager = pager;
    this.strip = strip;
  }

  @Override
  @NonNull
  public DiscoverScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container's
   * LayoutParams.
   */
  @NonNull
  public static DynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout
    // parameters. It still returns the root itself, which bind needs, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dynamic, parent, false);
    // attachToParent true requires a non-null parent, because with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of the dynamic layout, because each lookup searches the views under
   * it and it is itself cast to DiscoverScrollView.
   */
  @NonNull
  public static DynamicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For example, if no view has R.id.location, the first eleven lookups succeed, id is
    // left at R.id.location and the message names that entry.
    missingId: {
      id = R.id.baby;
      // Assigning the generic result to a TextView inserts a cast. A view that has this id but
      // another class therefore throws ClassCastException instead of being reported as missing.
      TextView baby = ViewBindings.findChildViewById(rootView, id);
      if (baby == null) {
        break missingId;
      }

      id = R.id.dynamic_fans;
      TextView dynamicFans = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFans == null) {
        break missingId;
      }

      id = R.id.dynamic_follow;
      TextView dynamicFollow = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFollow == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_dynamic_user_tag;
      CommonUserInfoView headDynamicUserTag = ViewBindings.findChildViewById(rootView, id);
      if (headDynamicUserTag == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_pager;
      FrameLayout layoutPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutPager == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Not a lookup: the scroll view field is the root itself, so a root of another class fails
      // here with ClassCastException, after the earlier lookups have already run.
      DiscoverScrollView dynamicScrollView = (DiscoverScrollView) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.strip;
      PagerSlidingTabStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no field of the new binding is null.
      return new DynamicBinding((DiscoverScrollView) rootView, baby, dynamicFans, dynamicFollow,
          fansCount, follow, followCount, head, headDynamicUserTag, layoutHead, layoutPager,
          layoutTab, location, dynamicScrollView, pager, strip);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

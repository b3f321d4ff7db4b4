/*
 * View binding for fragment_home_view. inflate creates the layout and passes its root to bind.
 * bind finds five child views by id, several of them project widget types, and returns them with
 * the root RelativeLayout. The labelled block checks them in field order and breaks on the first
 * null, carrying that id into an exception that names it. The root is exposed twice: privately
 * through getRoot and publicly as rootContainer.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.HomeAdWindowView;
import com.garritro.babyhealth.biz.home.widget.HomeTitleView;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.EditButtonAnimatorView;

public final class FragmentHomeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditButtonAnimatorView addCoup;

  @NonNull
  public final HomeAdWindowView homeAdView;

  @NonNull
  public final HomeTitleView homeTitleLayout;

  @NonNull
  public final BaseViewPager homeViewpager;

  @NonNull
  public final LinearLayout homeViewpagerLayout;

  /**
   * The same object as rootView; bind sets it by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private FragmentHomeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditButtonAnimatorView addCoup, @NonNull HomeAdWindowView homeAdView,
      @NonNull HomeTitleView homeTitleLayout, @NonNull BaseViewPager homeViewpager,
      @NonNull LinearLayout homeViewpagerLayout, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.addCoup = addCoup;
    this.homeAdView = homeAdView;
    this.homeTitleLayout = homeTitleLayout;
    this.homeViewpager = homeViewpager;
    this.homeViewpagerLayout = homeViewpagerLayout;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params, and the
    // binding still wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.add_coup;
      // findChildViewById is generic, and the result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException instead of taking the missing path.
      EditButtonAnimatorView addCoup = ViewBindings.findChildViewById(rootView, id);
      if (addCoup == null) {
        break missingId;
      }

      id = R.id.home_ad_view;
      HomeAdWindowView homeAdView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdView == null) {
        break missingId;
      }

      id = R.id.home_title_layout;
      HomeTitleView homeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleLayout == null) {
        break missingId;
      }

      // The lookup id is home_viewpager_iw while the field is homeViewpager, so searching the
      // layout by field name will not find it.
      id = R.id.home_viewpager_iw;
      BaseViewPager homeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.home_viewpager_layout;
      LinearLayout homeViewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpagerLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root is the container, so this step cannot fail.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new FragmentHomeViewBinding((RelativeLayout) rootView, addCoup, homeAdView,
          homeTitleLayout, homeViewpager, homeViewpagerLayout, rootContainer);
    }
    // For example, if home_ad_view is absent, add_coup was already found and id still equals
    // R.id.home_ad_view, which becomes the full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the new consult main layout: a RelativeLayout root holding a header view, a
 * pull-to-refresh vertical pager and a frame layout. bind looks up the three required children in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id. The inflate overloads inflate the layout, optionally attach it, and then delegate to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.widget.ConsultMainHeaderView;
import com.handmark.pulltorefresh.library.extras.PullToRefreshVerticalViewPager;

public final class FragmentNewconsultMainViewBinding implements ViewBinding {
  @NonNull
  public final ConsultMainHeaderView consultMainHeaderView;

  @NonNull
  public final PullToRefreshVerticalViewPager homeViewpagerConsult;

  @NonNull
  public final FrameLayout homeViewpagerLayout;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentNewconsultMainViewBinding(@NonNull RelativeLayout paramRelativeLayout, @NonNull ConsultMainHeaderView paramConsultMainHeaderView, @NonNull PullToRefreshVerticalViewPager paramPullToRefreshVerticalViewPager, @NonNull FrameLayout paramFrameLayout) {
    this.rootView = paramRelativeLayout;
    this.consultMainHeaderView = paramConsultMainHeaderView;
    this.homeViewpagerConsult = paramPullToRefreshVerticalViewPager;
    this.homeViewpagerLayout = paramFrameLayout;
  }

  @NonNull
  public static FragmentNewconsultMainViewBinding bind(@NonNull View paramView) {
    String str;
    // Starts as the header id because a missing header skips both nested blocks and reaches the
    // throw without i being reassigned.
    int i = R.id.consult_main_header_view;
    ConsultMainHeaderView consultMainHeaderView = (ConsultMainHeaderView)ViewBindings.findChildViewById(paramView, R.id.consult_main_header_view);
    if (consultMainHeaderView != null) {
      // Looked up only after the header is found, so a report of this id means the header exists.
      PullToRefreshVerticalViewPager pullToRefreshVerticalViewPager = (PullToRefreshVerticalViewPager)ViewBindings.findChildViewById(paramView, R.id.home_viewpager_consult);
      if (pullToRefreshVerticalViewPager != null) {
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(paramView, R.id.home_viewpager_layout);
        if (frameLayout != null)
          return new FragmentNewconsultMainViewBinding((RelativeLayout)paramView, consultMainHeaderView, pullToRefreshVerticalViewPager, frameLayout); 
        i = R.id.home_viewpager_layout;
      } else {
        i = R.id.home_viewpager_consult;
      } 
    } 
    // Builds the message from the resource name; for example, a missing frame layout reports the
    // home_viewpager_layout entry.
    String resourceName = paramView.getResources().getResourceName(i);
    str = "Missing required view with ID: ".concat(resourceName);
    throw new NullPointerException(str);
  }

  @NonNull
  public static FragmentNewconsultMainViewBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  @NonNull
  public static FragmentNewconsultMainViewBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    View view = paramLayoutInflater.inflate(R.layout.fragment_newconsult_main_view, paramViewGroup, false);
    // The parent must be non-null when attach is true.
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}

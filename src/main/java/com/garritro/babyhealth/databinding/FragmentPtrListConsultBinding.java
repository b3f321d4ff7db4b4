/*
 * Binds the consult list layout, whose FrameLayout root also serves as the container field. bind
 * finds four child views by id in order and updates the reported id just before each lookup, so a
 * missing view raises a NullPointerException naming the id being searched. The inflate overloads
 * inflate detached, optionally attach to a parent, and delegate to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;

public final class FragmentPtrListConsultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout deletedView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopFloatingPlaceHolderView topHolderView;

  /**
   * The root arrives twice, as the first and fourth FrameLayout arguments, so rootView and
   * container are the same object.
   */
  private FragmentPtrListConsultBinding(@NonNull FrameLayout paramFrameLayout1, @NonNull RelativeLayout paramRelativeLayout, @NonNull ImageView paramImageView, @NonNull FrameLayout paramFrameLayout2, @NonNull BaseRefreshListView paramBaseRefreshListView, @NonNull TopFloatingPlaceHolderView paramTopFloatingPlaceHolderView) {
    this.rootView = paramFrameLayout1;
    this.deletedView = paramRelativeLayout;
    this.image = paramImageView;
    this.container = paramFrameLayout2;
    this.pullRefreshList = paramBaseRefreshListView;
    this.topHolderView = paramTopFloatingPlaceHolderView;
  }

  @NonNull
  public static FragmentPtrListConsultBinding bind(@NonNull View paramView) {
    // i is reassigned before each lookup, so when a lookup returns null, i already holds that
    // view's id.
    int i = R.id.deleted_view;
    RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.deleted_view);
    if (relativeLayout != null) {
      i = R.id.image;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(paramView, R.id.image);
      if (imageView != null) {
        // the root view doubles as the container view
        FrameLayout frameLayout = (FrameLayout)paramView;
        // Set before this lookup, so a null result skips the remaining blocks and reports
        // pull_refresh_list.
        i = R.id.pull_refresh_list;
        BaseRefreshListView baseRefreshListView = (BaseRefreshListView)ViewBindings.findChildViewById(paramView, R.id.pull_refresh_list);
        if (baseRefreshListView != null) {
          i = R.id.top_holder_view;
          TopFloatingPlaceHolderView topFloatingPlaceHolderView = (TopFloatingPlaceHolderView)ViewBindings.findChildViewById(paramView, R.id.top_holder_view);
          // When the placeholder is missing, i still holds top_holder_view from the line above,
          // and control falls through to the throw.
          if (topFloatingPlaceHolderView != null)
            return new FragmentPtrListConsultBinding(frameLayout, relativeLayout, imageView, frameLayout, baseRefreshListView, topFloatingPlaceHolderView); 
        } 
      } 
    } 
    String resourceName = paramView.getResources().getResourceName(i);
    // Example: if image is absent, i was set to R.id.image just before its lookup, so the message
    // names image.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static FragmentPtrListConsultBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  @NonNull
  public static FragmentPtrListConsultBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // The root is inflated detached so it is the layout's own root, which bind casts to
    // FrameLayout.
    View view = paramLayoutInflater.inflate(R.layout.fragment_ptr_list_consult, paramViewGroup, false);
    // A true attach flag needs a non-null parent.
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }
}

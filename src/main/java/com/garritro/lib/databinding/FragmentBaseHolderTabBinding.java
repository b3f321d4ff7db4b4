/*
 * View-binding holder for fragment_base_holder_tab, whose root is a BaseRefreshDiscoverScrollView.
 * bind finds a container FrameLayout, a pager FrameLayout and a BaseViewPager by id, and reuses
 * the root itself as scrollView, so scrollView and getRoot() are the same object. If a child is
 * missing, bind throws a NullPointerException that names the first id not found; inflate always
 * inflates unattached and then adds the root to the parent by hand.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseRefreshDiscoverScrollView;
import com.garritro.lib.ui.view.BaseViewPager;

public final class FragmentBaseHolderTabBinding implements ViewBinding {
  @NonNull
  private final BaseRefreshDiscoverScrollView rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final BaseRefreshDiscoverScrollView scrollView;

  @NonNull
  public final FrameLayout pagerLayout;

  @NonNull
  public final BaseViewPager pager;

  private FragmentBaseHolderTabBinding(@NonNull BaseRefreshDiscoverScrollView rootView,
      @NonNull FrameLayout containerLayout, @NonNull BaseRefreshDiscoverScrollView scrollView,
      @NonNull FrameLayout pagerLayout, @NonNull BaseViewPager pager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.pagerLayout = pagerLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public BaseRefreshDiscoverScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseHolderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseHolderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own scroll view; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_base_holder_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseHolderTabBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup currently being tried, so after a break it names the missing view.
    missingId: {
      id = R.id.base_holder_tab_container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // scrollView is not looked up by id but taken from the root cast, so the wrong root type
      // throws ClassCastException, and id still names the container lookup that passed.
      BaseRefreshDiscoverScrollView scrollView = (BaseRefreshDiscoverScrollView) rootView;

      id = R.id.base_holder_tab_pager_layout;
      FrameLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      // The pager is looked up with R.id.base_pager_tab_pager, an id outside the base_holder_tab
      // prefix used by the two frames.
      id = R.id.base_pager_tab_pager;
      BaseViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentBaseHolderTabBinding((BaseRefreshDiscoverScrollView) rootView,
          containerLayout, scrollView, pagerLayout, pager);
    }
    // For example, if pagerLayout is missing, the message ends with that id's resource name and
    // the pager lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

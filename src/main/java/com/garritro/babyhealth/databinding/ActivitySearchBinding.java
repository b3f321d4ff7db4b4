/*
 * Holds typed references to the views of the search layout, so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass the new tree to bind. bind
 * looks up each required child by ID in a fixed order and builds the binding only if every one is
 * found. If any lookup fails, bind throws a NullPointerException naming that view's resource ID.
 * The root must be a RelativeLayout, and it is stored twice, as rootView and as contentRoot.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listAutoprompting;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout searchContentArea;

  @NonNull
  public final ViewPager searchPager;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listAutoprompting, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout searchContentArea, @NonNull ViewPager searchPager,
      @NonNull RelativeLayout contentRoot, @NonNull PagerSlidingTabStrip tabStrip) {
    this.rootView = rootView;
    this.listAutoprompting = listAutoprompting;
    this.scrollView = scrollView;
    this.searchContentArea = searchContentArea;
    this.searchPager = searchPager;
    this.contentRoot = contentRoot;
    this.tabStrip = tabStrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent means the layout gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent's layout params still
    // apply and the attach is done by addView below. Passing attachToParent as true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before the lookup. When a break leaves this labeled
    // block, id still holds the ID of the view that was missing, which the error message below
    // uses.
    missingId: {
      id = R.id.list_autoprompting;
      ListView listAutoprompting = ViewBindings.findChildViewById(rootView, id);
      if (listAutoprompting == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_content_area;
      RelativeLayout searchContentArea = ViewBindings.findChildViewById(rootView, id);
      if (searchContentArea == null) {
        break missingId;
      }

      id = R.id.search_pager;
      ViewPager searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      // The root view itself serves as contentRoot, with no lookup, so contentRoot and getRoot()
      // return the same object. A root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.strip;
      PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      return new ActivitySearchBinding((RelativeLayout) rootView, listAutoprompting, scrollView,
          searchContentArea, searchPager, contentRoot, tabStrip);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the title_page_view layout, whose root is the custom TitleViewPageLayout
 * holding a ViewPager and a LinearLayout. inflate builds the tree and passes it to bind. bind
 * resolves the LinearLayout, takes the root as the page layout, then resolves the pager. The first
 * missing child ends binding with a NullPointerException that names it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.regisiterlogin.widget.TitleViewPageLayout;

public final class TitlePageViewBinding implements ViewBinding {
  @NonNull
  private final TitleViewPageLayout rootView;

  @NonNull
  public final LinearLayout indicatorView;

  /**
   * This field and rootView refer to the same TitleViewPageLayout object.
   */
  @NonNull
  public final TitleViewPageLayout pageLayout;

  @NonNull
  public final ViewPager titlePager;

  private TitlePageViewBinding(@NonNull TitleViewPageLayout rootView,
      @NonNull LinearLayout indicatorView, @NonNull TitleViewPageLayout pageLayout,
      @NonNull ViewPager titlePager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.pageLayout = pageLayout;
    this.titlePager = titlePager;
  }

  @Override
  @NonNull
  public TitleViewPageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlePageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_view;
      LinearLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // This cast falls between the two lookups. With a root of another type, a ClassCastException
      // comes after indicator_view has been found but before title_pager is checked.
      TitleViewPageLayout pageLayout = (TitleViewPageLayout) rootView;

      id = R.id.title_pager;
      // The lookup infers ViewPager from the assignment, so the view with this id must be a
      // ViewPager or a subclass of it.
      ViewPager titlePager = ViewBindings.findChildViewById(rootView, id);
      if (titlePager == null) {
        break missingId;
      }

      return new TitlePageViewBinding((TitleViewPageLayout) rootView, indicatorView, pageLayout,
          titlePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

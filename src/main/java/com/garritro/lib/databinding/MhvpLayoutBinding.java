/*
 * Binds a layout that is inflated straight into a caller's ViewGroup, so the parent itself serves
 * as root. The layout's header, custom header and pager are found below that parent. inflate
 * attaches the layout to parent and then binds parent, while bind alone works on any view that
 * already holds these children.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calravo.mhvp.core.ScrollableViewPager;
import com.calravo.mhvp.core.layout.SizeSensitiveLinearLayout;
import com.calravo.mhvp.core.layout.TranslatableLinearLayout;
import com.garritro.lib.R;

public final class MhvpLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TranslatableLinearLayout header;

  @NonNull
  public final SizeSensitiveLinearLayout headerCustom;

  @NonNull
  public final ScrollableViewPager pager;

  private MhvpLayoutBinding(@NonNull View rootView, @NonNull TranslatableLinearLayout header,
      @NonNull SizeSensitiveLinearLayout headerCustom, @NonNull ScrollableViewPager pager) {
    this.rootView = rootView;
    this.header = header;
    this.headerCustom = headerCustom;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MhvpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check gives a clear failure before inflate
    // touches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the views and returns parent, so the result
    // is ignored and parent is bound.
    inflater.inflate(R.layout.mhvp_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MhvpLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.mhvp_header;
      TranslatableLinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mhvp_headerCustom;
      SizeSensitiveLinearLayout headerCustom = ViewBindings.findChildViewById(rootView, id);
      if (headerCustom == null) {
        break missingId;
      }

      id = R.id.mhvp_pager;
      ScrollableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView stays a plain View, so any parent type is accepted once all three lookups
      // succeed.
      return new MhvpLayoutBinding(rootView, header, headerCustom, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

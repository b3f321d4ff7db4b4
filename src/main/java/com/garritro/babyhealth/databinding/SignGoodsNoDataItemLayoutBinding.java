/*
 * Wraps the sign_goods_no_data_item_layout layout: a LinearLayout root whose required child is a
 * RefreshView2 with id sign_goods_no_data_view, exposed as noDataView. Both inflate overloads end
 * in bind, so a layout missing that child fails when it is inflated rather than later.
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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RefreshView2;

public final class SignGoodsNoDataItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshView2 noDataView;

  private SignGoodsNoDataItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshView2 noDataView) {
    this.rootView = rootView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignGoodsNoDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignGoodsNoDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it produce the root's layout params. The manual
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sign_goods_no_data_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignGoodsNoDataItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.sign_goods_no_data_view;
      // The assignment casts the generic lookup result to RefreshView2, so a view of another class
      // under that id throws ClassCastException instead of breaking out.
      RefreshView2 noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      return new SignGoodsNoDataItemLayoutBinding((LinearLayout) rootView, noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

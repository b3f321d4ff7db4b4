/*
 * Binds the record_item_category layout, whose root is a LinearLayout, to four typed child
 * references: an AdvertisementView, a BaseLinearLayout, a LinearLayout and a BaseTextView. The
 * inflate overloads create the tree and pass its root to bind. bind resolves each id in a fixed
 * order and either constructs the binding or throws an exception naming the first absent id.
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
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;

public final class RecordItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AdvertisementView adLayout;

  @NonNull
  public final BaseLinearLayout logCategoryLayout;

  @NonNull
  public final LinearLayout recordHeaderNoDataView;

  @NonNull
  public final BaseTextView recordHeaderNowTimeView;

  /**
   * Private; bind is its only caller, and calls it only after all four children have been found.
   */
  private RecordItemCategoryBinding(@NonNull LinearLayout root,
      @NonNull AdvertisementView adLayout, @NonNull BaseLinearLayout logCategoryLayout,
      @NonNull LinearLayout recordHeaderNoDataView,
      @NonNull BaseTextView recordHeaderNowTimeView) {
    this.root = root;
    this.adLayout = adLayout;
    this.logCategoryLayout = logCategoryLayout;
    this.recordHeaderNoDataView = recordHeaderNoDataView;
    this.recordHeaderNowTimeView = recordHeaderNowTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params.
   */
  @NonNull
  public static RecordItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater is still told not to attach,
   * so that it returns the layout root, which addView then adds to the parent.
   */
  @NonNull
  public static RecordItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ad_layout, log_category_layout, record_header_no_data_view, then
   * record_header_now_time_view. Only the first missing id is reported, even when several are
   * absent.
   */
  @NonNull
  public static RecordItemCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ad_layout;
      AdvertisementView adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.log_category_layout;
      BaseLinearLayout logCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (logCategoryLayout == null) {
        break missingId;
      }

      id = R.id.record_header_no_data_view;
      LinearLayout recordHeaderNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (recordHeaderNoDataView == null) {
        break missingId;
      }

      id = R.id.record_header_now_time_view;
      BaseTextView recordHeaderNowTimeView = ViewBindings.findChildViewById(rootView, id);
      if (recordHeaderNowTimeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this can only happen after
      // all four lookups have succeeded.
      return new RecordItemCategoryBinding((LinearLayout) rootView, adLayout, logCategoryLayout,
          recordHeaderNoDataView, recordHeaderNowTimeView);
    }
    // id still holds the id that failed, and getResourceName turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the exchange_bottom_view layout, whose root is a FrameLayout, and exposes its thirteen
 * child views as final fields. Callers either use one of the two inflate overloads, which both end
 * in bind, or call bind on a view they inflated themselves. bind looks each child up by id in a
 * fixed order. It either builds the holder with all of them or throws at the first one that is
 * absent, so a returned instance never holds a null field.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class ExchangeBottomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView beanCount;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView cancelPay;

  @NonNull
  public final TextView leftCount;

  @NonNull
  public final TextView leftTitle;

  /**
   * Declared as a plain View, so any view class under R.id.line satisfies its lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView offline;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout priceRootView;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView unit;

  private ExchangeBottomViewBinding(@NonNull FrameLayout root, @NonNull TextView beanCount,
      @NonNull TextView btn, @NonNull TextView cancelPay, @NonNull TextView leftCount,
      @NonNull TextView leftTitle, @NonNull View line, @NonNull TextView offline,
      @NonNull TextView plus, @NonNull TextView price, @NonNull RelativeLayout priceRootView,
      @NonNull LinearLayout priceView, @NonNull TextView toPay, @NonNull TextView unit) {
    this.root = root;
    this.beanCount = beanCount;
    this.btn = btn;
    this.cancelPay = cancelPay;
    this.leftCount = leftCount;
    this.leftTitle = leftTitle;
    this.line = line;
    this.offline = offline;
    this.plus = plus;
    this.price = price;
    this.priceRootView = priceRootView;
    this.priceView = priceView;
    this.toPay = toPay;
    this.unit = unit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below with addView when requested.
    View root = inflater.inflate(R.layout.exchange_bottom_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeBottomViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. The first null result leaves the block with id still
    // naming that view, and the lookups after it never run. Example: if bean_count and btn are
    // found but cancel_pay is not, id equals R.id.cancel_pay when control reaches the message
    // below.
    missingId: {
      id = R.id.bean_count;
      // findChildViewById returns whatever type the variable asks for. A view of another class
      // under this id therefore fails with a ClassCastException, not the missing-view exception.
      TextView beanCount = ViewBindings.findChildViewById(rootView, id);
      if (beanCount == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cancel_pay;
      TextView cancelPay = ViewBindings.findChildViewById(rootView, id);
      if (cancelPay == null) {
        break missingId;
      }

      id = R.id.left_count;
      TextView leftCount = ViewBindings.findChildViewById(rootView, id);
      if (leftCount == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.offline;
      TextView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_root_view;
      RelativeLayout priceRootView = ViewBindings.findChildViewById(rootView, id);
      if (priceRootView == null) {
        break missingId;
      }

      id = R.id.price_view;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.to_pay;
      TextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the view passed to
      // bind to be a FrameLayout.
      return new ExchangeBottomViewBinding((FrameLayout) rootView, beanCount, btn, cancelPay,
          leftCount, leftTitle, line, offline, plus, price, priceRootView, priceView, toPay, unit);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

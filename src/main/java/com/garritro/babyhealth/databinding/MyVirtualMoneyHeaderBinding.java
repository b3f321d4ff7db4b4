/*
 * Gives typed access to the FAQ image, the left icon, the notice text and the two virtual money
 * text views in the my_virtual_money_header layout. Inflating always goes through bind, which
 * resolves the five children in a fixed order. It fails fast with the resource name of the first
 * one missing, so a partly matching layout never yields a binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MyVirtualMoneyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faq;

  /**
   * Looked up through R.id.left, so the field name and the layout id differ; the layout must keep
   * the id left.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView virtualMoney;

  @NonNull
  public final TextView virtualMoneyCount;

  private MyVirtualMoneyHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView faq,
      @NonNull ImageView leftIcon, @NonNull TextView notice, @NonNull TextView virtualMoney,
      @NonNull TextView virtualMoneyCount) {
    this.rootView = rootView;
    this.faq = faq;
    this.leftIcon = leftIcon;
    this.notice = notice;
    this.virtualMoney = virtualMoney;
    this.virtualMoneyCount = virtualMoneyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVirtualMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVirtualMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.my_virtual_money_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVirtualMoneyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap. If both notice and virtual_money are absent, only notice is
    // reported, because it is checked first.
    missingId: {
      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.virtual_money;
      TextView virtualMoney = ViewBindings.findChildViewById(rootView, id);
      if (virtualMoney == null) {
        break missingId;
      }

      id = R.id.virtual_money_count;
      TextView virtualMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (virtualMoneyCount == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root, otherwise a ClassCastException is thrown.
      return new MyVirtualMoneyHeaderBinding((LinearLayout) rootView, faq, leftIcon, notice,
          virtualMoney, virtualMoneyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

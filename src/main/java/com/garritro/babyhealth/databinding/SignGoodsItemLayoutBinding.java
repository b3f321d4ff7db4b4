/*
 * Wraps the sign_goods_item_layout layout, whose LinearLayout root must contain a
 * SignGoodsItemView with id item_view. Inflation always goes through bind, which checks for that
 * child and then either builds the binding or throws.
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
import com.garritro.babyhealth.biz.virtualmoney.widget.SignGoodsItemView;

public final class SignGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignGoodsItemView itemView;

  private SignGoodsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SignGoodsItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, and the root is added
    // by hand afterwards; this means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // id is set before the lookup so that the error below names the missing view. The later cast
    // of rootView requires a LinearLayout root.
    missingId: {
      id = R.id.item_view;
      SignGoodsItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new SignGoodsItemLayoutBinding((LinearLayout) rootView, itemView);
    }
    // getResourceName returns the full package:id/item_view form, which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

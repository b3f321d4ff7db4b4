/*
 * Wraps the my_virtual_money_footer layout, whose root is itself a single TextView, so there are
 * no child lookups. Both inflate overloads inflate and then call bind, which only checks for null
 * and casts.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class MyVirtualMoneyFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private MyVirtualMoneyFooterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVirtualMoneyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVirtualMoneyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent's layout parameters still apply; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_virtual_money_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVirtualMoneyFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView refer to the same view, and a root that is not a TextView throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new MyVirtualMoneyFooterBinding((TextView) rootView, text);
  }
}

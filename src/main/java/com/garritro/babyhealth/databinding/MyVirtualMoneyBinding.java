/*
 * Wraps the my_virtual_money layout, whose root element is a ListView, so the binding's only field
 * is the root itself. inflate creates the view and bind checks for null and casts it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class MyVirtualMoneyBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Same object as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final ListView listView;

  private MyVirtualMoneyBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVirtualMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVirtualMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_virtual_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVirtualMoneyBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so the failure names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup; a root of any other type throws ClassCastException.
    ListView listView = (ListView) rootView;

    return new MyVirtualMoneyBinding((ListView) rootView, listView);
  }
}

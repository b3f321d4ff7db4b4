/*
 * Binds the mine_switch_account_view layout to an object that holds its LinearLayout root and two
 * required TextViews. The inflate methods create the view tree and pass it to bind. bind looks up
 * dell_account_view and then update_account_view, and returns the object only if both are present.
 * Otherwise it throws with the first missing id's resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MineSwitchAccountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dellAccountView;

  @NonNull
  public final TextView updateAccountView;

  private MineSwitchAccountViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dellAccountView, @NonNull TextView updateAccountView) {
    this.rootView = rootView;
    this.dellAccountView = dellAccountView;
    this.updateAccountView = updateAccountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSwitchAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSwitchAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attachToParent true needs a non-null parent,
    // because addView is called on it directly below.
    View root = inflater.inflate(R.layout.mine_switch_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSwitchAccountViewBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the code after this block report which of the two views
    // was missing.
    missingId: {
      id = R.id.dell_account_view;
      TextView dellAccountView = ViewBindings.findChildViewById(rootView, id);
      if (dellAccountView == null) {
        break missingId;
      }

      id = R.id.update_account_view;
      TextView updateAccountView = ViewBindings.findChildViewById(rootView, id);
      if (updateAccountView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root element is not a LinearLayout.
      return new MineSwitchAccountViewBinding((LinearLayout) rootView, dellAccountView,
          updateAccountView);
    }
    // The exception message carries the missing id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

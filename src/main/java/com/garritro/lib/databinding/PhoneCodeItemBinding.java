/*
 * Inflates or wraps the phone_code_item layout and keeps typed references to its root
 * RelativeLayout and three TextViews named code, letter and name. Both inflate overloads end in
 * bind, which resolves each child once and throws if one is absent, so a returned binding never
 * holds a null view.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class PhoneCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView letterView;

  @NonNull
  public final TextView nameView;

  private PhoneCodeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView codeView,
      @NonNull TextView letterView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.letterView = letterView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and has no parent layout params; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, so it returns the new root; attaching
    // happens in the next step. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.phone_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.letter_view;
      TextView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PhoneCodeItemBinding((RelativeLayout) rootView, codeView, letterView, nameView);
    }
    // Because id is reassigned before each lookup, it names the first absent view in the order
    // code, letter, name. For example, a missing letter_view is reported even if name_view is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

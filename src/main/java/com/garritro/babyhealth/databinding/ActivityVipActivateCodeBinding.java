/*
 * Inflates the VIP activation code layout, whose root is a ScrollView, and holds five child views.
 * These are an agreement checkbox, the button showing the agreement text, a code input with its
 * container, and an OK button of the DisableClickableButton type. Each inflate overload hands the
 * new root to bind, which resolves all five ids before calling the private constructor, so a
 * holder is never built with a null field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.DisableClickableButton;

public final class ActivityVipActivateCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final Button agreementText;

  @NonNull
  public final EditText input;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final DisableClickableButton okButton;

  private ActivityVipActivateCodeBinding(@NonNull ScrollView rootView, @NonNull CheckBox agreement,
      @NonNull Button agreementText, @NonNull EditText input, @NonNull RelativeLayout inputLayout,
      @NonNull DisableClickableButton okButton) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementText = agreementText;
    this.input = input;
    this.inputLayout = inputLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipActivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller attaches the root elsewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so the return value is the layout root, and
    // attaching afterwards keeps bind looking at that root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_activate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipActivateCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // The order is agreement, agreement text, input, input layout, OK button. The first one absent
    // ends the block and is the one reported.
    missingId: {
      id = R.id.vip_activate_code_agreement;
      CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.vip_activate_code_agreement_text;
      Button agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.vip_activate_code_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.vip_activate_code_input_layout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.vip_activate_code_ok;
      DisableClickableButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ScrollView.
      return new ActivityVipActivateCodeBinding((ScrollView) rootView, agreement, agreementText,
          input, inputLayout, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for the switch_to_baby layout: a LinearLayout root with a RelativeLayout and two
 * text views. The layout is always inflated detached and attached by hand when asked. bind then
 * looks up the three ids in order and returns a holder only if all are found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class SwitchToBabyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView toBaby;

  private SwitchToBabyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout switchLayout, @NonNull TextView switchTitle,
      @NonNull TextView toBaby) {
    this.rootView = rootView;
    this.switchLayout = switchLayout;
    this.switchTitle = switchTitle;
    this.toBaby = toBaby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchToBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchToBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is the layout root
    // itself. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.switch_to_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchToBabyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same switch_layout, switch_title and to_baby ids as the switch_to_baby_40 holder,
      // but needs only these three.
      id = R.id.switch_layout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.to_baby;
      TextView toBaby = ViewBindings.findChildViewById(rootView, id);
      if (toBaby == null) {
        break missingId;
      }

      return new SwitchToBabyBinding((LinearLayout) rootView, switchLayout, switchTitle, toBaby);
    }
    // Reached only through a break, where id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

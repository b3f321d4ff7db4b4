/*
 * Typed holder for the switch_to_baby_40 layout, a LinearLayout root with a RelativeLayout, an
 * image and three text views. The inflate overloads produce a detached root, attach it only on
 * request and delegate to bind. bind resolves five ids in order and throws NullPointerException
 * naming the first absent one. Fields are assigned once in the private constructor, so a holder
 * can only come from bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class SwitchToBaby40Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView switchHint;

  @NonNull
  public final ImageView switchImg;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView toBaby;

  private SwitchToBaby40Binding(@NonNull LinearLayout rootView, @NonNull TextView switchHint,
      @NonNull ImageView switchImg, @NonNull RelativeLayout switchLayout,
      @NonNull TextView switchTitle, @NonNull TextView toBaby) {
    this.rootView = rootView;
    this.switchHint = switchHint;
    this.switchImg = switchImg;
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
  public static SwitchToBaby40Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchToBaby40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below so that bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.switch_to_baby_40, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchToBaby40Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it identifies which view
    // failed.
    int id;
    missingId: {
      // Checks run in the order switch_hint, switch_img, switch_layout, switch_title, to_baby; a
      // layout missing both switch_img and to_baby reports switch_img.
      id = R.id.switch_hint;
      TextView switchHint = ViewBindings.findChildViewById(rootView, id);
      if (switchHint == null) {
        break missingId;
      }

      id = R.id.switch_img;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; otherwise a ClassCastException is thrown, not the
      // missing-id exception.
      return new SwitchToBaby40Binding((LinearLayout) rootView, switchHint, switchImg, switchLayout,
          switchTitle, toBaby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

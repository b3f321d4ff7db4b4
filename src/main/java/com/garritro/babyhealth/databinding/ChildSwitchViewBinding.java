/*
 * Holds the views of the child_switch_view layout: a LinearLayout root with a round image, an
 * indicator image, a name label and a RelativeLayout used as the switch area. Callers either
 * inflate the layout through one of the two inflate overloads or hand an already inflated root to
 * bind. Both paths end in bind, which looks up each required child by id and fails fast if any is
 * absent.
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
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.CircleImageView;

public final class ChildSwitchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final BaseImageView indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout switchLayout;

  private ChildSwitchViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView image,
      @NonNull BaseImageView indicator, @NonNull TextView name,
      @NonNull RelativeLayout switchLayout) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
    this.name = name;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the explicit addView below; when attachToParent is true the parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.child_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSwitchViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break out of the labeled block reports exactly
    // the first child that was missing.
    int id;
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      BaseImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ChildSwitchViewBinding((LinearLayout) rootView, image, indicator, name,
          switchLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

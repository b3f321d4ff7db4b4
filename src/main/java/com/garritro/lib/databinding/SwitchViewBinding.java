/*
 * Gives typed access to the switch_view layout, a RelativeLayout root holding two BaseTextView
 * labels found by the ids switch_off and switch_on. The inflate overloads build the tree and pass
 * its root to bind. bind looks up both labels, throws naming the first missing one, and otherwise
 * builds the binding. The root has no field of its own and is reached through getRoot.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class SwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id switch_off; the field name adds Text.
   */
  @NonNull
  public final BaseTextView switchOffText;

  /**
   * Found by the id switch_on.
   */
  @NonNull
  public final BaseTextView switchOnText;

  private SwitchViewBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView switchOffText,
      @NonNull BaseTextView switchOnText) {
    this.rootView = rootView;
    this.switchOffText = switchOffText;
    this.switchOnText = switchOnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // switch_off is checked first, so if both labels are missing only switch_off is reported.
      id = R.id.switch_off;
      BaseTextView switchOffText = ViewBindings.findChildViewById(rootView, id);
      if (switchOffText == null) {
        break missingId;
      }

      id = R.id.switch_on;
      BaseTextView switchOnText = ViewBindings.findChildViewById(rootView, id);
      if (switchOnText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new SwitchViewBinding((RelativeLayout) rootView, switchOffText, switchOnText);
    }
    // id holds switch_off or switch_on, whichever failed, and the message gives its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

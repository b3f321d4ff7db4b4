/*
 * Wraps the status_dialog_layout tree in a ViewBinding exposing a RadioGroup and two RadioButtons.
 * The root view itself is also exposed as statusContainer. inflate inflates the layout and passes
 * its root to bind, which resolves the three child views by id and throws if any is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class StatusDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final RadioGroup statusGroup;

  @NonNull
  public final RadioButton statusYuer;

  @NonNull
  public final RadioButton statusYunyu;

  private StatusDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout statusContainer, @NonNull RadioGroup statusGroup,
      @NonNull RadioButton statusYuer, @NonNull RadioButton statusYunyu) {
    this.rootView = rootView;
    this.statusContainer = statusContainer;
    this.statusGroup = statusGroup;
    this.statusYuer = statusYuer;
    this.statusYunyu = statusYunyu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; when attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.status_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The container is the root view itself, not a looked-up child, so it can never be the
      // missing view; statusContainer and getRoot() return the same object.
      RelativeLayout statusContainer = (RelativeLayout) rootView;

      // Checked in order status_group, status_yuer, status_yunyu; the first one missing is the id
      // named in the exception.
      id = R.id.status_group;
      RadioGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_yuer;
      RadioButton statusYuer = ViewBindings.findChildViewById(rootView, id);
      if (statusYuer == null) {
        break missingId;
      }

      id = R.id.status_yunyu;
      RadioButton statusYunyu = ViewBindings.findChildViewById(rootView, id);
      if (statusYunyu == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as statusContainer.
      return new StatusDialogLayoutBinding((RelativeLayout) rootView, statusContainer, statusGroup,
          statusYuer, statusYunyu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

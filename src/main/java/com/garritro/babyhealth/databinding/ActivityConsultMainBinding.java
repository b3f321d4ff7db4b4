/*
 * Wraps the consult main layout in two typed fields: a FrameLayout body and a
 * DisableClickableButton. inflate creates the tree and gives its root to bind, which finds both
 * children by id, in that order, and throws a NullPointerException naming the first one that is
 * missing. Otherwise the private constructor stores them with the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.DisableClickableButton;

public final class ActivityConsultMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final DisableClickableButton addButton;

  private ActivityConsultMainBinding(@NonNull RelativeLayout root, @NonNull FrameLayout body,
      @NonNull DisableClickableButton addButton) {
    this.root = root;
    this.body = body;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityConsultMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches with addView only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consult_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report whichever view failed.
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.consult_main_add;
      DisableClickableButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityConsultMainBinding((RelativeLayout) rootView, body, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

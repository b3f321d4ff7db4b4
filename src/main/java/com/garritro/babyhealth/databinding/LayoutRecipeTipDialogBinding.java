/*
 * Gives typed access to the tip dialog layout: a RelativeLayout root holding the baby_age TextView
 * and two ImageViews with ids detail and top. inflate creates the views and hands the root to
 * bind. bind looks up each child by id and returns a binding only when all three are present.
 * Otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LayoutRecipeTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView babyAge;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final ImageView top;

  private LayoutRecipeTipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView babyAge, @NonNull ImageView detail, @NonNull ImageView top) {
    this.rootView = rootView;
    this.babyAge = babyAge;
    this.detail = detail;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecipeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecipeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it, while attaching is left to the next
    // step so the view is added only when asked.
    View root = inflater.inflate(R.layout.layout_recipe_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecipeTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so after a break the code below knows which
    // view was missing; ids are checked in the order baby_age, detail, top.
    missingId: {
      id = R.id.baby_age;
      TextView babyAge = ViewBindings.findChildViewById(rootView, id);
      if (babyAge == null) {
        break missingId;
      }

      id = R.id.detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutRecipeTipDialogBinding((RelativeLayout) rootView, babyAge, detail, top);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the mother/baby change view layout, keeping direct references to its root RelativeLayout
 * and six named children. inflate always builds the view tree unattached, adds it to the parent
 * itself when asked, and passes it to bind. bind looks up each required child by id in a fixed
 * order, then either builds the holder or throws an exception that names the first id it could not
 * find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PregnantMotherBabyChangeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomOuterLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView inputView;

  @NonNull
  public final LinearLayout rightIconView;

  private PregnantMotherBabyChangeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout body, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout bottomOuterLayout, @NonNull TextView countView,
      @NonNull TextView inputView, @NonNull LinearLayout rightIconView) {
    this.rootView = rootView;
    this.body = body;
    this.bottomLayout = bottomLayout;
    this.bottomOuterLayout = bottomOuterLayout;
    this.countView = countView;
    this.inputView = inputView;
    this.rightIconView = rightIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnantMotherBabyChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnantMotherBabyChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving attachment to the next step; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pregnant_mother_baby_change_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnantMotherBabyChangeViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so breaking out of the labeled block
    // leaves the first missing id in it for the error message.
    int id;
    missingId: {
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_outer_layout;
      LinearLayout bottomOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOuterLayout == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.input_view;
      TextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.right_icon_view;
      LinearLayout rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new PregnantMotherBabyChangeViewBinding((RelativeLayout) rootView, body,
          bottomLayout, bottomOuterLayout, countView, inputView, rightIconView);
    }
    // Example: if count_view is absent, lookups stop there, id stays R.id.count_view, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

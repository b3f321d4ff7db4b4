/*
 * View binding for fragment_initial_info_step1: a root RelativeLayout plus six children, five
 * TextViews and one LinearLayout. bind finds the children by id and holds them as public finals.
 * Both inflate overloads end in bind, so a binding exists only once every child was found.
 * Otherwise bind throws a NullPointerException naming the first id that was missing in lookup
 * order.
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

public final class FragmentInitialInfoStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baby;

  /**
   * Comes from the id centerlayout, the same id the combine binding reads.
   */
  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView initialInfoStep1CenterTitle;

  @NonNull
  public final TextView initialInfoStep1Title;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView pregnant;

  /**
   * Private; bind is the only caller and passes views already checked for null, in field order.
   */
  private FragmentInitialInfoStep1Binding(@NonNull RelativeLayout rootView, @NonNull TextView baby,
      @NonNull LinearLayout centerLayout, @NonNull TextView initialInfoStep1CenterTitle,
      @NonNull TextView initialInfoStep1Title, @NonNull TextView login,
      @NonNull TextView pregnant) {
    this.rootView = rootView;
    this.baby = baby;
    this.centerLayout = centerLayout;
    this.initialInfoStep1CenterTitle = initialInfoStep1CenterTitle;
    this.initialInfoStep1Title = initialInfoStep1Title;
    this.login = login;
    this.pregnant = pregnant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialInfoStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialInfoStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attaching is done separately so the binding
    // wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_initial_info_step1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialInfoStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the failed view and
    // skips the remaining lookups.
    missingId: {
      id = R.id.baby;
      TextView baby = ViewBindings.findChildViewById(rootView, id);
      if (baby == null) {
        break missingId;
      }

      id = R.id.centerlayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      // Two similar title ids follow, one with center_ and one without, each bound to its own
      // field.
      id = R.id.initial_info_step1_center_title;
      TextView initialInfoStep1CenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (initialInfoStep1CenterTitle == null) {
        break missingId;
      }

      id = R.id.initial_info_step1_title;
      TextView initialInfoStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (initialInfoStep1Title == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pregnant;
      TextView pregnant = ViewBindings.findChildViewById(rootView, id);
      if (pregnant == null) {
        break missingId;
      }

      // The cast to RelativeLayout means a view whose root is another class fails with
      // ClassCastException even if all six children exist.
      return new FragmentInitialInfoStep1Binding((RelativeLayout) rootView, baby, centerLayout,
          initialInfoStep1CenterTitle, initialInfoStep1Title, login, pregnant);
    }
    // For example, with login missing, baby through initial_info_step1_title were found and id
    // equals R.id.login, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

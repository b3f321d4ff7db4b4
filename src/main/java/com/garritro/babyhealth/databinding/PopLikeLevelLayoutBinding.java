/*
 * Binds the pop_like_level_layout, a LinearLayout root holding a RadioGroup and five RadioButtons,
 * to final typed fields. inflate creates the views and hands the root to bind. bind finds the
 * group and each button by id and either returns a complete instance or throws, naming the first
 * missing id. No public field refers to the root; only getRoot exposes it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PopLikeLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RadioButton sortAllergyButton;

  @NonNull
  public final RadioButton sortDefaultButton;

  @NonNull
  public final RadioButton sortHighButton;

  @NonNull
  public final RadioButton sortLowButton;

  @NonNull
  public final RadioGroup sortGroup;

  @NonNull
  public final RadioButton sortUnallergyButton;

  private PopLikeLevelLayoutBinding(@NonNull LinearLayout root,
      @NonNull RadioButton sortAllergyButton, @NonNull RadioButton sortDefaultButton,
      @NonNull RadioButton sortHighButton, @NonNull RadioButton sortLowButton,
      @NonNull RadioGroup sortGroup, @NonNull RadioButton sortUnallergyButton) {
    this.root = root;
    this.sortAllergyButton = sortAllergyButton;
    this.sortDefaultButton = sortDefaultButton;
    this.sortHighButton = sortHighButton;
    this.sortLowButton = sortLowButton;
    this.sortGroup = sortGroup;
    this.sortUnallergyButton = sortUnallergyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopLikeLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLikeLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; passing parent only lets its layout params apply,
    // and a true attachToParent with a null parent makes the next step throw.
    View root = inflater.inflate(R.layout.pop_like_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLikeLevelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sort_allergy_rb;
      // The search covers rootView's descendants, not rootView itself, and yields null when
      // nothing has the id.
      RadioButton sortAllergyButton = ViewBindings.findChildViewById(rootView, id);
      if (sortAllergyButton == null) {
        break missingId;
      }

      id = R.id.sort_default_rb;
      RadioButton sortDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (sortDefaultButton == null) {
        break missingId;
      }

      id = R.id.sort_high_rb;
      RadioButton sortHighButton = ViewBindings.findChildViewById(rootView, id);
      if (sortHighButton == null) {
        break missingId;
      }

      id = R.id.sort_low_rb;
      RadioButton sortLowButton = ViewBindings.findChildViewById(rootView, id);
      if (sortLowButton == null) {
        break missingId;
      }

      id = R.id.sort_rg;
      // Checked after the four buttons before it, so a missing button id is reported ahead of a
      // missing group.
      RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortGroup == null) {
        break missingId;
      }

      id = R.id.sort_unallergy_rb;
      RadioButton sortUnallergyButton = ViewBindings.findChildViewById(rootView, id);
      if (sortUnallergyButton == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root that is not a LinearLayout throws
      // ClassCastException here, after every lookup has passed.
      return new PopLikeLevelLayoutBinding((LinearLayout) rootView, sortAllergyButton,
          sortDefaultButton, sortHighButton, sortLowButton, sortGroup, sortUnallergyButton);
    }
    // id names the first failed lookup in the order above; getResourceName turns it into a
    // readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

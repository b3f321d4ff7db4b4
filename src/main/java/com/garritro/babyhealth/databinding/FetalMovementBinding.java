/*
 * Wraps the fetal_movement layout: a RelativeLayout root holding four text views, beatCountTiming,
 * beatDefault, beatDefault1 and beatUnit. inflate creates the layout and passes it to bind, which
 * resolves the four children in that order. bind throws NullPointerException with the resource
 * name of the first missing child. rootAlias is the root itself, so it needs no lookup.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class FetalMovementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView beatCountTiming;

  @NonNull
  public final TextView beatDefault;

  @NonNull
  public final TextView beatDefault1;

  @NonNull
  public final TextView beatUnit;

  @NonNull
  public final RelativeLayout rootAlias;

  /**
   * The constructor is private, so every instance is built by bind with views it has already
   * checked for null.
   */
  private FetalMovementBinding(@NonNull RelativeLayout root, @NonNull TextView beatCountTiming,
      @NonNull TextView beatDefault, @NonNull TextView beatDefault1, @NonNull TextView beatUnit,
      @NonNull RelativeLayout rootAlias) {
    this.root = root;
    this.beatCountTiming = beatCountTiming;
    this.beatDefault = beatDefault;
    this.beatDefault1 = beatDefault1;
    this.beatUnit = beatUnit;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FetalMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetalMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fetal_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetalMovementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several children are missing, only the first in this order is reported, starting with
      // beat_count_timing.
      id = R.id.beat_count_timing;
      TextView beatCountTiming = ViewBindings.findChildViewById(rootView, id);
      if (beatCountTiming == null) {
        break missingId;
      }

      id = R.id.beat_default;
      TextView beatDefault = ViewBindings.findChildViewById(rootView, id);
      if (beatDefault == null) {
        break missingId;
      }

      id = R.id.beat_default1;
      TextView beatDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (beatDefault1 == null) {
        break missingId;
      }

      id = R.id.beat_unit;
      TextView beatUnit = ViewBindings.findChildViewById(rootView, id);
      if (beatUnit == null) {
        break missingId;
      }

      // rootAlias is the root view cast to RelativeLayout, so it cannot be missing, but a root of
      // another type throws ClassCastException.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      return new FetalMovementBinding((RelativeLayout) rootView, beatCountTiming, beatDefault,
          beatDefault1, beatUnit, rootAlias);
    }
    // Reached only through a break; id then holds the missing child's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

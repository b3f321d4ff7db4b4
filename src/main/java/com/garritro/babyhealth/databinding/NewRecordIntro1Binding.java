/*
 * Binds the new_record_intro1 layout: an add-record image, a close control, a tip image, and the
 * root RelativeLayout, which is also exposed as container. bind looks up the three children by id
 * and throws with the resource name of the first one missing. inflate inflates the layout and
 * always hands its root to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class NewRecordIntro1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addRecordEntry;

  /**
   * Typed as plain View, so any widget class serves as the close control.
   */
  @NonNull
  public final View closeTip;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView recordTip;

  private NewRecordIntro1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView addRecordEntry,
      @NonNull View closeTip, @NonNull RelativeLayout container, @NonNull ImageView recordTip) {
    this.rootView = rootView;
    this.addRecordEntry = addRecordEntry;
    this.closeTip = closeTip;
    this.container = container;
    this.recordTip = recordTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRecordIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRecordIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only contributes layout parameters; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.new_record_intro1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRecordIntro1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_record_entry;
      ImageView addRecordEntry = ViewBindings.findChildViewById(rootView, id);
      if (addRecordEntry == null) {
        break missingId;
      }

      id = R.id.close_tip;
      View closeTip = ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      // container is the root itself rather than a lookup, so it never reaches the missing-id path
      // and is the same object getRoot returns. A non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      // The recordTip field is resolved through R.id.record_tip1, so the layout has to keep that
      // id.
      id = R.id.record_tip1;
      ImageView recordTip = ViewBindings.findChildViewById(rootView, id);
      if (recordTip == null) {
        break missingId;
      }

      return new NewRecordIntro1Binding((RelativeLayout) rootView, addRecordEntry, closeTip,
          container, recordTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the nine views of the due-date layout, with a RelativeLayout as root.
 * inflate inflates the layout detached, optionally adds it to the parent, and hands the tree to
 * bind. bind looks up the eight child views by ID in order. The first missing view stops the
 * search and raises a NullPointerException carrying its resource name. A binding is returned only
 * when all eight are found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivitySetDueDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView datejs;

  @NonNull
  public final FrameLayout editYuchandatePicker;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView itemlinenoe;

  @NonNull
  public final TextView itemlinethree;

  @NonNull
  public final RelativeLayout switchYuchanqilayout;

  @NonNull
  public final TextView yuchanqi;

  @NonNull
  public final TextView yuchanqibt;

  private ActivitySetDueDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView datejs,
      @NonNull FrameLayout editYuchandatePicker, @NonNull ImageView indicator,
      @NonNull TextView itemlinenoe, @NonNull TextView itemlinethree,
      @NonNull RelativeLayout switchYuchanqilayout, @NonNull TextView yuchanqi,
      @NonNull TextView yuchanqibt) {
    this.rootView = rootView;
    this.datejs = datejs;
    this.editYuchandatePicker = editYuchandatePicker;
    this.indicator = indicator;
    this.itemlinenoe = itemlinenoe;
    this.itemlinethree = itemlinethree;
    this.switchYuchanqilayout = switchYuchanqilayout;
    this.yuchanqi = yuchanqi;
    this.yuchanqibt = yuchanqibt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDueDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent leaves the view without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent's layout params still apply.
    // The explicit addView then performs the attach, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_due_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // After any attach, the tree is bound, so a missing view throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetDueDateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its resource ID to id before searching. A break out of this labeled
    // block leaves id naming the view that was not found. For example, if the indicator lookup
    // returns null, id still equals R.id.indicator when the message is built.
    missingId: {
      id = R.id.datejs;
      // findChildViewById searches the root's descendants for this ID. A null result means the
      // layout has no such view.
      TextView datejs = ViewBindings.findChildViewById(rootView, id);
      if (datejs == null) {
        break missingId;
      }

      id = R.id.edit_yuchandate_picker;
      FrameLayout editYuchandatePicker = ViewBindings.findChildViewById(rootView, id);
      if (editYuchandatePicker == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.itemlinenoe;
      TextView itemlinenoe = ViewBindings.findChildViewById(rootView, id);
      if (itemlinenoe == null) {
        break missingId;
      }

      id = R.id.itemlinethree;
      TextView itemlinethree = ViewBindings.findChildViewById(rootView, id);
      if (itemlinethree == null) {
        break missingId;
      }

      id = R.id.switch_yuchanqilayout;
      RelativeLayout switchYuchanqilayout = ViewBindings.findChildViewById(rootView, id);
      if (switchYuchanqilayout == null) {
        break missingId;
      }

      id = R.id.yuchanqi;
      TextView yuchanqi = ViewBindings.findChildViewById(rootView, id);
      if (yuchanqi == null) {
        break missingId;
      }

      id = R.id.yuchanqibt;
      TextView yuchanqibt = ViewBindings.findChildViewById(rootView, id);
      if (yuchanqibt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A root of any other type throws a
      // ClassCastException even when all eight children were found.
      return new ActivitySetDueDateBinding((RelativeLayout) rootView, datejs, editYuchandatePicker,
          indicator, itemlinenoe, itemlinethree, switchYuchanqilayout, yuchanqi, yuchanqibt);
    }
    // getResourceName converts the saved numeric ID into the readable name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

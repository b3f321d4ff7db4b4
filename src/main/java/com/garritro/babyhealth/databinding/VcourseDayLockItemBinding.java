/*
 * A view binding for a day-lock item: a LinearLayout root with a BaseTextView and a RelativeLayout
 * child, both required. inflate always inflates without attaching and then hands the root to bind.
 * bind looks the children up in a fixed order and throws if any is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

/**
 * View binding for layout file R.layout.vcourse_day_lock_item
 */
public final class VcourseDayLockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTextView dayLockIndex;

  @NonNull
  public final RelativeLayout dayLockItem;

  private VcourseDayLockItemBinding(@NonNull LinearLayout root,
      @NonNull BaseTextView dayLockIndex, @NonNull RelativeLayout dayLockItem) {
    this.root = root;
    this.dayLockIndex = dayLockIndex;
    this.dayLockItem = dayLockItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VcourseDayLockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcourseDayLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the LinearLayout root comes back for bind to cast. Attaching,
    // when requested, happens on the next step.
    View root = inflater.inflate(R.layout.vcourse_day_lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcourseDayLockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a failure reports the first missing child in this
      // order: day_lock_index, then day_lock_item.
      id = R.id.day_lock_index;
      BaseTextView dayLockIndex = ViewBindings.findChildViewById(rootView, id);
      if (dayLockIndex == null) {
        break missingId;
      }

      id = R.id.day_lock_item;
      RelativeLayout dayLockItem = ViewBindings.findChildViewById(rootView, id);
      if (dayLockItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new VcourseDayLockItemBinding((LinearLayout) rootView, dayLockIndex, dayLockItem);
    }
    // This is reached only through a break. A successful lookup of both children returns above it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

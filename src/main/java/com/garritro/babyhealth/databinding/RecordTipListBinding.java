/*
 * Binds a frame layout that holds a list, an add-record text, and an empty-state panel with its
 * tip text, exposing each as a typed field. Callers either inflate the layout through an inflate
 * method or pass an already inflated root to bind. Both paths end in bind, which finds every
 * required child by id and fails on the first one it cannot find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordTipListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addRecord;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ListView list;

  private RecordTipListBinding(@NonNull FrameLayout rootView, @NonNull TextView addRecord,
      @NonNull TextView emptyTips, @NonNull RelativeLayout emptyView, @NonNull ListView list) {
    this.rootView = rootView;
    this.addRecord = addRecord;
    this.emptyTips = emptyTips;
    this.emptyView = emptyView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it,
    // so inflate returns the layout's own root rather than parent, and bind receives that root.
    View root = inflater.inflate(R.layout.record_tip_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup leaves the block at the first missing view, so lookups run in this fixed order
    // and only the earliest absent id is reported.
    missingId: {
      id = R.id.add_record;
      TextView addRecord = ViewBindings.findChildViewById(rootView, id);
      if (addRecord == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; a root of any other type throws
      // ClassCastException here even though every child was found.
      return new RecordTipListBinding((FrameLayout) rootView, addRecord, emptyTips, emptyView,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

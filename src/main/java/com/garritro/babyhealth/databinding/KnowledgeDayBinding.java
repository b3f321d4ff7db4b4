/*
 * Wraps a knowledge day screen whose FrameLayout root holds a BaseRefreshExpandableListView and a
 * tips text view. inflate creates the view tree and passes it to bind, which needs the list under
 * the platform id android.R.id.list and the text under tips. If either is absent, bind throws
 * NullPointerException with that id's name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshExpandableListView;

public final class KnowledgeDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseRefreshExpandableListView listView;

  @NonNull
  public final TextView tipsView;

  private KnowledgeDayBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRefreshExpandableListView listView, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.listView = listView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.knowledge_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The list is looked up first, so if both views are absent the error names
      // android.R.id.list.
      id = android.R.id.list;
      BaseRefreshExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new KnowledgeDayBinding((FrameLayout) rootView, listView, tipsView);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

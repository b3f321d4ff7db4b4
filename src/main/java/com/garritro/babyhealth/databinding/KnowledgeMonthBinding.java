/*
 * Binds the knowledge_month layout: a LinearLayout root holding an ExpandableListView under the
 * platform id android.R.id.list. bind makes this one lookup and throws a NullPointerException if
 * it fails. The root is reachable only through getRoot, since no public field holds it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class KnowledgeMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView list;

  private KnowledgeMonthBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.knowledge_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeMonthBinding bind(@NonNull View rootView) {
    // A platform id, not one from the app's R. The package part of the name getResourceName
    // returns is therefore android, and the error message shows android:id/list.
    int id = android.R.id.list;
    ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the list is found; a non-LinearLayout root throws
    // ClassCastException.
    return new KnowledgeMonthBinding((LinearLayout) rootView, list);
  }
}

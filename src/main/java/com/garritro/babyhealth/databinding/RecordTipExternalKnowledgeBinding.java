/*
 * Gives typed access to the record_tip_external_knowledge layout. The inflate methods build it,
 * and bind finds two required children, an indicator view and a title TextView, under its
 * RelativeLayout root, throwing with the id of the first one it cannot find.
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

public final class RecordTipExternalKnowledgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view whose id is ind, not indicator; the field name and the resource id
   * differ.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView title;

  private RecordTipExternalKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipExternalKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipExternalKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. Attaching, if asked for, happens by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.record_tip_external_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipExternalKnowledgeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ind;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found; the cast needs the root to be a RelativeLayout.
      return new RecordTipExternalKnowledgeBinding((RelativeLayout) rootView, indicator, title);
    }
    // If ind is missing, title is never looked up and the message names ind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

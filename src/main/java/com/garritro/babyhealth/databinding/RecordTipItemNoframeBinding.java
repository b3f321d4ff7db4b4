/*
 * Gives typed access to the record_tip_item_noframe layout. The inflate methods build it, and bind
 * finds the indicator view and the title TextView under the RelativeLayout root, throwing with the
 * id of the first one missing.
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

public final class RecordTipItemNoframeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView title;

  private RecordTipItemNoframeBinding(@NonNull RelativeLayout rootView, @NonNull View indicator,
      @NonNull TextView title) {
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
  public static RecordTipItemNoframeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root keeps no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipItemNoframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_tip_item_noframe, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; reached only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipItemNoframeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.indicator;
      // indicator is typed as View, so any view class with this id is accepted.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new RecordTipItemNoframeBinding((RelativeLayout) rootView, indicator, title);
    }
    // With indicator missing, title is never looked up and the message names indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the record_tip_fragment layout. bind, reached from either inflate method,
 * finds three TextViews, content, iknow and title, under the RelativeLayout root and stores them.
 * The first one missing ends binding with an exception naming its id.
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

public final class RecordTipFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Set from the view with id iknow; the field name's capital K does not appear in the id.
   */
  @NonNull
  public final TextView iKnow;

  @NonNull
  public final TextView title;

  private RecordTipFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView iKnow, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.iKnow = iKnow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_tip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // R.id.content is also looked up by other bindings with other view types. The search starts
      // at this rootView, so only this layout's views are matched.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iknow;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null.
      return new RecordTipFragmentBinding((RelativeLayout) rootView, content, iKnow, title);
    }
    // The numeric id is turned into its resource name so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

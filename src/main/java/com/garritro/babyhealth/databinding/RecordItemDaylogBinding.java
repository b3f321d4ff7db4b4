/*
 * Wraps the record_item_daylog layout, a LinearLayout root with one required BaseRelativeLayout
 * child, log_layout. Both inflate overloads pass the new root to bind, which either builds the
 * binding or throws an exception naming log_layout.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class RecordItemDaylogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseRelativeLayout logLayout;

  /**
   * Private; only bind calls it, and only after log_layout has been found.
   */
  private RecordItemDaylogBinding(@NonNull LinearLayout root,
      @NonNull BaseRelativeLayout logLayout) {
    this.root = root;
    this.logLayout = logLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so no layout params are generated for the root.
   */
  @NonNull
  public static RecordItemDaylogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only while attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static RecordItemDaylogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_daylog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemDaylogBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.log_layout;
      BaseRelativeLayout logLayout = ViewBindings.findChildViewById(rootView, id);
      if (logLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though log_layout was
      // found.
      return new RecordItemDaylogBinding((LinearLayout) rootView, logLayout);
    }
    // Here id can only be R.id.log_layout, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

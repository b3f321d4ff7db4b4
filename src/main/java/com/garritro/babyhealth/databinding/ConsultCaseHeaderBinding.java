/*
 * Inflates the consult_case_header layout and exposes its LinearLayout root with two children,
 * searchView and title. bind finds each child by ID and throws a NullPointerException naming the
 * first ID it cannot find. inflate always inflates unattached and then adds the view itself.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ConsultCaseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView title;

  private ConsultCaseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultCaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultCaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it explicitly
    // after inflating.
    View root = inflater.inflate(R.layout.consult_case_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultCaseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and the error message reports that ID.
    missingId: {
      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if the given view has another type.
      return new ConsultCaseHeaderBinding((LinearLayout) rootView, searchView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

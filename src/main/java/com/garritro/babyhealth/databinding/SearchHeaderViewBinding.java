/*
 * Holds typed references to three text views under a LinearLayout root for the search header
 * layout. inflate builds the tree and hands it to bind, which looks up month_switch,
 * search_type_name and switch_status in that order. bind throws on the first one missing.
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

/**
 * Views for {@link R.layout#search_header_view}
 */
public final class SearchHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthSwitch;

  @NonNull
  public final TextView searchTypeName;

  @NonNull
  public final TextView switchStatus;

  private SearchHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView monthSwitch,
      @NonNull TextView searchTypeName, @NonNull TextView switchStatus) {
    this.rootView = rootView;
    this.monthSwitch = monthSwitch;
    this.searchTypeName = searchTypeName;
    this.switchStatus = switchStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break carries the missing view's id out of the block.
    missingId: {
      id = R.id.month_switch;
      TextView monthSwitch = ViewBindings.findChildViewById(rootView, R.id.month_switch);
      if (monthSwitch == null) {
        break missingId;
      }

      id = R.id.search_type_name;
      TextView searchTypeName = ViewBindings.findChildViewById(rootView, R.id.search_type_name);
      if (searchTypeName == null) {
        break missingId;
      }

      id = R.id.switch_status;
      TextView switchStatus = ViewBindings.findChildViewById(rootView, R.id.switch_status);
      if (switchStatus == null) {
        break missingId;
      }

      // All three views were found, and the LinearLayout cast is the final check on the root.
      return new SearchHeaderViewBinding((LinearLayout) rootView, monthSwitch, searchTypeName,
          switchStatus);
    }
    // Example: if month_switch is found but search_type_name is not, the message ends with the
    // search_type_name resource name, and switch_status is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a BaseLinearLayout holding one required LinearLayout container.
 * Both inflate methods inflate the layout and route the result through bind. bind looks up that
 * container and throws with its resource name if it is absent; otherwise it casts the root and
 * builds the binding.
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
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class StationaryEntryViewBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final LinearLayout stationaryEntryContainer;

  private StationaryEntryViewBinding(@NonNull BaseLinearLayout rootView,
      @NonNull LinearLayout stationaryEntryContainer) {
    this.rootView = rootView;
    this.stationaryEntryContainer = stationaryEntryContainer;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationaryEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationaryEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own view; a given parent supplies layout params,
    // and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.stationary_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationaryEntryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id this exception can name is stationary_entry_container.
    missingId: {
      id = R.id.stationary_entry_container;
      LinearLayout stationaryEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (stationaryEntryContainer == null) {
        break missingId;
      }

      // The root must be a BaseLinearLayout, or this cast throws ClassCastException.
      return new StationaryEntryViewBinding((BaseLinearLayout) rootView, stationaryEntryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

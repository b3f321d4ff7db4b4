/*
 * Gives typed access to the views of the record_time_select_view layout. The inflate methods build
 * the tree and pass it to bind, which looks up coast_time, short_line and start_time below the
 * root and wraps the two time views in nested TextItemBinding objects. A missing view ends binding
 * with an exception naming its id.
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

public final class RecordTimeSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextItemBinding coastTime;

  @NonNull
  public final View shortLine;

  @NonNull
  public final TextItemBinding startTime;

  private RecordTimeSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextItemBinding coastTime, @NonNull View shortLine,
      @NonNull TextItemBinding startTime) {
    this.rootView = rootView;
    this.coastTime = coastTime;
    this.shortLine = shortLine;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so parent only supplies layout params for
    // the root. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.record_time_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTimeSelectViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.coast_time;
      View coastTime = ViewBindings.findChildViewById(rootView, id);
      if (coastTime == null) {
        break missingId;
      }
      TextItemBinding binding_coastTime = TextItemBinding.bind(coastTime);

      id = R.id.short_line;
      View shortLine = ViewBindings.findChildViewById(rootView, id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.start_time;
      View startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }
      TextItemBinding binding_startTime = TextItemBinding.bind(startTime);

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new RecordTimeSelectViewBinding((LinearLayout) rootView, binding_coastTime, shortLine,
          binding_startTime);
    }
    // Reached only by a break, with id still holding the id that failed. For example, if
    // coast_time is found but short_line is not, the message names short_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the timing_week_picker layout in a holder with typed references to its views. inflate
 * builds the view tree, optionally adds it to a parent and then calls bind. bind looks up left_ll,
 * main and right_ll among the root's descendants. The root LinearLayout itself is exposed twice,
 * through getRoot() and through container. If any looked-up child is absent, bind throws instead
 * of returning a partly filled binding.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CustomTextPicker;

/**
 * A view binding for {@code timing_week_picker}.
 */
public final class TimingWeekPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final CustomTextPicker main;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout rightLl;

  private TimingWeekPickerBinding(@NonNull LinearLayout root, @NonNull LinearLayout leftLl,
      @NonNull CustomTextPicker main, @NonNull LinearLayout container,
      @NonNull LinearLayout rightLl) {
    this.root = root;
    this.leftLl = leftLl;
    this.main = main;
    this.container = container;
    this.rightLl = rightLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimingWeekPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is returned detached and its XML layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingWeekPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout params;
    // the addView below does the attaching. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.timing_week_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingWeekPickerBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so after a break the error names the first missing
    // child; for example, if left_ll is found but main is not, the message names R.id.main.
    int id;
    missingId: {
      id = R.id.left_ll;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.main;
      CustomTextPicker main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // container is the root view itself rather than a looked-up child, so container and
      // getRoot() return the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new TimingWeekPickerBinding((LinearLayout) rootView, leftLl, main, container, rightLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the selectorview layout, a LinearLayout root with one SelectorView child, to a typed
 * object. inflate builds the views and passes the root to bind, which locates the child and throws
 * if it is absent.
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
import com.garritro.lib.ui.view.selector.SelectorView;

public final class SelectorviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.cycleWheelView2; the field name follows the view's type, not its id.
   */
  @NonNull
  public final SelectorView selectorView;

  private SelectorviewBinding(@NonNull LinearLayout rootView, @NonNull SelectorView selectorView) {
    this.rootView = rootView;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.selectorview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cycleWheelView2;
      SelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view given to bind is not a
      // LinearLayout.
      return new SelectorviewBinding((LinearLayout) rootView, selectorView);
    }
    // Only reached when the single lookup fails, so the message always names R.id.cycleWheelView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

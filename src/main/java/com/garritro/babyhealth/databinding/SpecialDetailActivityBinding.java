/*
 * Binds the special_detail_activity layout, a LinearLayout root with a FrameLayout child found by
 * special_fragment_layout. inflate builds the tree and bind resolves the frame into the holder, or
 * throws an exception naming the id when it is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class SpecialDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout specialFragmentLayout;

  private SpecialDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout specialFragmentLayout) {
    this.rootView = rootView;
    this.specialFragmentLayout = specialFragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root so bind receives it; attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.special_detail_activity, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.special_fragment_layout;
      // This is the same child id that SpecialActivityBinding looks up, so bind succeeds on any
      // LinearLayout root holding a FrameLayout with that id, whichever layout produced it.
      FrameLayout specialFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialFragmentLayout == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new SpecialDetailActivityBinding((LinearLayout) rootView, specialFragmentLayout);
    }
    // The resource name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

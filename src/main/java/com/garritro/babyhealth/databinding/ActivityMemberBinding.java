/*
 * Binds the activity_member layout, whose only required child is a FrameLayout container found
 * under the ID menbership_fragment_layout. inflate builds the tree and passes its root to bind,
 * which looks that child up and throws if it is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout membershipFragmentLayout;

  /**
   * Private, so an instance exists only after bind has found the container.
   */
  private ActivityMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout membershipFragmentLayout) {
    this.rootView = rootView;
    this.membershipFragmentLayout = membershipFragmentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookup uses the layout ID menbership_fragment_layout, not the field's spelling; this
      // line alone ties the two together.
      id = R.id.menbership_fragment_layout;
      FrameLayout membershipFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipFragmentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMemberBinding((RelativeLayout) rootView, membershipFragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a RelativeLayout and keeps a direct reference to its FrameLayout
 * child with ID body. Both inflate overloads end in bind, which can also be used on a view tree
 * that already exists. If the child cannot be found, bind throws instead of returning, so no
 * instance ever has a null body field.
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

public final class ActivityHealthConsultMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout body;

  /**
   * Private, so the only way to get an instance is through bind, after the lookup has succeeded.
   */
  private ActivityHealthConsultMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthConsultMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthConsultMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, and the parent here only supplies layout
    // parameters. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_health_consult_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthConsultMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityHealthConsultMainBinding((RelativeLayout) rootView, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

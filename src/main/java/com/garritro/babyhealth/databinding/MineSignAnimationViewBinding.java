/*
 * Binds the mine_sign_animation_view layout to an object that holds its RelativeLayout root and
 * two required TextViews. The inflate methods create the view tree and pass it to bind. bind finds
 * sign_finish_view and then sign_view by id, and throws with the first missing id's name instead
 * of returning a partly filled object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MineSignAnimationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView signFinishView;

  @NonNull
  public final TextView signView;

  private MineSignAnimationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView signFinishView, @NonNull TextView signView) {
    this.rootView = rootView;
    this.signFinishView = signFinishView;
    this.signView = signView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, because this layout's root is cast to that type in bind.
    return rootView;
  }

  @NonNull
  public static MineSignAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSignAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.mine_sign_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSignAnimationViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break reports the right one.
    missingId: {
      id = R.id.sign_finish_view;
      TextView signFinishView = ViewBindings.findChildViewById(rootView, id);
      if (signFinishView == null) {
        break missingId;
      }

      id = R.id.sign_view;
      TextView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // A root element that is not a RelativeLayout fails here with a ClassCastException.
      return new MineSignAnimationViewBinding((RelativeLayout) rootView, signFinishView, signView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

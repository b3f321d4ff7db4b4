/*
 * Binds the taboo_list_header layout, whose root is a LinearLayout, to its single required
 * RelativeLayout child place_view. inflate builds the tree and passes it to bind, which either
 * returns the holder or throws naming place_view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class TabooListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout placeView;

  private TabooListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout placeView) {
    this.rootView = rootView;
    this.placeView = placeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabooListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabooListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout, not the parent, as the view bind receives; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.taboo_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabooListHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // With one required child, this block breaks only when place_view is absent, so the exception
    // can name no other id.
    missingId: {
      id = R.id.place_view;
      RelativeLayout placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of returning a holder.
      return new TabooListHeaderBinding((LinearLayout) rootView, placeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the suggested_user_item layout, a LinearLayout root holding one SuggestedUserView, in a
 * typed holder. Both inflate overloads end in bind, which looks the child up by id and either
 * builds the holder or throws with the missing id's name.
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
import com.garritro.babyhealth.biz.home.widget.SuggestedUserView;

public final class SuggestedUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuggestedUserView itemView;

  private SuggestedUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull SuggestedUserView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params and attaching is
    // done by hand below; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.suggested_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the failure path can name the view that was absent.
      id = R.id.item_view;
      SuggestedUserView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new SuggestedUserItemBinding((LinearLayout) rootView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

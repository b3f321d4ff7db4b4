/*
 * Binds the introduce_item layout: a RelativeLayout root with one required image view, intro_bg,
 * reached through inflate or bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class IntroduceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView introBg;

  /**
   * Private, so the only way to get an instance is through bind, after intro_bg has been found.
   */
  private IntroduceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView introBg) {
    this.rootView = rootView;
    this.introBg = introBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroduceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroduceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout root as the returned view. Attaching happens below, and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.introduce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroduceItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing intro_bg.
    missingId: {
      id = R.id.intro_bg;
      ImageView introBg = ViewBindings.findChildViewById(rootView, id);
      if (introBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a RelativeLayout.
      return new IntroduceItemBinding((RelativeLayout) rootView, introBg);
    }
    // Builds the message from the resource name of intro_bg, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

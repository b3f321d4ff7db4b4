/*
 * Wraps a no_recipe_view layout, a LinearLayout holding an image, a solution text and a plain
 * text, so callers get typed references. inflate makes the tree and forwards its root to bind.
 * bind looks up the three children in the order image, solution, text, and the first missing one
 * ends the bind with a NullPointerException that carries its resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class NoRecipeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView solutionView;

  @NonNull
  public final TextView textView;

  private NoRecipeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView solutionView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.solutionView = solutionView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecipeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_recipe_view, parent, false);
    // When attachToParent is true, the parent must be non-null, because the view is added with
    // addView after a detached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecipeViewBinding bind(@NonNull View rootView) {
    int id;
    // Because the lookups run in a fixed order, when several children are absent only the first
    // missing one, following image, solution, text, is reported.
    missingId: {
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.solution;
      TextView solutionView = ViewBindings.findChildViewById(rootView, id);
      if (solutionView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NoRecipeViewBinding((LinearLayout) rootView, imageView, solutionView, textView);
    }
    // The resource name of the id left after the break goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

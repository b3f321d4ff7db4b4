/*
 * Gives typed access to the four TextViews of layout_recipe_header_guidance (title, content,
 * second and third), which sit under a BaseLinearLayout root. Callers either inflate the layout or
 * pass an existing tree to bind, which looks each TextView up once and builds a holder whose
 * fields never change. getRoot returns the BaseLinearLayout itself.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class LayoutRecipeHeaderGuidanceBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final TextView tvRecipeGuidanceContent;

  @NonNull
  public final TextView tvRecipeGuidanceSecond;

  @NonNull
  public final TextView tvRecipeGuidanceThird;

  @NonNull
  public final TextView tvRecipeGuidanceTitle;

  private LayoutRecipeHeaderGuidanceBinding(@NonNull BaseLinearLayout rootView,
      @NonNull TextView tvRecipeGuidanceContent, @NonNull TextView tvRecipeGuidanceSecond,
      @NonNull TextView tvRecipeGuidanceThird, @NonNull TextView tvRecipeGuidanceTitle) {
    this.rootView = rootView;
    this.tvRecipeGuidanceContent = tvRecipeGuidanceContent;
    this.tvRecipeGuidanceSecond = tvRecipeGuidanceSecond;
    this.tvRecipeGuidanceThird = tvRecipeGuidanceThird;
    this.tvRecipeGuidanceTitle = tvRecipeGuidanceTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecipeHeaderGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and is not attached, so
    // callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecipeHeaderGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the call returns the root
    // itself. The addView below attaches it instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recipe_header_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecipeHeaderGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order content, second, third, title, and the first null breaks
    // out with its id still held. So a tree missing both second and title reports only
    // tv_recipe_guidance_second.
    missingId: {
      id = R.id.tv_recipe_guidance_content;
      TextView tvRecipeGuidanceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeGuidanceContent == null) {
        break missingId;
      }

      id = R.id.tv_recipe_guidance_second;
      TextView tvRecipeGuidanceSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeGuidanceSecond == null) {
        break missingId;
      }

      id = R.id.tv_recipe_guidance_third;
      TextView tvRecipeGuidanceThird = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeGuidanceThird == null) {
        break missingId;
      }

      id = R.id.tv_recipe_guidance_title;
      TextView tvRecipeGuidanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeGuidanceTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BaseLinearLayout, the type getRoot exposes.
      return new LayoutRecipeHeaderGuidanceBinding((BaseLinearLayout) rootView,
          tvRecipeGuidanceContent, tvRecipeGuidanceSecond, tvRecipeGuidanceThird,
          tvRecipeGuidanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

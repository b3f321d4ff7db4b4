/*
 * Wraps food_like_level_view, whose root is itself a LikeLevelView. It exposes the cancel, save
 * and hint text views, the content layouts, and the other-area and skin-cover views. inflate
 * delegates to bind, which finds seven children by id in a fixed order. If one is missing, bind
 * throws an exception naming the first one it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.assistedfood.widget.LikeLevelView;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class FoodLikeLevelViewBinding implements ViewBinding {
  @NonNull
  private final LikeLevelView rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final BaseLinearLayout contentLayout;

  @NonNull
  public final LinearLayout foodContentLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final View otherAreaView;

  @NonNull
  public final LikeLevelView likeLevelView;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final View skinCoverView;

  /**
   * Only stores the references. bind has already checked that none of them is null.
   */
  private FoodLikeLevelViewBinding(@NonNull LikeLevelView rootView, @NonNull TextView cancelView,
      @NonNull BaseLinearLayout contentLayout, @NonNull LinearLayout foodContentLayout,
      @NonNull TextView hintView, @NonNull View otherAreaView, @NonNull LikeLevelView likeLevelView,
      @NonNull TextView saveView, @NonNull View skinCoverView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.contentLayout = contentLayout;
    this.foodContentLayout = foodContentLayout;
    this.hintView = hintView;
    this.otherAreaView = otherAreaView;
    this.likeLevelView = likeLevelView;
    this.saveView = saveView;
    this.skinCoverView = skinCoverView;
  }

  @Override
  @NonNull
  public LikeLevelView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodLikeLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLikeLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only so the root gets layout parameters, then adds the view by
    // hand. attachToParent = true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.food_like_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodLikeLevelViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks run in the order of the fields. If cancel_tv and save_tv are both missing, the
      // message names cancel_tv because it is tried first.
      id = R.id.cancel_tv;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.content_ll;
      BaseLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.food_content_ll;
      LinearLayout foodContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodContentLayout == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.other_area_view;
      View otherAreaView = ViewBindings.findChildViewById(rootView, id);
      if (otherAreaView == null) {
        break missingId;
      }

      // This view is not looked up by id. The root is used directly, so likeLevelView and
      // getRoot() return the same object. A root that is not a LikeLevelView throws
      // ClassCastException here.
      LikeLevelView likeLevelView = (LikeLevelView) rootView;

      id = R.id.save_tv;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.skin_cover_view;
      View skinCoverView = ViewBindings.findChildViewById(rootView, id);
      if (skinCoverView == null) {
        break missingId;
      }

      return new FoodLikeLevelViewBinding((LikeLevelView) rootView, cancelView, contentLayout,
          foodContentLayout, hintView, otherAreaView, likeLevelView, saveView, skinCoverView);
    }
    // id holds the last id that was tried, which is the missing one, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

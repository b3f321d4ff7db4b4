/*
 * Wraps the layout_add_food_like_level layout, which holds a TextView and an AcceptLevelSortView
 * under a RelativeLayout root. The inflate overloads and direct bind callers all reach bind, which
 * finds both children by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent.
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
import com.garritro.babyhealth.biz.assistedfood.widget.AcceptLevelSortView;

public final class LayoutAddFoodLikeLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createLikeLevelTv;

  @NonNull
  public final AcceptLevelSortView sortTv;

  private LayoutAddFoodLikeLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createLikeLevelTv, @NonNull AcceptLevelSortView sortTv) {
    this.rootView = rootView;
    this.createLikeLevelTv = createLikeLevelTv;
    this.sortTv = sortTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFoodLikeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFoodLikeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only provides layout params; the manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_food_like_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFoodLikeLevelBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // The lookups run in constructor order. If create_like_level_tv is missing, sort_tv is never
    // searched, and the error names create_like_level_tv even if sort_tv is absent too.
    missingId: {
      TextView createLikeLevelTv = ViewBindings.findChildViewById(rootView, R.id.create_like_level_tv);
      if (createLikeLevelTv == null) {
        id = R.id.create_like_level_tv;
        break missingId;
      }

      // findChildViewById returns a generic type, so the cast happens on this assignment. A view
      // of another class under sort_tv fails here with ClassCastException, not with the
      // missing-view error.
      AcceptLevelSortView sortTv = ViewBindings.findChildViewById(rootView, R.id.sort_tv);
      if (sortTv == null) {
        id = R.id.sort_tv;
        break missingId;
      }

      return new LayoutAddFoodLikeLevelBinding((RelativeLayout) rootView, createLikeLevelTv, sortTv
          );
    }
    // getResourceName turns the int id back into a "package:type/entry" string, so the message
    // ends with, for example, id/sort_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the baby_listen_recommend_grid layout: a RelativeLayout root holding a CompleteGridView,
 * exposed as grid. inflate inflates the layout detached, optionally adds it to a parent, then
 * calls bind, which throws if the grid is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class BabyListenRecommendGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The field is named grid, but bind looks it up by the ID baby_listen_grid.
   */
  @NonNull
  public final CompleteGridView grid;

  private BabyListenRecommendGridBinding(@NonNull RelativeLayout root,
      @NonNull CompleteGridView grid) {
    this.root = root;
    this.grid = grid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BabyListenRecommendGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenRecommendGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.baby_listen_recommend_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenRecommendGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baby_listen_grid;
      CompleteGridView grid = ViewBindings.findChildViewById(rootView, id);
      // A missing grid sends control to the exception, which names baby_listen_grid.
      if (grid == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new BabyListenRecommendGridBinding((RelativeLayout) rootView, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

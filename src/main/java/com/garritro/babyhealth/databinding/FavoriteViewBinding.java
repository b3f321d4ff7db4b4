/*
 * Wraps the favorite_view layout: a LinearLayout root, exposed both as root and as content, and a
 * BaseRefreshListView found by id. inflate creates the layout and delegates to bind. bind throws
 * NullPointerException naming pull_refresh_view when that child is absent.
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
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class FavoriteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  private FavoriteViewBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
      @NonNull BaseRefreshListView pullRefreshView) {
    this.root = root;
    this.content = content;
    this.pullRefreshView = pullRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FavoriteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content needs no lookup because it is the root view itself cast to LinearLayout. It cannot
      // be missing, but the root must be a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.pull_refresh_view;
      BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      return new FavoriteViewBinding((LinearLayout) rootView, content, pullRefreshView);
    }
    // Reached only after the single lookup fails, when id holds R.id.pull_refresh_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

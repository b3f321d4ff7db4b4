/*
 * Holds the views of consult_appraise_detail: a RelativeLayout root and one refreshable list.
 * Inflating and binding both go through bind, which requires that list and throws if it is absent.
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
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class ConsultAppraiseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  private ConsultAppraiseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseRefreshListView pullRefreshView) {
    this.rootView = rootView;
    this.pullRefreshView = pullRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultAppraiseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultAppraiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives correct layout params; attaching happens below only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.consult_appraise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultAppraiseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is appraise_pull_refresh_view even though the field is named
      // pullRefreshView; renaming either side alone breaks this lookup.
      id = R.id.appraise_pull_refresh_view;
      BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ConsultAppraiseDetailBinding((RelativeLayout) rootView, pullRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

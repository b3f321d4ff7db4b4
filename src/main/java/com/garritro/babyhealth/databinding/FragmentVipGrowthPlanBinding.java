/*
 * Gives typed access to a layout whose LinearLayout root contains a required
 * PullToRefreshListView. Inflation always routes through bind, which resolves the list by ID and
 * throws a NullPointerException naming the missing resource when it cannot be found.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class FragmentVipGrowthPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pullRefreshView;

  private FragmentVipGrowthPlanBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pullRefreshView) {
    this.rootView = rootView;
    this.pullRefreshView = pullRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching, if requested, happens below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_vip_growth_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipGrowthPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned before the lookup so the error path after the block can name exactly
      // which view was missing.
      id = R.id.pull_refresh_view;
      PullToRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      return new FragmentVipGrowthPlanBinding((LinearLayout) rootView, pullRefreshView);
    }
    // Reached only through the break; the resource name has the package:id/pull_refresh_view form,
    // which points the message at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the day_record layout, rooted at a FrameLayout, to its AddGrowGuideView and
 * BaseRefreshListView children. bind requires both and reports the first missing id through a
 * NullPointerException.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.AddGrowGuideView;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class DayRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddGrowGuideView addGrowGuide;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  private DayRecordBinding(@NonNull FrameLayout rootView, @NonNull AddGrowGuideView addGrowGuide,
      @NonNull BaseRefreshListView pullRefreshView) {
    this.rootView = rootView;
    this.addGrowGuide = addGrowGuide;
    this.pullRefreshView = pullRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added only when asked, so the parent serves just
    // for layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.day_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayRecordBinding bind(@NonNull View rootView) {
    int id;
    // add_grow_guide is looked up first, so if both views are missing the message names that one.
    missingId: {
      id = R.id.add_grow_guide;
      AddGrowGuideView addGrowGuide = ViewBindings.findChildViewById(rootView, id);
      if (addGrowGuide == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new DayRecordBinding((FrameLayout) rootView, addGrowGuide, pullRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View-binding holder for fragment_base_pager_center_tab, a LinearLayout root holding a
 * BaseViewPager, a PagerCenterTabStrip and two plain views for the strip's center background and
 * indicator. bind fills rootAlias with the root itself and then resolves the four children by id
 * in that order. rootAlias and getRoot() therefore return the same LinearLayout, and the first
 * child not found ends bind with a NullPointerException naming its id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerCenterTabStrip;

public final class FragmentBasePagerCenterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final BaseViewPager pager;

  @NonNull
  public final PagerCenterTabStrip tabStrip;

  @NonNull
  public final View centerBg;

  @NonNull
  public final View indicator;

  private FragmentBasePagerCenterTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAlias, @NonNull BaseViewPager pager,
      @NonNull PagerCenterTabStrip tabStrip, @NonNull View centerBg, @NonNull View indicator) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.pager = pager;
    this.tabStrip = tabStrip;
    this.centerBg = centerBg;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePagerCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePagerCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually, so the return value is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_base_pager_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePagerCenterTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so the wrong root type throws ClassCastException instead
      // of the missing-view exception.
      LinearLayout rootAlias = (LinearLayout) rootView;

      // The lookup order decides which id the error names: if both the pager and the indicator are
      // missing, only base_pager_center_tab_pager is reported.
      id = R.id.base_pager_center_tab_pager;
      BaseViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.base_pager_center_tab_strip;
      PagerCenterTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      // centerBg and indicator are typed as plain View, so any view class with these ids passes.
      id = R.id.base_pager_center_tab_strip_center_bg;
      View centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.base_pager_center_tab_strip_indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor, so both the rootView and rootAlias
      // fields hold the same instance.
      return new FragmentBasePagerCenterTabBinding((LinearLayout) rootView, rootAlias, pager,
          tabStrip, centerBg, indicator);
    }
    // Only reached through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

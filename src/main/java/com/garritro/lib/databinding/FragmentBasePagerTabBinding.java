/*
 * View-binding holder for fragment_base_pager_tab, a LinearLayout root holding a back button, a
 * PagerSlidingTabStrip, a BaseViewPager and a right button. bind looks up the four children by id
 * and reuses the root itself as containerLayout. containerLayout and getRoot() are the same
 * object. If a lookup fails, bind throws a NullPointerException naming the first missing id;
 * inflate inflates unattached and then adds the root to the parent by hand.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class FragmentBasePagerTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final PagerSlidingTabStrip tabIndicator;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final BaseViewPager pager;

  @NonNull
  public final Button rightButton;

  private FragmentBasePagerTabBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull PagerSlidingTabStrip tabIndicator, @NonNull LinearLayout containerLayout,
      @NonNull BaseViewPager pager, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabIndicator = tabIndicator;
    this.containerLayout = containerLayout;
    this.pager = pager;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own LinearLayout; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_base_pager_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePagerTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      // The lookup order decides which id the error names: if both buttons are missing, only
      // base_pager_tab_back is reported.
      id = R.id.base_pager_tab_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.base_pager_tab_indicator;
      PagerSlidingTabStrip tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // containerLayout is the root cast, placed between lookups, so a root that is not a
      // LinearLayout throws ClassCastException only after the back button and tab indicator were
      // found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.base_pager_tab_pager;
      BaseViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.base_pager_tab_right;
      // The right button is looked up last, so it is checked only when the other three views
      // exist.
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // containerLayout and rootView are the same instance, passed twice.
      return new FragmentBasePagerTabBinding((LinearLayout) rootView, backButton, tabIndicator,
          containerLayout, pager, rightButton);
    }
    // For example, a layout without the pager yields a message ending in the resource name of
    // base_pager_tab_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a tab strip and a view pager from activity_assist_food_pre under a LinearLayout root. bind
 * looks up the tab first and the pager second, and returns a binding only when both are found.
 * Otherwise it throws NullPointerException naming the first missing id.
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
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class ActivityAssistFoodPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Both fields use classes from the shared UI library, so the layout must declare those classes,
   * or subclasses, for these ids, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PagerSlidingTabStrip assistFoodTab;

  @NonNull
  public final BaseViewPager assistFoodVp;

  private ActivityAssistFoodPreBinding(@NonNull LinearLayout root,
      @NonNull PagerSlidingTabStrip assistFoodTab, @NonNull BaseViewPager assistFoodVp) {
    this.root = root;
    this.assistFoodTab = assistFoodTab;
    this.assistFoodVp = assistFoodVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAssistFoodPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistFoodPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assist_food_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistFoodPreBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // Leaving by break keeps the failed id in id for the error message.
    missingId: {
      id = R.id.assist_food_tab;
      PagerSlidingTabStrip assistFoodTab = ViewBindings.findChildViewById(rootView, id);
      if (assistFoodTab == null) {
        break missingId;
      }

      id = R.id.assist_food_vp;
      BaseViewPager assistFoodVp = ViewBindings.findChildViewById(rootView, id);
      if (assistFoodVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new ActivityAssistFoodPreBinding((LinearLayout) rootView, assistFoodTab, assistFoodVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the assisted-food tab layout, a RelativeLayout root holding a month text view, a
 * BaseRefreshListView and a RelativeLayout month bar. inflate inflates detached, optionally
 * attaches, and calls bind. bind finds each of the three children by id and either returns a
 * filled holder or throws with the name of the first missing id.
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
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class FragmentAssistedFoodTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView monthInfo;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  @NonNull
  public final RelativeLayout topMonthView;

  private FragmentAssistedFoodTabBinding(@NonNull RelativeLayout root,
      @NonNull TextView monthInfo, @NonNull BaseRefreshListView pullRefreshView,
      @NonNull RelativeLayout topMonthView) {
    this.root = root;
    this.monthInfo = monthInfo;
    this.pullRefreshView = pullRefreshView;
    this.topMonthView = topMonthView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAssistedFoodTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistedFoodTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the view returned is the layout root; adding it to the
    // parent is a separate step. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_assisted_food_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistedFoodTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // These ids carry no layout prefix, so the lookup finds whichever child of this root carries
    // them; the first one not found ends the block with id left on it.
    missingId: {
      id = R.id.month_info_text;
      TextView monthInfo = ViewBindings.findChildViewById(rootView, id);
      if (monthInfo == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // a BaseRefreshListView raises ClassCastException on this assignment instead of a null.
      BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.top_month_view;
      RelativeLayout topMonthView = ViewBindings.findChildViewById(rootView, id);
      if (topMonthView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentAssistedFoodTabBinding((RelativeLayout) rootView, monthInfo,
          pullRefreshView, topMonthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

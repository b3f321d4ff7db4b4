/*
 * Holds typed references to the child views of the record_item_base layout, so callers do not have
 * to look them up again. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds each of the ten required children by id and throws if any is absent; otherwise it
 * passes the root and all ten children to the private constructor. The instance keeps those
 * references for its lifetime, and getRoot returns the layout's top-level RelativeLayout.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.fragment.SimpleCircleProgressBar;
import com.garritro.lib.ui.view.BaseTextView;

public final class RecordItemBaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categorySubTitle;

  @NonNull
  public final RelativeLayout categoryView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final BaseTextView more;

  @NonNull
  public final LinearLayout moreInfoView;

  @NonNull
  public final TextView morePrefix;

  @NonNull
  public final SimpleCircleProgressBar progressBar;

  @NonNull
  public final TextView recordItemWeightTip;

  @NonNull
  public final View smallLeftTagView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private RecordItemBaseBinding(@NonNull RelativeLayout root, @NonNull TextView categoryName,
      @NonNull TextView categorySubTitle, @NonNull RelativeLayout categoryView,
      @NonNull ImageView indicator, @NonNull BaseTextView more, @NonNull LinearLayout moreInfoView,
      @NonNull TextView morePrefix, @NonNull SimpleCircleProgressBar progressBar,
      @NonNull TextView recordItemWeightTip, @NonNull View smallLeftTagView) {
    this.root = root;
    this.categoryName = categoryName;
    this.categorySubTitle = categorySubTitle;
    this.categoryView = categoryView;
    this.indicator = indicator;
    this.more = more;
    this.moreInfoView = moreInfoView;
    this.morePrefix = morePrefix;
    this.progressBar = progressBar;
    this.recordItemWeightTip = recordItemWeightTip;
    this.smallLeftTagView = smallLeftTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params
   * until the view is added somewhere.
   */
  @NonNull
  public static RecordItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static RecordItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it still supplies the root's layout
    // params. The inflater then returns the layout root itself rather than the parent, and
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.record_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view whose tree was built from record_item_base. ViewBindings.findChildViewById
   * searches below rootView for each id.
   */
  @NonNull
  public static RecordItemBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_sub_title;
      TextView categorySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySubTitle == null) {
        break missingId;
      }

      id = R.id.category_view;
      RelativeLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.more;
      BaseTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_info_view;
      LinearLayout moreInfoView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoView == null) {
        break missingId;
      }

      id = R.id.more_prefix;
      TextView morePrefix = ViewBindings.findChildViewById(rootView, id);
      if (morePrefix == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SimpleCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_item_weight_tip;
      TextView recordItemWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (recordItemWeightTip == null) {
        break missingId;
      }

      id = R.id.small_left_tag_view;
      View smallLeftTagView = ViewBindings.findChildViewById(rootView, id);
      if (smallLeftTagView == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException only once all ten children have been found.
      return new RecordItemBaseBinding((RelativeLayout) rootView, categoryName, categorySubTitle,
          categoryView, indicator, more, moreInfoView, morePrefix, progressBar, recordItemWeightTip,
          smallLeftTagView);
    }
    // Reached only through a break, with id still holding the first absent view. For example, if
    // category_name is found but category_sub_title is not, getResourceName gives a name ending in
    // id/category_sub_title, and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

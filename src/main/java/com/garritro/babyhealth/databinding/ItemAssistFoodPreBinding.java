/*
 * Binds one row of the assist-food layout: name, description, hint, grade and purchase-status
 * views under a LinearLayout root, exposed as final public fields. The inflate overloads create
 * the row from item_assist_food_pre and forward it to bind. bind can also take a row that was
 * inflated elsewhere. It resolves all ten children in a fixed order and returns an instance only
 * when each one exists; otherwise it throws before any object is built.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ItemAssistFoodPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyStoreTv;

  @NonNull
  public final LinearLayout buyStatusLl;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout gradeLl;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView notRequiredTv;

  @NonNull
  public final View topLineView;

  /**
   * Takes views that bind has already checked; nothing here checks them again, so this path must
   * stay private.
   */
  private ItemAssistFoodPreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyStoreTv, @NonNull LinearLayout buyStatusLl, @NonNull TextView buyTv,
      @NonNull TextView descTv, @NonNull LinearLayout gradeLl, @NonNull TextView gradeTv,
      @NonNull TextView hintTv, @NonNull TextView nameTv, @NonNull TextView notRequiredTv,
      @NonNull View topLineView) {
    this.rootView = rootView;
    this.alreadyStoreTv = alreadyStoreTv;
    this.buyStatusLl = buyStatusLl;
    this.buyTv = buyTv;
    this.descTv = descTv;
    this.gradeLl = gradeLl;
    this.gradeTv = gradeTv;
    this.hintTv = hintTv;
    this.nameTv = nameTv;
    this.notRequiredTv = notRequiredTv;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistFoodPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached row; the caller must add getRoot() to a container later
    // if the row should appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistFoodPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand, instead of through the inflater, keeps root pointing at the inflated row.
    // With the inflater's own attach flag it would return parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_assist_food_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistFoodPreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Worked case: if already_store_tv through hint_tv resolve but name_tv does not, the break
    // leaves id at R.id.name_tv. The exception text is then "Missing required view with ID: "
    // followed by that ID's resource name, in the package:id/name_tv form.
    missingId: {
      id = R.id.already_store_tv;
      TextView alreadyStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyStoreTv == null) {
        break missingId;
      }

      id = R.id.buy_status_ll;
      LinearLayout buyStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (buyStatusLl == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.grade_ll;
      LinearLayout gradeLl = ViewBindings.findChildViewById(rootView, id);
      if (gradeLl == null) {
        break missingId;
      }

      id = R.id.grade_tv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.not_required_tv;
      TextView notRequiredTv = ViewBindings.findChildViewById(rootView, id);
      if (notRequiredTv == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      return new ItemAssistFoodPreBinding((LinearLayout) rootView, alreadyStoreTv, buyStatusLl,
          buyTv, descTv, gradeLl, gradeTv, hintTv, nameTv, notRequiredTv, topLineView);
    }
    // This line runs only after a break, so id is always one of the ten R.id values assigned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

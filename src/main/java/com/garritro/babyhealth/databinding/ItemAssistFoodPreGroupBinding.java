/*
 * Binds a grouped section of the assist-food list: a category header made of a LinearLayout and
 * its TextView, a CompleteListView for the entries, and a divider line. inflate creates the
 * section from item_assist_food_pre_group and passes it to bind. bind finds each of the four
 * children and builds the instance only when all are present. getRoot returns the LinearLayout
 * that wraps the section.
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
import com.garritro.lib.ui.view.CompleteListView;

public final class ItemAssistFoodPreGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryNameLl;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final CompleteListView contentLv;

  @NonNull
  public final View groupLine;

  /**
   * Reached only from bind, after all four lookups succeed.
   */
  private ItemAssistFoodPreGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryNameLl, @NonNull TextView categoryNameTv,
      @NonNull CompleteListView contentLv, @NonNull View groupLine) {
    this.rootView = rootView;
    this.categoryNameLl = categoryNameLl;
    this.categoryNameTv = categoryNameTv;
    this.contentLv = contentLv;
    this.groupLine = groupLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistFoodPreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistFoodPreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated section itself, never parent, because the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.item_assist_food_pre_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistFoodPreGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order matches the constructor's argument order, and the first null ends the block
    // with id naming that child. For example, a layout lacking content_lv fails with id equal to
    // R.id.content_lv after the two header views are found.
    missingId: {
      id = R.id.category_name_ll;
      LinearLayout categoryNameLl = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameLl == null) {
        break missingId;
      }

      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.content_lv;
      CompleteListView contentLv = ViewBindings.findChildViewById(rootView, id);
      if (contentLv == null) {
        break missingId;
      }

      id = R.id.group_line;
      View groupLine = ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
        break missingId;
      }

      return new ItemAssistFoodPreGroupBinding((LinearLayout) rootView, categoryNameLl,
          categoryNameTv, contentLv, groupLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

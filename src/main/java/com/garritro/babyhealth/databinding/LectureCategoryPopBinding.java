/*
 * Binds the lecture category pop-up layout, whose root is a RelativeLayout holding two category
 * text views, an expand/fold image and a tags container. Both inflate overloads inflate
 * lecture_category_pop and pass the result to bind, and bind can also wrap an existing view. bind
 * looks up all four children in order and throws a NullPointerException naming the first missing
 * id, so a constructed instance never holds a null field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class LectureCategoryPopBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final BaseTextView categoryAll;

  @NonNull
  public final BaseTextView categoryPurchased;

  @NonNull
  public final ImageView expandFold;

  /**
   * This container sits under the root and is a different view from rootLayout, even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout tagsView;

  private LectureCategoryPopBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BaseTextView categoryAll, @NonNull BaseTextView categoryPurchased,
      @NonNull ImageView expandFold, @NonNull RelativeLayout tagsView) {
    this.rootLayout = rootLayout;
    this.categoryAll = categoryAll;
    this.categoryPurchased = categoryPurchased;
    this.expandFold = expandFold;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LectureCategoryPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureCategoryPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the new view instead of parent, while parent still
    // supplies layout params. Attachment is done by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lecture_category_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureCategoryPopBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports the failing child. For example, if
    // category_all and category_purchased exist but expand_fold does not, the message names
    // expand_fold and tags_view is never looked up.
    missingId: {
      id = R.id.category_all;
      BaseTextView categoryAll = ViewBindings.findChildViewById(rootView, id);
      if (categoryAll == null) {
        break missingId;
      }

      id = R.id.category_purchased;
      BaseTextView categoryPurchased = ViewBindings.findChildViewById(rootView, id);
      if (categoryPurchased == null) {
        break missingId;
      }

      id = R.id.expand_fold;
      ImageView expandFold = ViewBindings.findChildViewById(rootView, id);
      if (expandFold == null) {
        break missingId;
      }

      id = R.id.tags_view;
      RelativeLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new LectureCategoryPopBinding((RelativeLayout) rootView, categoryAll,
          categoryPurchased, expandFold, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

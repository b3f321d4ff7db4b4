/*
 * Binds the home_knowledge_no_border_item_view layout, a LinearLayout root with a description, an
 * image and a title view, to typed final fields. Both inflate overloads inflate the layout and
 * then hand the root to bind. bind finds the three children by id in a fixed order, or throws a
 * NullPointerException naming the first one it could not find.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HomeKnowledgeNoBorderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView descView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final BaseTextView titleView;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private HomeKnowledgeNoBorderItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView descView, @NonNull RoundCornerImageView imageView,
      @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.descView = descView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKnowledgeNoBorderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeKnowledgeNoBorderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // before the optional addView. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_knowledge_no_border_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeKnowledgeNoBorderItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null result from any lookup leaves id set to that view and jumps past the return. If
    // desc_view is missing, neither image_view nor title_view is looked up, and the message names
    // desc_view.
    missingId: {
      id = R.id.desc_view;
      BaseTextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new HomeKnowledgeNoBorderItemViewBinding((LinearLayout) rootView, descView, imageView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dy_selection_item_view layout, whose LinearLayout root is exposed twice: through
 * getRoot() and through the layout field. bind fills the other four fields by id lookups below the
 * root: bottom line, extra text, rounded image and title tag view. It throws, naming the first id
 * it cannot find. Both inflate overloads end in bind.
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
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextEndEndTagView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DySelectionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final DyTextView extView;

  @NonNull
  public final DyRoundCornerImageView imageView;

  @NonNull
  public final DyTextEndEndTagView titleView;

  private DySelectionItemViewBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull View bottomLine, @NonNull DyTextView extView,
      @NonNull DyRoundCornerImageView imageView, @NonNull DyTextEndEndTagView titleView) {
    this.root = root;
    this.layout = layout;
    this.bottomLine = bottomLine;
    this.extView = extView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DySelectionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DySelectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens through addView,
    // which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dy_selection_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DySelectionItemViewBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, named in the exception when it is missing.
    int id;
    missingId: {
      // The root itself serves as layout, so no lookup is needed. If the root is not a
      // LinearLayout, this cast throws ClassCastException before any id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // The small_ ids are searched in this order. If small_ext_view is missing, for example, id
      // is left at that value and the exception names it, while small_image_view and
      // small_title_view go unchecked.
      id = R.id.small_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.small_ext_view;
      DyTextView extView = ViewBindings.findChildViewById(rootView, id);
      if (extView == null) {
        break missingId;
      }

      id = R.id.small_image_view;
      DyRoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.small_title_view;
      DyTextEndEndTagView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // root and layout receive the same object.
      return new DySelectionItemViewBinding((LinearLayout) rootView, layout, bottomLine, extView,
          imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

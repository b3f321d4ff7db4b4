/*
 * Gives typed access to the dy_link_view layout: a LinearLayout root holding an icon, a title view
 * of the end-tag text type and a bottom line. Both inflate overloads end in bind. bind resolves
 * the three children by id in a fixed order and either returns the holder or throws a
 * NullPointerException naming the first missing id.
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
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextEndEndTagView;

public final class DyLinkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DyImageView iconView;

  /**
   * Typed as DyTextEndEndTagView, so callers get that widget's own methods without a cast.
   */
  @NonNull
  public final DyTextEndEndTagView titleView;

  @NonNull
  public final View bottomLine;

  private DyLinkViewBinding(@NonNull LinearLayout rootView, @NonNull DyImageView iconView,
      @NonNull DyTextEndEndTagView titleView, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attachment, when requested, happens on the next
    // lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.dy_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyLinkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run icon, then title, then bottom line. If both the title and the line are absent,
    // the exception names only R.id.dy_link_title_view, because the block stops at the first miss.
    missingId: {
      id = R.id.dy_link_icon;
      DyImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.dy_link_title_view;
      DyTextEndEndTagView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.link_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new DyLinkViewBinding((LinearLayout) rootView, iconView, titleView, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

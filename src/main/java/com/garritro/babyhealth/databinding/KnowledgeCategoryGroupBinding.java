/*
 * Wraps a group row of a knowledge category list: a LinearLayout root with top and bottom lines,
 * an indicator image, and two BaseTextView labels found under the ids title and time. inflate
 * builds the view tree and calls bind. bind resolves the five children in a fixed order and throws
 * NullPointerException naming the first missing id, and the constructor only keeps the results.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class KnowledgeCategoryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final BaseTextView timeView;

  @NonNull
  public final BaseTextView titleView;

  @NonNull
  public final View topLine;

  private KnowledgeCategoryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView indicator, @NonNull BaseTextView timeView,
      @NonNull BaseTextView titleView, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.indicator = indicator;
    this.timeView = timeView;
    this.titleView = titleView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.knowledge_category_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeCategoryGroupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Children are checked in the order bottom_line, indicator, time, title, top_line, so an error
    // names the earliest missing one in that order.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The time id fills timeView, and the title id below fills titleView.
      id = R.id.time;
      BaseTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new KnowledgeCategoryGroupBinding((LinearLayout) rootView, bottomLine, indicator,
          timeView, titleView, topLine);
    }
    // The failing id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

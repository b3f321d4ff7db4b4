/*
 * Provides typed handles for a discussion row from new_discuss_item: count, date, month and title
 * texts, a divider view and an indicator image. bind checks the six ids in declaration order and
 * reports the first missing one by resource name. inflate always routes through bind, so an
 * inflated row yields either all six views or an exception.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class NewDiscussItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  /**
   * Typed as View, so the divider can be any widget class in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView title;

  private NewDiscussItemBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView date, @NonNull View divider, @NonNull ImageView indicator,
      @NonNull TextView month, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.divider = divider;
    this.indicator = indicator;
    this.month = month;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDiscussItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDiscussItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent must be non-null whenever it is
    // true.
    View root = inflater.inflate(R.layout.new_discuss_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDiscussItemBinding bind(@NonNull View rootView) {
    int id;
    // On success the block returns directly, so the code after it runs only after a break. At that
    // point id holds the failing lookup, for example R.id.month when count, date, divider and
    // indicator were found but month was not.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root needs a LinearLayout; any other type throws ClassCastException.
      return new NewDiscussItemBinding((LinearLayout) rootView, count, date, divider, indicator,
          month, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

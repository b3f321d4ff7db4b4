/*
 * Binds the pay item layout's RelativeLayout root and four children in final fields: a name text,
 * a content text, an indicator image and a line view. inflate creates the layout and passes its
 * root to bind. bind checks the children in the order content, indicator, line, name and throws a
 * NullPointerException naming the first missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class PayItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  private PayItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView indicatorImage, @NonNull View lineView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.indicatorImage = indicatorImage;
    this.lineView = lineView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-typed LayoutParams; addView does the
    // attaching, and it fails on a null parent.
    View root = inflater.inflate(R.layout.pay_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content;
      // Each lookup is assigned to its declared type, so a view of another class with this id
      // throws ClassCastException instead of returning null.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so a view of any class with this id passes.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new PayItemViewBinding((RelativeLayout) rootView, contentText, indicatorImage, lineView,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

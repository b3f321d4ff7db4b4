/*
 * Binds the baby_change_item layout: a LinearLayout root with a content TextView, date and week
 * BaseTextViews and an ImageView. inflate creates the view tree and hands it to bind. bind checks
 * the four ids in a fixed order and either builds the binding or throws for the first id it could
 * not find.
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
import com.garritro.lib.ui.view.BaseTextView;

public final class BabyChangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final BaseTextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BaseTextView week;

  private BabyChangeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull BaseTextView date, @NonNull ImageView image, @NonNull BaseTextView week) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.image = image;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.baby_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyChangeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content, date, image, week; id always holds the one last tried, so a break
    // reports that one.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      // The found view is cast to the declared BaseTextView; a view with this id of another type
      // throws ClassCastException.
      BaseTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.week;
      BaseTextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root is cast to LinearLayout without a
      // check.
      return new BabyChangeItemBinding((LinearLayout) rootView, content, date, image, week);
    }
    // Example: with image and week both absent, the check stops at image, so only image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the week_baby_change_item layout, whose root is a RelativeLayout, to three BaseTextViews
 * (content, date, week), the container contentLayout, and the ImageViews image and today. Either
 * inflate overload hands the new tree to bind. bind checks the six ids in order and constructs the
 * binding only when all are found, so the public fields are always non-null. The instance holds no
 * mutable state.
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

public final class WeekBabyChangeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView content;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BaseTextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView today;

  @NonNull
  public final BaseTextView week;

  /**
   * Private; bind is the only caller and passes views it has checked for null, in the same order
   * it looks them up.
   */
  private WeekBabyChangeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView content, @NonNull RelativeLayout contentLayout,
      @NonNull BaseTextView date, @NonNull ImageView image, @NonNull ImageView today,
      @NonNull BaseTextView week) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.date = date;
    this.image = image;
    this.today = today;
    this.week = week;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers avoid a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBabyChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekBabyChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so the returned view is this layout's root and not parent. When
    // parent is null, the root's layout_ attributes are not kept.
    View root = inflater.inflate(R.layout.week_baby_change_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekBabyChangeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Field names drop the week_baby_chage_item_ prefix that the ids share. Error messages use
      // the full id name, for example one ending in id/week_baby_chage_item_content when content
      // is missing.
      id = R.id.week_baby_chage_item_content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.week_baby_chage_item_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.week_baby_chage_item_date;
      BaseTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // If both image and today are missing, image is reported, because it is checked fourth and
      // today fifth.
      id = R.id.week_baby_chage_item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.week_baby_chage_item_today;
      ImageView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.week_baby_chage_item_week;
      BaseTextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException here, after all six
      // children were found.
      return new WeekBabyChangeItemBinding((RelativeLayout) rootView, content, contentLayout, date,
          image, today, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

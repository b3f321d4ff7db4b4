/*
 * Binds R.layout.prenatal_weight_item, a LinearLayout root, to nineteen typed child fields. These
 * include the record_main_item_ views, date and week_day texts, and several plain View spacers and
 * lines. Both inflate overloads pass through bind. bind looks up each child once in alphabetical
 * id order and either builds the binding through the private constructor or throws an exception
 * naming the first id it could not find. The binding stores only these references; all state lives
 * in the views themselves.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class PrenatalWeightItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the other fields are descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_view matches and its lookup can fail only
   * by absence.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Bound to id date.
   */
  @NonNull
  public final TextView date;

  /**
   * Plain View, like last_view_padding and line_content_view. Code that needs a more specific type
   * must cast it itself.
   */
  @NonNull
  public final View firstPadding;

  /**
   * A RelativeLayout with id item_view, bound like any other child.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final View lastViewPadding;

  @NonNull
  public final View lineContentView;

  /**
   * Typed as BaseTextView. A view of a different class at record_main_item_abdomen throws
   * ClassCastException during bind.
   */
  @NonNull
  public final BaseTextView recordMainItemAbdomen;

  @NonNull
  public final LinearLayout recordMainItemContentLayout;

  @NonNull
  public final ImageView recordMainItemImage;

  /**
   * Also a BaseTextView, although its neighbour record_main_item_image is an ImageView. Each
   * field's type must match the class used in the layout for its id.
   */
  @NonNull
  public final BaseTextView recordMainItemImageCount;

  @NonNull
  public final LinearLayout recordMainItemImageLayout;

  @NonNull
  public final BaseTextView recordMainItemNote;

  @NonNull
  public final LinearLayout recordMainItemPgrowLayout;

  /**
   * Separate from recordMainItemPgrowLayout. Both LinearLayouts are required, so missing either
   * one makes bind throw.
   */
  @NonNull
  public final LinearLayout recordMainItemPgrowLayoutBottom;

  /**
   * A plain TextView, unlike the BaseTextView fields around it.
   */
  @NonNull
  public final TextView recordMainItemTime;

  @NonNull
  public final BaseTextView recordMainItemWeight;

  @NonNull
  public final LinearLayout topView;

  /**
   * Last in lookup order, so it is reported only when every other child was found.
   */
  @NonNull
  public final TextView weekDay;

  /**
   * Private, so every instance comes from bind with all nineteen views already checked for null.
   * The parameter order must stay in step with the argument list of the single call in bind.
   */
  private PrenatalWeightItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView date, @NonNull View firstPadding,
      @NonNull RelativeLayout itemView, @NonNull View lastViewPadding,
      @NonNull View lineContentView, @NonNull BaseTextView recordMainItemAbdomen,
      @NonNull LinearLayout recordMainItemContentLayout, @NonNull ImageView recordMainItemImage,
      @NonNull BaseTextView recordMainItemImageCount,
      @NonNull LinearLayout recordMainItemImageLayout, @NonNull BaseTextView recordMainItemNote,
      @NonNull LinearLayout recordMainItemPgrowLayout,
      @NonNull LinearLayout recordMainItemPgrowLayoutBottom, @NonNull TextView recordMainItemTime,
      @NonNull BaseTextView recordMainItemWeight, @NonNull LinearLayout topView,
      @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.contentLayout = contentLayout;
    this.date = date;
    this.firstPadding = firstPadding;
    this.itemView = itemView;
    this.lastViewPadding = lastViewPadding;
    this.lineContentView = lineContentView;
    this.recordMainItemAbdomen = recordMainItemAbdomen;
    this.recordMainItemContentLayout = recordMainItemContentLayout;
    this.recordMainItemImage = recordMainItemImage;
    this.recordMainItemImageCount = recordMainItemImageCount;
    this.recordMainItemImageLayout = recordMainItemImageLayout;
    this.recordMainItemNote = recordMainItemNote;
    this.recordMainItemPgrowLayout = recordMainItemPgrowLayout;
    this.recordMainItemPgrowLayoutBottom = recordMainItemPgrowLayoutBottom;
    this.recordMainItemTime = recordMainItemTime;
    this.recordMainItemWeight = recordMainItemWeight;
    this.topView = topView;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalWeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalWeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item's own root. The parent, if any,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.prenatal_weight_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root becomes the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalWeightItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break exits this labeled block past the return. id then names the lookup that just failed.
    missingId: {
      // Lookups run in alphabetical order of id name. If both date and week_day are missing, the
      // message names date.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.first_padding;
      View firstPadding = ViewBindings.findChildViewById(rootView, id);
      if (firstPadding == null) {
        break missingId;
      }

      id = R.id.item_view;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.last_view_padding;
      View lastViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (lastViewPadding == null) {
        break missingId;
      }

      id = R.id.line_content_view;
      View lineContentView = ViewBindings.findChildViewById(rootView, id);
      if (lineContentView == null) {
        break missingId;
      }

      id = R.id.record_main_item_abdomen;
      // The cast to BaseTextView happens at this assignment, so a wrong view class fails with
      // ClassCastException here, not at the null check.
      BaseTextView recordMainItemAbdomen = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemAbdomen == null) {
        break missingId;
      }

      id = R.id.record_main_item_content_layout;
      LinearLayout recordMainItemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemContentLayout == null) {
        break missingId;
      }

      id = R.id.record_main_item_image;
      ImageView recordMainItemImage = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemImage == null) {
        break missingId;
      }

      id = R.id.record_main_item_image_count;
      BaseTextView recordMainItemImageCount = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemImageCount == null) {
        break missingId;
      }

      id = R.id.record_main_item_image_layout;
      LinearLayout recordMainItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemImageLayout == null) {
        break missingId;
      }

      id = R.id.record_main_item_note;
      BaseTextView recordMainItemNote = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemNote == null) {
        break missingId;
      }

      id = R.id.record_main_item_pgrow_layout;
      LinearLayout recordMainItemPgrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemPgrowLayout == null) {
        break missingId;
      }

      id = R.id.record_main_item_pgrow_layout_bottom;
      LinearLayout recordMainItemPgrowLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemPgrowLayoutBottom == null) {
        break missingId;
      }

      id = R.id.record_main_item_time;
      TextView recordMainItemTime = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemTime == null) {
        break missingId;
      }

      id = R.id.record_main_item_weight;
      BaseTextView recordMainItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemWeight == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PrenatalWeightItemBinding((LinearLayout) rootView, bottomView, contentLayout, date,
          firstPadding, itemView, lastViewPadding, lineContentView, recordMainItemAbdomen,
          recordMainItemContentLayout, recordMainItemImage, recordMainItemImageCount,
          recordMainItemImageLayout, recordMainItemNote, recordMainItemPgrowLayout,
          recordMainItemPgrowLayoutBottom, recordMainItemTime, recordMainItemWeight, topView,
          weekDay);
    }
    // The int id is turned into its full resource name, so the message identifies the view by
    // name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a fully populated binding or an exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

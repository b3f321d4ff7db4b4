/*
 * View-binding holder for the vip_choice_lecture_item layout. inflate produces the root view, bind
 * looks up five child views by id, and the private constructor stores them next to the
 * LinearLayout root. The lookups run in a fixed order inside a labelled block, and the first
 * missing view breaks out so the id variable names it in the thrown exception. No data is bound
 * here, so callers fill the exposed views themselves.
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

public final class VipChoiceLectureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so only bind creates instances, and bind passes a view for every field only after
   * each lookup succeeded.
   */
  private VipChoiceLectureItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView contentView, @NonNull TextView descView, @NonNull ImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentView = contentView;
    this.descView = descView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as the inflated root.
    return rootView;
  }

  @NonNull
  public static VipChoiceLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipChoiceLectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params and attachment
    // happens below. When attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.vip_choice_lecture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validates the children of the freshly inflated root and builds the holder.
    return bind(root);
  }

  @NonNull
  public static VipChoiceLectureItemBinding bind(@NonNull View rootView) {
    // Holds the resource id currently being searched, so after a break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.vip_choice_lecture_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vip_choice_lecture_item_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.vip_choice_lecture_item_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.vip_choice_lecture_item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.vip_choice_lecture_item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new VipChoiceLectureItemBinding((LinearLayout) rootView, divider, contentView,
          descView, imageView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

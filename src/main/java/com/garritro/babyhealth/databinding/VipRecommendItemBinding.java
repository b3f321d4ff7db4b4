/*
 * Binds the vip_recommend_item layout. The inflate overloads inflate it and hand its root to bind,
 * which checks twelve required child views by id in a fixed order, from the content text through
 * the quote views to the time text. When all are present, bind passes them with the LinearLayout
 * root to the private constructor; otherwise it throws with the resource name of the first absent
 * id. The resulting fields are final, so one instance always refers to the same view tree.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class VipRecommendItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  /**
   * Declared only as View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nickView;

  @NonNull
  public final TextView praiseView;

  @NonNull
  public final TextView quoteAuthorView;

  @NonNull
  public final TextView quoteContentView;

  @NonNull
  public final ImageView quoteImageView;

  /**
   * The quote views are looked up from the root, not from this layout, so they are found wherever
   * they sit below the root.
   */
  @NonNull
  public final LinearLayout quoteLayout;

  @NonNull
  public final TextView quoteTitleView;

  @NonNull
  public final TextView timeView;

  private VipRecommendItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentView,
      @NonNull View dividerView, @NonNull CircleImageView headerImage,
      @NonNull RelativeLayout headerLayout, @NonNull TextView nickView,
      @NonNull TextView praiseView, @NonNull TextView quoteAuthorView,
      @NonNull TextView quoteContentView, @NonNull ImageView quoteImageView,
      @NonNull LinearLayout quoteLayout, @NonNull TextView quoteTitleView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dividerView = dividerView;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.nickView = nickView;
    this.praiseView = praiseView;
    this.quoteAuthorView = quoteAuthorView;
    this.quoteContentView = quoteContentView;
    this.quoteImageView = quoteImageView;
    this.quoteLayout = quoteLayout;
    this.quoteTitleView = quoteTitleView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied until the caller adds the
    // view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the item root even when parent is
    // given; parent only supplies layout params.
    View root = inflater.inflate(R.layout.vip_recommend_item, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRecommendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twelve checks run in declaration order and stop at the first null; with both the praise and
    // time views absent, only the praise id is reported.
    missingId: {
      id = R.id.vip_recommend_item_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_header;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_nick;
      TextView nickView = ViewBindings.findChildViewById(rootView, id);
      if (nickView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_praise;
      TextView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_quote_author;
      TextView quoteAuthorView = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_quote_content;
      TextView quoteContentView = ViewBindings.findChildViewById(rootView, id);
      if (quoteContentView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_quote_image;
      ImageView quoteImageView = ViewBindings.findChildViewById(rootView, id);
      if (quoteImageView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_quote_layout;
      LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_quote_title;
      TextView quoteTitleView = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitleView == null) {
        break missingId;
      }

      id = R.id.vip_recommend_item_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a root of
      // the wrong type raises ClassCastException.
      return new VipRecommendItemBinding((LinearLayout) rootView, contentView, dividerView,
          headerImage, headerLayout, nickView, praiseView, quoteAuthorView, quoteContentView,
          quoteImageView, quoteLayout, quoteTitleView, timeView);
    }
    // Only reached by a break, when id holds the missing view's id; getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

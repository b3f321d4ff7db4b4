/*
 * Binds the home_knowledge_item_view layout, a LinearLayout root with seven required child views,
 * to typed final fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all seven are found. Otherwise it throws a
 * NullPointerException that names the first missing id. Callers reach the children through the
 * public fields and the root through getRoot.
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
import com.garritro.babyhealth.biz.home.widget.RemoveFeedItemView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HomeKnowledgeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemoveFeedItemView closeTipView;

  @NonNull
  public final BaseTextView collectCountView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final ImageView memberTipsView;

  @NonNull
  public final BaseTextView readCountView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final BaseTextView titleView;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found.
   */
  private HomeKnowledgeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RemoveFeedItemView closeTipView, @NonNull BaseTextView collectCountView,
      @NonNull RoundCornerImageView imageView, @NonNull ImageView memberTipsView,
      @NonNull BaseTextView readCountView, @NonNull TextView tagView,
      @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.closeTipView = closeTipView;
    this.collectCountView = collectCountView;
    this.imageView = imageView;
    this.memberTipsView = memberTipsView;
    this.readCountView = readCountView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static HomeKnowledgeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeKnowledgeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build LayoutParams that
    // suit it, and the addView below does the attaching. When attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_knowledge_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeKnowledgeItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any lookup that returns null breaks out of this block with id still holding that view's id.
    // For example, if collect_count_view is absent, the search stops there, image_view and the
    // later ids are never tried, and the error names collect_count_view.
    missingId: {
      id = R.id.close_tip_view;
      RemoveFeedItemView closeTipView = ViewBindings.findChildViewById(rootView, id);
      if (closeTipView == null) {
        break missingId;
      }

      id = R.id.collect_count_view;
      BaseTextView collectCountView = ViewBindings.findChildViewById(rootView, id);
      if (collectCountView == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.member_tips_view;
      ImageView memberTipsView = ViewBindings.findChildViewById(rootView, id);
      if (memberTipsView == null) {
        break missingId;
      }

      id = R.id.read_count_view;
      BaseTextView readCountView = ViewBindings.findChildViewById(rootView, id);
      if (readCountView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_view;
      BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with a ClassCastException.
      return new HomeKnowledgeItemViewBinding((LinearLayout) rootView, closeTipView,
          collectCountView, imageView, memberTipsView, readCountView, tagView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

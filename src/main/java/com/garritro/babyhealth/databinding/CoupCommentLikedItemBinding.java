/*
 * Gives typed access to the coup_comment_liked_item layout, a LinearLayout root whose two included
 * layouts are wrapped in their own bindings, FragmentKnowledgeCoupItemBinding for feed_layout and
 * GiftListItemBinding for gift_layout, alongside its own views. bind resolves the ids in a fixed
 * order and either returns the complete binding or throws for the first one it cannot find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.comment.widget.CommentItemView;
import com.garritro.lib.ui.view.CircleImageView;

public final class CoupCommentLikedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponItemEmptyLayout;

  @NonNull
  public final TextView coupItemTopTitle;

  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a view; its getRoot gives the included layout's root, and its own
   * fields give that layout's children.
   */
  @NonNull
  public final FragmentKnowledgeCoupItemBinding feedLayout;

  @NonNull
  public final GiftListItemBinding giftLayout;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final LinearLayout likerLayout;

  @NonNull
  public final CommentItemView listItem;

  @NonNull
  public final TextView name;

  private CoupCommentLikedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponItemEmptyLayout, @NonNull TextView coupItemTopTitle,
      @NonNull View divider, @NonNull FragmentKnowledgeCoupItemBinding feedLayout,
      @NonNull GiftListItemBinding giftLayout, @NonNull CircleImageView head,
      @NonNull LinearLayout likerLayout, @NonNull CommentItemView listItem,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.couponItemEmptyLayout = couponItemEmptyLayout;
    this.coupItemTopTitle = coupItemTopTitle;
    this.divider = divider;
    this.feedLayout = feedLayout;
    this.giftLayout = giftLayout;
    this.head = head;
    this.likerLayout = likerLayout;
    this.listItem = listItem;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupCommentLikedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupCommentLikedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coup_comment_liked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupCommentLikedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coup_item_empty_layout;
      // Looked up by R.id.coup_item_empty_layout, although the field is named
      // couponItemEmptyLayout.
      LinearLayout couponItemEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponItemEmptyLayout == null) {
        break missingId;
      }

      id = R.id.coup_item_top_title;
      TextView coupItemTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (coupItemTopTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feed_layout;
      View feedLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the included feed layout makes that
      // class throw before any later id here is checked.
      FragmentKnowledgeCoupItemBinding binding_feedLayout = FragmentKnowledgeCoupItemBinding.bind(feedLayout);

      id = R.id.gift_layout;
      View giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }
      // Same ordering rule for the gift include: its missing views fail inside
      // GiftListItemBinding.bind before head, likerlayout, list_item or name are looked up.
      GiftListItemBinding binding_giftLayout = GiftListItemBinding.bind(giftLayout);

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The layout id is likerlayout in lower case, unlike the field name likerLayout.
      id = R.id.likerlayout;
      LinearLayout likerLayout = ViewBindings.findChildViewById(rootView, id);
      if (likerLayout == null) {
        break missingId;
      }

      id = R.id.list_item;
      CommentItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Nested bindings are passed in place of the include roots; divider is kept as a plain View
      // because only its presence is checked.
      return new CoupCommentLikedItemBinding((LinearLayout) rootView, couponItemEmptyLayout,
          coupItemTopTitle, divider, binding_feedLayout, binding_giftLayout, head, likerLayout,
          listItem, name);
    }
    // Only ids checked directly in this method reach this message; failures inside the nested
    // binds surface from those classes instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

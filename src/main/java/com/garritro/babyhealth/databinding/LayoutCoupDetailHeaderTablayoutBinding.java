/*
 * Wraps the inflated tab header layout and resolves its child views once, so callers reach the
 * header text views, their line views, the comment count text and the sort view through typed
 * fields instead of repeated lookups. The inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up each required child by ID and then either builds the
 * binding or throws an exception naming the first ID it could not find. All fields are final and
 * set only by the private constructor, so any binding that exists holds a complete set of views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.ui.view.BaseTextView;

public final class LayoutCoupDetailHeaderTablayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineCoupHeaderGift;

  @NonNull
  public final View lineHeaderComment;

  @NonNull
  public final View lineHeaderLike;

  @NonNull
  public final View lineHeaderRecommend;

  @NonNull
  public final CommentTopView sortViewMain;

  /**
   * This view is not looked up by ID: bind assigns the root view itself here, so this field and
   * getRoot() return the same instance.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final BaseTextView tvHeaderComment;

  @NonNull
  public final BaseTextView tvHeaderCommentCount;

  @NonNull
  public final BaseTextView tvHeaderGift;

  @NonNull
  public final BaseTextView tvHeaderLike;

  @NonNull
  public final BaseTextView tvHeaderRecommend;

  private LayoutCoupDetailHeaderTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View lineCoupHeaderGift, @NonNull View lineHeaderComment,
      @NonNull View lineHeaderLike, @NonNull View lineHeaderRecommend,
      @NonNull CommentTopView sortViewMain, @NonNull LinearLayout layout,
      @NonNull BaseTextView tvHeaderComment, @NonNull BaseTextView tvHeaderCommentCount,
      @NonNull BaseTextView tvHeaderGift, @NonNull BaseTextView tvHeaderLike,
      @NonNull BaseTextView tvHeaderRecommend) {
    this.rootView = rootView;
    this.lineCoupHeaderGift = lineCoupHeaderGift;
    this.lineHeaderComment = lineHeaderComment;
    this.lineHeaderLike = lineHeaderLike;
    this.lineHeaderRecommend = lineHeaderRecommend;
    this.sortViewMain = sortViewMain;
    this.layout = layout;
    this.tvHeaderComment = tvHeaderComment;
    this.tvHeaderCommentCount = tvHeaderCommentCount;
    this.tvHeaderGift = tvHeaderGift;
    this.tvHeaderLike = tvHeaderLike;
    this.tvHeaderRecommend = tvHeaderRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutCoupDetailHeaderTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoupDetailHeaderTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards means the inflater uses parent
    // only to build layout params for the root.
    View root = inflater.inflate(R.layout.layout_coup_detail_header_tablayout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether or not the root was attached; bind can also be called directly
    // on a tree inflated elsewhere if it has the required IDs.
    return bind(root);
  }

  @NonNull
  public static LayoutCoupDetailHeaderTablayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each break leaves this labelled block, skips the return and lands on the throw below; the
    // return is reached only when every lookup succeeds. Lookups run in this fixed order, so with
    // two views missing the message names the earlier one: if both line_header_like and
    // tv_header_gift are absent, it reports line_header_like.
    missingId: {
      id = R.id.line_coup_header_gift;
      // findChildViewById searches the root's children and returns null rather than throwing when
      // no view has the ID.
      View lineCoupHeaderGift = ViewBindings.findChildViewById(rootView, id);
      if (lineCoupHeaderGift == null) {
        break missingId;
      }

      id = R.id.line_header_comment;
      View lineHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderComment == null) {
        break missingId;
      }

      id = R.id.line_header_like;
      View lineHeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderLike == null) {
        break missingId;
      }

      id = R.id.line_header_recommend;
      View lineHeaderRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderRecommend == null) {
        break missingId;
      }

      id = R.id.sort_view_main;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // a different class throws ClassCastException here instead of breaking to the missing-ID
      // message.
      CommentTopView sortViewMain = ViewBindings.findChildViewById(rootView, id);
      if (sortViewMain == null) {
        break missingId;
      }

      // The root is cast, not looked up; if the root is not a LinearLayout this throws
      // ClassCastException before the remaining lookups run.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_header_comment;
      BaseTextView tvHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderComment == null) {
        break missingId;
      }

      id = R.id.tv_header_comment_count;
      BaseTextView tvHeaderCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_header_gift;
      BaseTextView tvHeaderGift = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGift == null) {
        break missingId;
      }

      id = R.id.tv_header_like;
      BaseTextView tvHeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLike == null) {
        break missingId;
      }

      id = R.id.tv_header_recommend;
      BaseTextView tvHeaderRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRecommend == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, which leaves rootView and layout
      // pointing at the same view.
      return new LayoutCoupDetailHeaderTablayoutBinding((LinearLayout) rootView, lineCoupHeaderGift,
          lineHeaderComment, lineHeaderLike, lineHeaderRecommend, sortViewMain, layout,
          tvHeaderComment, tvHeaderCommentCount, tvHeaderGift, tvHeaderLike, tvHeaderRecommend);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps the @NonNull contract of this method and
    // of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twelve named views of the coup_comment_item layout under a
 * RelativeLayout root. inflate creates the layout and passes its root to bind, which looks each id
 * up in a fixed order and either returns a binding holding all twelve references or throws on the
 * first one that is absent.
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
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;

public final class CoupCommentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCoupCount;

  @NonNull
  public final LinearLayout commentAllCountView;

  @NonNull
  public final RelativeLayout commentArea;

  @NonNull
  public final View commentBottomLine;

  /**
   * Found through R.id.comment_btn, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final BaseTextView coupCommentItemContent;

  @NonNull
  public final CircleImageView coupCommentItemHead;

  @NonNull
  public final CommonUserInfoView coupCommentItemNick;

  @NonNull
  public final BaseTextView coupCommentItemTime;

  @NonNull
  public final TextView praiseCount;

  @NonNull
  public final RelativeLayout realView;

  @NonNull
  public final BaseTextView replyComment;

  private CoupCommentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView allCoupCount,
      @NonNull LinearLayout commentAllCountView, @NonNull RelativeLayout commentArea,
      @NonNull View commentBottomLine, @NonNull ImageView commentButton,
      @NonNull BaseTextView coupCommentItemContent, @NonNull CircleImageView coupCommentItemHead,
      @NonNull CommonUserInfoView coupCommentItemNick, @NonNull BaseTextView coupCommentItemTime,
      @NonNull TextView praiseCount, @NonNull RelativeLayout realView,
      @NonNull BaseTextView replyComment) {
    this.rootView = rootView;
    this.allCoupCount = allCoupCount;
    this.commentAllCountView = commentAllCountView;
    this.commentArea = commentArea;
    this.commentBottomLine = commentBottomLine;
    this.commentButton = commentButton;
    this.coupCommentItemContent = coupCommentItemContent;
    this.coupCommentItemHead = coupCommentItemHead;
    this.coupCommentItemNick = coupCommentItemNick;
    this.coupCommentItemTime = coupCommentItemTime;
    this.praiseCount = praiseCount;
    this.realView = realView;
    this.replyComment = replyComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes have no parent to create layout params
    // from, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and then added by hand, so bind receives the
    // layout root rather than the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.coup_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below; reaching
    // the return inside the block means every required view was found.
    missingId: {
      id = R.id.all_coup_count;
      // A view with this id but another type fails with a ClassCastException at this assignment
      // rather than through the missing-id path.
      TextView allCoupCount = ViewBindings.findChildViewById(rootView, id);
      if (allCoupCount == null) {
        break missingId;
      }

      id = R.id.comment_all_count_view;
      LinearLayout commentAllCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentAllCountView == null) {
        break missingId;
      }

      id = R.id.comment_area;
      RelativeLayout commentArea = ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.comment_bottom_line;
      View commentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomLine == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      ImageView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.coup_comment_item_content;
      BaseTextView coupCommentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (coupCommentItemContent == null) {
        break missingId;
      }

      id = R.id.coup_comment_item_head;
      CircleImageView coupCommentItemHead = ViewBindings.findChildViewById(rootView, id);
      if (coupCommentItemHead == null) {
        break missingId;
      }

      id = R.id.coup_comment_item_nick;
      CommonUserInfoView coupCommentItemNick = ViewBindings.findChildViewById(rootView, id);
      if (coupCommentItemNick == null) {
        break missingId;
      }

      id = R.id.coup_comment_item_time;
      BaseTextView coupCommentItemTime = ViewBindings.findChildViewById(rootView, id);
      if (coupCommentItemTime == null) {
        break missingId;
      }

      id = R.id.praise_count;
      TextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.real_view;
      RelativeLayout realView = ViewBindings.findChildViewById(rootView, id);
      if (realView == null) {
        break missingId;
      }

      id = R.id.reply_comment;
      BaseTextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding any other root type
      // fails here even when every child id was found.
      return new CoupCommentItemBinding((RelativeLayout) rootView, allCoupCount,
          commentAllCountView, commentArea, commentBottomLine, commentButton,
          coupCommentItemContent, coupCommentItemHead, coupCommentItemNick, coupCommentItemTime,
          praiseCount, realView, replyComment);
    }
    // Because id is reassigned before each lookup, it names exactly the view that was missing;
    // getResourceName turns it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

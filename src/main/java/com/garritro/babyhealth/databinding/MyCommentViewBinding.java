/*
 * Binds the my_comment_view layout, whose root is a LinearLayout, to typed fields for an article
 * block, a user and reply section, an avatar and a right-hand image. Both inflate overloads
 * inflate the layout detached, attach it to the parent by hand if asked, and then call bind. bind
 * resolves the ten children one id at a time. The first lookup that returns null ends the search
 * and raises an error naming that resource, so an instance only exists once every child view is
 * present.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;

// 我的 中 回复 item
public final class MyCommentViewBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout essayLayout;

  @NonNull
  public final TextView essayView;

  @NonNull
  public final CircleImageView headerImageView;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyImage;

  @NonNull
  public final RoundCornerImageView rightImageView;

  @NonNull
  public final TextView userContent;

  @NonNull
  public final TextView userImage;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView userTimeView;

  private MyCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout essayLayout, @NonNull TextView essayView,
      @NonNull CircleImageView headerImageView, @NonNull TextView replyContent,
      @NonNull TextView replyImage, @NonNull RoundCornerImageView rightImageView,
      @NonNull TextView userContent, @NonNull TextView userImage, @NonNull TextView userNameView,
      @NonNull TextView userTimeView) {
    this.rootView = rootView;
    this.essayLayout = essayLayout;
    this.essayView = essayView;
    this.headerImageView = headerImageView;
    this.replyContent = replyContent;
    this.replyImage = replyImage;
    this.rightImageView = rightImageView;
    this.userContent = userContent;
    this.userImage = userImage;
    this.userNameView = userNameView;
    this.userTimeView = userTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root element get no parent to resolve against, so
   * the view is returned without params from a parent.
   */
  @NonNull
  public static MyCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent=true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MyCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach=false so the returned view is this layout's root, whatever is passed
    // for attachToParent.
    View root = inflater.inflate(R.layout.my_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order follows the field list: essay views first, then header, reply, right image and
   * user views. The error always names the earliest missing one; for example, with both
   * reply_image and user_name_view absent, reply_image is reported.
   */
  @NonNull
  public static MyCommentViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so the code after the block can name whichever
      // one failed.
      id = R.id.essay_layout;
      RelativeLayout essayLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayLayout == null) {
        break missingId;
      }

      id = R.id.essay_view;
      TextView essayView = ViewBindings.findChildViewById(rootView, id);
      if (essayView == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      CircleImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_image;
      TextView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      RoundCornerImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      id = R.id.user_image;
      TextView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_time_view;
      TextView userTimeView = ViewBindings.findChildViewById(rootView, id);
      if (userTimeView == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a LinearLayout throws
      // ClassCastException even though all children were found.
      return new MyCommentViewBinding((LinearLayout) rootView, essayLayout, essayView,
          headerImageView, replyContent, replyImage, rightImageView, userContent, userImage,
          userNameView, userTimeView);
    }
    // Gets the full resource name for the failing id, which is then put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

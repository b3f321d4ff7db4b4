/*
 * Holds the views of the dy_card_coup_item layout, whose root must be a RelativeLayout and which
 * carries 24 required children of platform and custom types. inflate inflates the tree, attaches
 * it to parent when asked and passes the root to bind. bind resolves each child by id, one after
 * another in alphabetical id order, and leaves its labelled block at the first absent one to throw
 * a NullPointerException naming that id. Only when all 24 are found does it cast the root and call
 * the constructor, which keeps each reference in a final field.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyAddressView;
import com.garritro.lib.ui.dys.widget.DyCompleteGridView;
import com.garritro.lib.ui.dys.widget.DyCoupLinkView;
import com.garritro.lib.ui.dys.widget.DyFeedVideoView;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyLeftTagView;
import com.garritro.lib.ui.dys.widget.DyMemberView;
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.view.BaseTextView;

public final class DyCardCoupItemBinding implements ViewBinding {
  /**
   * The same view bind received, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DyImageView bgImgView;

  @NonNull
  public final DyFeedVideoView cardVideoContentLayout;

  /**
   * comment and commentView come from different ids, comment and comment_view; the first must be a
   * BaseTextView and the second a LinearLayout. The same pairing holds for praise and praise_view
   * and for share and share_view.
   */
  @NonNull
  public final BaseTextView comment;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final DyTextView content;

  @NonNull
  public final DyMemberView coupHeaderView;

  @NonNull
  public final DyAddressView coupItemLocation;

  @NonNull
  public final DyCoupLinkView coupLinkView;

  @NonNull
  public final LinearLayout coupNoteView;

  @NonNull
  public final DyLeftTagView coupTagView;

  @NonNull
  public final DyTextView coupTitle;

  @NonNull
  public final TextView expand;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final DyRoundCornerImageView longImageView;

  @NonNull
  public final RelativeLayout longTextImageLayout;

  /**
   * new_comment_view is a TextView while new_comment_view_list is a LinearLayout; renaming either
   * id in the layout breaks only its own lookup.
   */
  @NonNull
  public final TextView newCommentView;

  @NonNull
  public final LinearLayout newCommentViewList;

  @NonNull
  public final DyCompleteGridView noteImage;

  /**
   * Plain ImageView, whereas longImageView needs DyRoundCornerImageView; any ImageView subclass in
   * the layout still fits this field.
   */
  @NonNull
  public final ImageView noteImageStyle1;

  @NonNull
  public final RelativeLayout otherView;

  @NonNull
  public final BaseTextView praise;

  @NonNull
  public final LinearLayout praiseView;

  @NonNull
  public final BaseTextView share;

  @NonNull
  public final LinearLayout shareView;

  /**
   * Stores each reference unchanged; bind is its only caller, so every argument has already passed
   * a null check.
   */
  private DyCardCoupItemBinding(@NonNull RelativeLayout rootView, @NonNull DyImageView bgImgView,
      @NonNull DyFeedVideoView cardVideoContentLayout, @NonNull BaseTextView comment,
      @NonNull LinearLayout commentView, @NonNull DyTextView content,
      @NonNull DyMemberView coupHeaderView, @NonNull DyAddressView coupItemLocation,
      @NonNull DyCoupLinkView coupLinkView, @NonNull LinearLayout coupNoteView,
      @NonNull DyLeftTagView coupTagView, @NonNull DyTextView coupTitle, @NonNull TextView expand,
      @NonNull LinearLayout itemLayout, @NonNull DyRoundCornerImageView longImageView,
      @NonNull RelativeLayout longTextImageLayout, @NonNull TextView newCommentView,
      @NonNull LinearLayout newCommentViewList, @NonNull DyCompleteGridView noteImage,
      @NonNull ImageView noteImageStyle1, @NonNull RelativeLayout otherView,
      @NonNull BaseTextView praise, @NonNull LinearLayout praiseView, @NonNull BaseTextView share,
      @NonNull LinearLayout shareView) {
    this.rootView = rootView;
    this.bgImgView = bgImgView;
    this.cardVideoContentLayout = cardVideoContentLayout;
    this.comment = comment;
    this.commentView = commentView;
    this.content = content;
    this.coupHeaderView = coupHeaderView;
    this.coupItemLocation = coupItemLocation;
    this.coupLinkView = coupLinkView;
    this.coupNoteView = coupNoteView;
    this.coupTagView = coupTagView;
    this.coupTitle = coupTitle;
    this.expand = expand;
    this.itemLayout = itemLayout;
    this.longImageView = longImageView;
    this.longTextImageLayout = longTextImageLayout;
    this.newCommentView = newCommentView;
    this.newCommentViewList = newCommentViewList;
    this.noteImage = noteImage;
    this.noteImageStyle1 = noteImageStyle1;
    this.otherView = otherView;
    this.praise = praise;
    this.praiseView = praiseView;
    this.share = share;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyCardCoupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root gets no layout params
    // from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyCardCoupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added with addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dy_card_coup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any existing tree built from this layout can be passed, not only one from inflate, as long as
   * its root is a RelativeLayout containing all 24 ids.
   */
  @NonNull
  public static DyCardCoupItemBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found when the block is left early
    int id;
    missingId: {
      // Setting id before each lookup keeps the error message in step with the failed child; a
      // lookup added without its own id assignment would report the previous id.
      id = R.id.bg_img_view;
      DyImageView bgImgView = ViewBindings.findChildViewById(rootView, id);
      if (bgImgView == null) {
        break missingId;
      }

      id = R.id.card_video_content_layout;
      // Each result is cast to the declared type on assignment, so a view of a different class
      // under the id throws ClassCastException here instead of reaching the null check.
      DyFeedVideoView cardVideoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoContentLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      BaseTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_view;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.content;
      DyTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coup_header_view;
      DyMemberView coupHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (coupHeaderView == null) {
        break missingId;
      }

      id = R.id.coup_item_location;
      DyAddressView coupItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (coupItemLocation == null) {
        break missingId;
      }

      id = R.id.coup_link_view;
      DyCoupLinkView coupLinkView = ViewBindings.findChildViewById(rootView, id);
      if (coupLinkView == null) {
        break missingId;
      }

      id = R.id.coup_note_view;
      LinearLayout coupNoteView = ViewBindings.findChildViewById(rootView, id);
      if (coupNoteView == null) {
        break missingId;
      }

      id = R.id.coup_tag_view;
      DyLeftTagView coupTagView = ViewBindings.findChildViewById(rootView, id);
      if (coupTagView == null) {
        break missingId;
      }

      id = R.id.coup_title;
      DyTextView coupTitle = ViewBindings.findChildViewById(rootView, id);
      if (coupTitle == null) {
        break missingId;
      }

      // expand is a plain TextView, unlike content and coupTitle, which must be DyTextView.
      id = R.id.expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.long_image_view;
      DyRoundCornerImageView longImageView = ViewBindings.findChildViewById(rootView, id);
      if (longImageView == null) {
        break missingId;
      }

      id = R.id.long_text_image_layout;
      RelativeLayout longTextImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (longTextImageLayout == null) {
        break missingId;
      }

      id = R.id.new_comment_view;
      TextView newCommentView = ViewBindings.findChildViewById(rootView, id);
      if (newCommentView == null) {
        break missingId;
      }

      id = R.id.new_comment_view_list;
      LinearLayout newCommentViewList = ViewBindings.findChildViewById(rootView, id);
      if (newCommentViewList == null) {
        break missingId;
      }

      id = R.id.note_image;
      DyCompleteGridView noteImage = ViewBindings.findChildViewById(rootView, id);
      if (noteImage == null) {
        break missingId;
      }

      id = R.id.note_image_style_1;
      ImageView noteImageStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (noteImageStyle1 == null) {
        break missingId;
      }

      id = R.id.other_view;
      RelativeLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.praise;
      BaseTextView praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.praise_view;
      LinearLayout praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.share;
      BaseTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Last lookup; e.g. if only share_view is missing, 23 lookups succeed, id ends as
      // R.id.share_view, and the message names that resource.
      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a missing child is reported
      // ahead of a wrong root type; the argument order matches the lookup order above.
      return new DyCardCoupItemBinding((RelativeLayout) rootView, bgImgView, cardVideoContentLayout,
          comment, commentView, content, coupHeaderView, coupItemLocation, coupLinkView,
          coupNoteView, coupTagView, coupTitle, expand, itemLayout, longImageView,
          longTextImageLayout, newCommentView, newCommentViewList, noteImage, noteImageStyle1,
          otherView, praise, praiseView, share, shareView);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

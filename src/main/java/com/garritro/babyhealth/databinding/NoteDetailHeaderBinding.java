/*
 * Wraps the note_detail_header layout, a LinearLayout root with twenty-one required children, as
 * typed final fields, so callers read views from fields instead of looking them up again. The
 * constructor is private and bind is its only caller, so each instance comes from bind. Both
 * inflate overloads build the view tree and pass its root to bind. bind either finds every child
 * and returns a binding, or throws, so a binding is never built with a null field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class NoteDetailHeaderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's top-level view, handed out by getRoot; bind casts the view it receives to
   * LinearLayout, so binding a tree whose root is another type throws ClassCastException.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView advertisementView;

  /**
   * Filled from R.id.contentlayout, whose spelling differs from the field name, so search for that
   * ID when editing the layout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final android.view.View coupDetailDiver;

  @androidx.annotation.NonNull
  public final com.garritro.lib.ui.view.CircleImageView coupDetailHead;

  @androidx.annotation.NonNull
  public final com.garritro.babyhealth.biz.coup.view.CoupContentView coupDetailHeaderContent;

  @androidx.annotation.NonNull
  public final com.garritro.lib.ui.view.BaseTextView coupDetailLocation;

  @androidx.annotation.NonNull
  public final com.garritro.lib.ui.view.CommonUserInfoView coupDetailNick;

  @androidx.annotation.NonNull
  public final android.widget.ImageView coupHeaderTalentImg;

  @androidx.annotation.NonNull
  public final android.widget.TextView coupLikeCount;

  @androidx.annotation.NonNull
  public final android.widget.ImageView coupPraised;

  @androidx.annotation.NonNull
  public final android.widget.TextView desc;

  @androidx.annotation.NonNull
  public final android.widget.ImageView followHeader;

  @androidx.annotation.NonNull
  public final android.widget.ImageView likeAnimIv;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout likeLayout;

  @androidx.annotation.NonNull
  public final android.view.View lineHeaderComment;

  @androidx.annotation.NonNull
  public final android.view.View lineHeaderLike;

  @androidx.annotation.NonNull
  public final android.widget.TextView referHeader;

  @androidx.annotation.NonNull
  public final com.garritro.lib.comment.widget.CommentTopView sortViewMain;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout tabstripLayout;

  @androidx.annotation.NonNull
  public final com.garritro.lib.ui.view.BaseTextView tvHeaderComment;

  @androidx.annotation.NonNull
  public final com.garritro.lib.ui.view.BaseTextView tvHeaderLike;

  private NoteDetailHeaderBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView advertisementView,
      @androidx.annotation.NonNull android.widget.LinearLayout contentLayout,
      @androidx.annotation.NonNull android.view.View coupDetailDiver,
      @androidx.annotation.NonNull com.garritro.lib.ui.view.CircleImageView coupDetailHead,
      @androidx.annotation.NonNull com.garritro.babyhealth.biz.coup.view.CoupContentView coupDetailHeaderContent,
      @androidx.annotation.NonNull com.garritro.lib.ui.view.BaseTextView coupDetailLocation,
      @androidx.annotation.NonNull com.garritro.lib.ui.view.CommonUserInfoView coupDetailNick,
      @androidx.annotation.NonNull android.widget.ImageView coupHeaderTalentImg,
      @androidx.annotation.NonNull android.widget.TextView coupLikeCount,
      @androidx.annotation.NonNull android.widget.ImageView coupPraised,
      @androidx.annotation.NonNull android.widget.TextView desc,
      @androidx.annotation.NonNull android.widget.ImageView followHeader,
      @androidx.annotation.NonNull android.widget.ImageView likeAnimIv,
      @androidx.annotation.NonNull android.widget.RelativeLayout likeLayout,
      @androidx.annotation.NonNull android.view.View lineHeaderComment,
      @androidx.annotation.NonNull android.view.View lineHeaderLike,
      @androidx.annotation.NonNull android.widget.TextView referHeader,
      @androidx.annotation.NonNull com.garritro.lib.comment.widget.CommentTopView sortViewMain,
      @androidx.annotation.NonNull android.widget.LinearLayout tabstripLayout,
      @androidx.annotation.NonNull com.garritro.lib.ui.view.BaseTextView tvHeaderComment,
      @androidx.annotation.NonNull com.garritro.lib.ui.view.BaseTextView tvHeaderLike) {
    // Only stores references; every lookup and null check has already passed in bind.
    this.rootView = rootView;
    this.advertisementView = advertisementView;
    this.contentLayout = contentLayout;
    this.coupDetailDiver = coupDetailDiver;
    this.coupDetailHead = coupDetailHead;
    this.coupDetailHeaderContent = coupDetailHeaderContent;
    this.coupDetailLocation = coupDetailLocation;
    this.coupDetailNick = coupDetailNick;
    this.coupHeaderTalentImg = coupHeaderTalentImg;
    this.coupLikeCount = coupLikeCount;
    this.coupPraised = coupPraised;
    this.desc = desc;
    this.followHeader = followHeader;
    this.likeAnimIv = likeAnimIv;
    this.likeLayout = likeLayout;
    this.lineHeaderComment = lineHeaderComment;
    this.lineHeaderLike = lineHeaderLike;
    this.referHeader = referHeader;
    this.sortViewMain = sortViewMain;
    this.tabstripLayout = tabstripLayout;
    this.tvHeaderComment = tvHeaderComment;
    this.tvHeaderLike = tvHeaderLike;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NoteDetailHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NoteDetailHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params that fit the parent's type, and passing false
    // makes inflate return the root view itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.note_detail_header, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NoteDetailHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives a single exit for every failed lookup, so each check needs only a
    // break instead of its own throw.
    missingId: {
      id = R.id.advertisement_view;
      // The generic result is cast to the declared local type, so a view with this ID but of
      // another class throws ClassCastException here rather than reaching the missing-ID path.
      com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView advertisementView = ViewBindings.findChildViewById(rootView, id);
      if (advertisementView == null) {
        // Leaves the block with id still set to the lookup that failed. For example, if
        // coup_detail_head is absent, the first three lookups succeed, id becomes
        // R.id.coup_detail_head, and this break skips the remaining lookups and the return. The
        // exception then names coup_detail_head.
        break missingId;
      }

      id = R.id.contentlayout;
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coup_detail_diver;
      View coupDetailDiver = ViewBindings.findChildViewById(rootView, id);
      if (coupDetailDiver == null) {
        break missingId;
      }

      id = R.id.coup_detail_head;
      com.garritro.lib.ui.view.CircleImageView coupDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (coupDetailHead == null) {
        break missingId;
      }

      id = R.id.coup_detail_header_content;
      com.garritro.babyhealth.biz.coup.view.CoupContentView coupDetailHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (coupDetailHeaderContent == null) {
        break missingId;
      }

      id = R.id.coup_detail_location;
      com.garritro.lib.ui.view.BaseTextView coupDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (coupDetailLocation == null) {
        break missingId;
      }

      id = R.id.coup_detail_nick;
      com.garritro.lib.ui.view.CommonUserInfoView coupDetailNick = ViewBindings.findChildViewById(rootView, id);
      if (coupDetailNick == null) {
        break missingId;
      }

      id = R.id.coup_header_talent_img;
      android.widget.ImageView coupHeaderTalentImg = ViewBindings.findChildViewById(rootView, id);
      if (coupHeaderTalentImg == null) {
        break missingId;
      }

      id = R.id.coup_like_count;
      android.widget.TextView coupLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (coupLikeCount == null) {
        break missingId;
      }

      id = R.id.coup_praised;
      android.widget.ImageView coupPraised = ViewBindings.findChildViewById(rootView, id);
      if (coupPraised == null) {
        break missingId;
      }

      id = R.id.desc;
      android.widget.TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.follow_header;
      android.widget.ImageView followHeader = ViewBindings.findChildViewById(rootView, id);
      if (followHeader == null) {
        break missingId;
      }

      id = R.id.like_anim_iv;
      android.widget.ImageView likeAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimIv == null) {
        break missingId;
      }

      id = R.id.like_layout;
      android.widget.RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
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

      id = R.id.refer_header;
      android.widget.TextView referHeader = ViewBindings.findChildViewById(rootView, id);
      if (referHeader == null) {
        break missingId;
      }

      id = R.id.sort_view_main;
      com.garritro.lib.comment.widget.CommentTopView sortViewMain = ViewBindings.findChildViewById(rootView, id);
      if (sortViewMain == null) {
        break missingId;
      }

      id = R.id.tabstrip_layout;
      android.widget.LinearLayout tabstripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabstripLayout == null) {
        break missingId;
      }

      id = R.id.tv_header_comment;
      com.garritro.lib.ui.view.BaseTextView tvHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderComment == null) {
        break missingId;
      }

      id = R.id.tv_header_like;
      com.garritro.lib.ui.view.BaseTextView tvHeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLike == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views, which is what lets the
      // constructor's parameters be marked NonNull.
      return new NoteDetailHeaderBinding((android.widget.LinearLayout) rootView, advertisementView,
          contentLayout, coupDetailDiver, coupDetailHead, coupDetailHeaderContent,
          coupDetailLocation, coupDetailNick, coupHeaderTalentImg, coupLikeCount, coupPraised,
          desc, followHeader, likeAnimIv, likeLayout, lineHeaderComment, lineHeaderLike, referHeader,
          sortViewMain, tabstripLayout, tvHeaderComment, tvHeaderLike);
    }
    // Turns the numeric ID into its full resource name so the message names the view; this runs
    // only after a break, so id always holds a failed ID here.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException with the resource name appended,
    // not as a different exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

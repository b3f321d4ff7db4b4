/*
 * Holds typed references to the 25 views of the message centre header, under a LinearLayout root.
 * Most views come in groups that share a prefix: consult, like, proposal, push, reply and sys
 * notice, each with a RelativeLayout, a title TextView and a hint TextView. Five groups also have
 * an arrow ImageView, while dayPushTitleTv and settingMessageArrow stand apart. inflate creates
 * the layout and passes its root to bind, which finds every view by id in alphabetical order and
 * throws a NullPointerException naming the first missing one.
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

public final class HeaderMessgeCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow alphabetical order of their ids, the same order bind uses, not the visual order
   * of the rows.
   */
  @NonNull
  public final TextView consultHintTv;

  @NonNull
  public final RelativeLayout consultLayout;

  /**
   * The consult group's arrow carries a longer id than the like, proposal, push and sys notice
   * arrows, which are all named prefix_arrow.
   */
  @NonNull
  public final ImageView consultSettingMessageArrow;

  @NonNull
  public final TextView consultTv;

  /**
   * Looked up by day_push_title_tv, the same id that the push header binding requires as its only
   * view.
   */
  @NonNull
  public final TextView dayPushTitleTv;

  @NonNull
  public final ImageView likeArrow;

  @NonNull
  public final TextView likeHintTv;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final ImageView proposalArrow;

  @NonNull
  public final TextView proposalHintTv;

  @NonNull
  public final RelativeLayout proposalLayout;

  @NonNull
  public final TextView proposalTv;

  @NonNull
  public final ImageView pushArrow;

  @NonNull
  public final TextView pushHintTv;

  @NonNull
  public final RelativeLayout pushLayout;

  @NonNull
  public final TextView pushTv;

  /**
   * The reply group has no prefixed arrow; its layout and title ids include "mine".
   */
  @NonNull
  public final TextView replyHintTv;

  @NonNull
  public final RelativeLayout replyMineLayout;

  @NonNull
  public final TextView replyMineTv;

  /**
   * Carries no group prefix, yet bind still requires it like any other view.
   */
  @NonNull
  public final ImageView settingMessageArrow;

  @NonNull
  public final ImageView sysNoticeArrow;

  @NonNull
  public final TextView sysNoticeHintTv;

  @NonNull
  public final RelativeLayout sysNoticeLayout;

  @NonNull
  public final TextView sysNoticeTv;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no public field is
   * ever null.
   */
  private HeaderMessgeCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultHintTv, @NonNull RelativeLayout consultLayout,
      @NonNull ImageView consultSettingMessageArrow, @NonNull TextView consultTv,
      @NonNull TextView dayPushTitleTv, @NonNull ImageView likeArrow, @NonNull TextView likeHintTv,
      @NonNull RelativeLayout likeLayout, @NonNull TextView likeTv,
      @NonNull ImageView proposalArrow, @NonNull TextView proposalHintTv,
      @NonNull RelativeLayout proposalLayout, @NonNull TextView proposalTv,
      @NonNull ImageView pushArrow, @NonNull TextView pushHintTv,
      @NonNull RelativeLayout pushLayout, @NonNull TextView pushTv,
      @NonNull TextView replyHintTv, @NonNull RelativeLayout replyMineLayout,
      @NonNull TextView replyMineTv, @NonNull ImageView settingMessageArrow,
      @NonNull ImageView sysNoticeArrow, @NonNull TextView sysNoticeHintTv,
      @NonNull RelativeLayout sysNoticeLayout, @NonNull TextView sysNoticeTv) {
    this.rootView = rootView;
    this.consultHintTv = consultHintTv;
    this.consultLayout = consultLayout;
    this.consultSettingMessageArrow = consultSettingMessageArrow;
    this.consultTv = consultTv;
    this.dayPushTitleTv = dayPushTitleTv;
    this.likeArrow = likeArrow;
    this.likeHintTv = likeHintTv;
    this.likeLayout = likeLayout;
    this.likeTv = likeTv;
    this.proposalArrow = proposalArrow;
    this.proposalHintTv = proposalHintTv;
    this.proposalLayout = proposalLayout;
    this.proposalTv = proposalTv;
    this.pushArrow = pushArrow;
    this.pushHintTv = pushHintTv;
    this.pushLayout = pushLayout;
    this.pushTv = pushTv;
    this.replyHintTv = replyHintTv;
    this.replyMineLayout = replyMineLayout;
    this.replyMineTv = replyMineTv;
    this.settingMessageArrow = settingMessageArrow;
    this.sysNoticeArrow = sysNoticeArrow;
    this.sysNoticeHintTv = sysNoticeHintTv;
    this.sysNoticeLayout = sysNoticeLayout;
    this.sysNoticeTv = sysNoticeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMessgeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMessgeCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below only when asked, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_messge_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMessgeCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so when several views are missing the error names
      // the alphabetically first one, for example consult_tv before like_tv.
      id = R.id.consult_hint_tv;
      TextView consultHintTv = ViewBindings.findChildViewById(rootView, id);
      if (consultHintTv == null) {
        break missingId;
      }

      id = R.id.consult_layout;
      RelativeLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.consult_setting_message_arrow;
      ImageView consultSettingMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (consultSettingMessageArrow == null) {
        break missingId;
      }

      id = R.id.consult_tv;
      TextView consultTv = ViewBindings.findChildViewById(rootView, id);
      if (consultTv == null) {
        break missingId;
      }

      // Found under the root like every other view; it does not belong to any of the
      // RelativeLayout groups by id.
      id = R.id.day_push_title_tv;
      TextView dayPushTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dayPushTitleTv == null) {
        break missingId;
      }

      id = R.id.like_arrow;
      ImageView likeArrow = ViewBindings.findChildViewById(rootView, id);
      if (likeArrow == null) {
        break missingId;
      }

      id = R.id.like_hint_tv;
      TextView likeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (likeHintTv == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.proposal_arrow;
      ImageView proposalArrow = ViewBindings.findChildViewById(rootView, id);
      if (proposalArrow == null) {
        break missingId;
      }

      id = R.id.proposal_hint_tv;
      TextView proposalHintTv = ViewBindings.findChildViewById(rootView, id);
      if (proposalHintTv == null) {
        break missingId;
      }

      id = R.id.proposal_layout;
      RelativeLayout proposalLayout = ViewBindings.findChildViewById(rootView, id);
      if (proposalLayout == null) {
        break missingId;
      }

      id = R.id.proposal_tv;
      TextView proposalTv = ViewBindings.findChildViewById(rootView, id);
      if (proposalTv == null) {
        break missingId;
      }

      id = R.id.push_arrow;
      ImageView pushArrow = ViewBindings.findChildViewById(rootView, id);
      if (pushArrow == null) {
        break missingId;
      }

      id = R.id.push_hint_tv;
      TextView pushHintTv = ViewBindings.findChildViewById(rootView, id);
      if (pushHintTv == null) {
        break missingId;
      }

      id = R.id.push_layout;
      RelativeLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushLayout == null) {
        break missingId;
      }

      id = R.id.push_tv;
      TextView pushTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTv == null) {
        break missingId;
      }

      id = R.id.reply_hint_tv;
      TextView replyHintTv = ViewBindings.findChildViewById(rootView, id);
      if (replyHintTv == null) {
        break missingId;
      }

      id = R.id.reply_mine_layout;
      // Declared as a RelativeLayout, so a view of another class under this id would fail the type
      // check at this assignment rather than produce the missing-view error.
      RelativeLayout replyMineLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyMineLayout == null) {
        break missingId;
      }

      id = R.id.reply_mine_tv;
      TextView replyMineTv = ViewBindings.findChildViewById(rootView, id);
      if (replyMineTv == null) {
        break missingId;
      }

      id = R.id.setting_message_arrow;
      ImageView settingMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageArrow == null) {
        break missingId;
      }

      id = R.id.sys_notice_arrow;
      ImageView sysNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeArrow == null) {
        break missingId;
      }

      id = R.id.sys_notice_hint_tv;
      TextView sysNoticeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeHintTv == null) {
        break missingId;
      }

      id = R.id.sys_notice_layout;
      RelativeLayout sysNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeLayout == null) {
        break missingId;
      }

      id = R.id.sys_notice_tv;
      TextView sysNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type,
      // such as the TextViews, so a swap would still compile and would bind the wrong view to a
      // field without any error.
      return new HeaderMessgeCenterLayoutBinding((LinearLayout) rootView, consultHintTv,
          consultLayout, consultSettingMessageArrow, consultTv, dayPushTitleTv, likeArrow,
          likeHintTv, likeLayout, likeTv, proposalArrow, proposalHintTv, proposalLayout, proposalTv,
          pushArrow, pushHintTv, pushLayout, pushTv, replyHintTv, replyMineLayout, replyMineTv,
          settingMessageArrow, sysNoticeArrow, sysNoticeHintTv, sysNoticeLayout, sysNoticeTv);
    }
    // Reached only through a break; id still holds the failed lookup's value, which
    // getResourceName expands to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps references to the early-education record item's root LinearLayout and its ten named
 * children, among them the cover image, title texts, play button, game tags, pay tag and a
 * ViewFlipper. Both inflate overloads load record_item_early_edu and pass the result to bind. bind
 * resolves every child by id in a fixed order before it builds the instance through the private
 * constructor. A layout that lacks any of these ids makes bind throw NullPointerException naming
 * the first missing id, so callers never get partially filled fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.BaseTextView;

/**
 * Kpi 早教
 */
public final class RecordItemEarlyEduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * kpi 早教 封面
   */
  @NonNull
  public final View earlyEduCoverFrameView;

  /**
   * kpi 早教 封面
   */
  @NonNull
  public final ImageView earlyEduCoverView;

  /**
   * kpi 早教
   */
  @NonNull
  public final BaseTextView earlyEduOn;

  /**
   * Kpi 早教 播放按钮
   */
  @NonNull
  public final ImageView earlyEduPlay;

  /**
   * kpi 早教 副标题
   */
  @NonNull
  public final BaseTextView earlyEduSubtitle;

  /**
   * kpi 早教 主标题
   */
  @NonNull
  public final BaseTextView earlyEduTitle;

  /**
   * kpi 游戏系列
   */
  @NonNull
  public final ImageView gameIndicator;

  /**
   * kpi 游戏系列
   */
  @NonNull
  public final KeywordView gameTags;

  @NonNull
  public final TextView payTag;

  @NonNull
  public final ViewFlipper viewFlipper;

  private RecordItemEarlyEduBinding(@NonNull LinearLayout rootView,
      @NonNull View earlyEduCoverFrameView, @NonNull ImageView earlyEduCoverView,
      @NonNull BaseTextView earlyEduOn, @NonNull ImageView earlyEduPlay,
      @NonNull BaseTextView earlyEduSubtitle, @NonNull BaseTextView earlyEduTitle,
      @NonNull ImageView gameIndicator, @NonNull KeywordView gameTags, @NonNull TextView payTag,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.earlyEduCoverFrameView = earlyEduCoverFrameView;
    this.earlyEduCoverView = earlyEduCoverView;
    this.earlyEduOn = earlyEduOn;
    this.earlyEduPlay = earlyEduPlay;
    this.earlyEduSubtitle = earlyEduSubtitle;
    this.earlyEduTitle = earlyEduTitle;
    this.gameIndicator = gameIndicator;
    this.gameTags = gameTags;
    this.payTag = payTag;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemEarlyEduBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemEarlyEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: the parent, if given, only informs the layout params, and
    // addView below attaches when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.record_item_early_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemEarlyEduBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path below can report which id failed.
    int id;
    // A break skips the constructor call. The lookups run in order from early_edu_cover_frame_view
    // to view_flipper, so when several ids are missing only the earliest in that order is
    // reported.
    missingId: {
      id = R.id.early_edu_cover_frame_view;
      View earlyEduCoverFrameView = ViewBindings.findChildViewById(rootView, id);
      if (earlyEduCoverFrameView == null) {
        break missingId;
      }

      id = R.id.early_edu_cover_view;
      ImageView earlyEduCoverView = ViewBindings.findChildViewById(rootView, id);
      if (earlyEduCoverView == null) {
        break missingId;
      }

      id = R.id.early_edu_on;
      BaseTextView earlyEduOn = ViewBindings.findChildViewById(rootView, id);
      if (earlyEduOn == null) {
        break missingId;
      }

      id = R.id.early_edu_play;
      ImageView earlyEduPlay = ViewBindings.findChildViewById(rootView, id);
      if (earlyEduPlay == null) {
        break missingId;
      }

      id = R.id.early_edu_subtitle;
      BaseTextView earlyEduSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (earlyEduSubtitle == null) {
        break missingId;
      }

      id = R.id.early_edu_title;
      BaseTextView earlyEduTitle = ViewBindings.findChildViewById(rootView, id);
      if (earlyEduTitle == null) {
        break missingId;
      }

      id = R.id.game_indicator;
      ImageView gameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gameIndicator == null) {
        break missingId;
      }

      id = R.id.game_tags;
      // KeywordView and BaseTextView come back through a generic lookup, so a view of another
      // class under that id fails here with ClassCastException, not with the missing-id error.
      KeywordView gameTags = ViewBindings.findChildViewById(rootView, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.pay_tag;
      TextView payTag = ViewBindings.findChildViewById(rootView, id);
      if (payTag == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout for the root field, and any other root type throws
      // ClassCastException.
      return new RecordItemEarlyEduBinding((LinearLayout) rootView, earlyEduCoverFrameView,
          earlyEduCoverView, earlyEduOn, earlyEduPlay, earlyEduSubtitle, earlyEduTitle,
          gameIndicator, gameTags, payTag, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, e.g. a missing pay_tag yields a
    // name ending in id/pay_tag.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

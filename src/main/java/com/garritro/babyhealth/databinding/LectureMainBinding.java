/*
 * Binds the lecture_main layout, a RelativeLayout root with twenty required child views, among
 * them a PlayerControlView from the app's lecture widgets, a CustomSpecialView from the ui library
 * and an EditText. inflate creates the layout and hands the root to bind. bind resolves each id in
 * field order and then either builds the binding through the private constructor or throws
 * NullPointerException naming the first id it could not find. Callers therefore get either a
 * binding whose every field is non-null or an exception, never a partly filled object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.lib.ui.view.CustomSpecialView;

public final class LectureMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adThumbViews;

  @NonNull
  public final ImageView add;

  @NonNull
  public final View bottomPadding;

  /**
   * Declared as a plain View: bind checks only that a view with the id close exists, not its
   * widget type.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final TextView faqText;

  /**
   * Must be a PlayerControlView or a subclass in the layout, since bind assigns the looked-up view
   * to that type.
   */
  @NonNull
  public final PlayerControlView liveView;

  @NonNull
  public final RelativeLayout normalView;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout publishView;

  @NonNull
  public final ImageView record;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final EditText replyToAuthor;

  @NonNull
  public final TextView sendCommentView;

  @NonNull
  public final RelativeLayout specialLecturerView;

  @NonNull
  public final CustomSpecialView thumbViews;

  @NonNull
  public final View topPadding;

  /**
   * Private: its only caller is bind, which passes the twenty views in declaration order after
   * checking each one for null.
   */
  private LectureMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adThumbViews, @NonNull ImageView add, @NonNull View bottomPadding,
      @NonNull View close, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull ImageView faq, @NonNull TextView faqText, @NonNull PlayerControlView liveView,
      @NonNull RelativeLayout normalView, @NonNull TextView number, @NonNull ImageView photo,
      @NonNull RelativeLayout publishView, @NonNull ImageView record, @NonNull TextView recordText,
      @NonNull EditText replyToAuthor, @NonNull TextView sendCommentView,
      @NonNull RelativeLayout specialLecturerView, @NonNull CustomSpecialView thumbViews,
      @NonNull View topPadding) {
    this.rootView = rootView;
    this.adThumbViews = adThumbViews;
    this.add = add;
    this.bottomPadding = bottomPadding;
    this.close = close;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.faq = faq;
    this.faqText = faqText;
    this.liveView = liveView;
    this.normalView = normalView;
    this.number = number;
    this.photo = photo;
    this.publishView = publishView;
    this.record = record;
    this.recordText = recordText;
    this.replyToAuthor = replyToAuthor;
    this.sendCommentView = sendCommentView;
    this.specialLecturerView = specialLecturerView;
    this.thumbViews = thumbViews;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static LectureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root view itself, which bind needs; attaching
    // through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.lecture_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Twenty sequential lookups; id is set before each one, so the labelled block can break out
    // with the failing id still held in it.
    missingId: {
      id = R.id.ad_thumb_views;
      RelativeLayout adThumbViews = ViewBindings.findChildViewById(rootView, id);
      if (adThumbViews == null) {
        break missingId;
      }

      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_text;
      TextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      // A view present under live_view but of another class fails here with ClassCastException
      // rather than with the missing-view message.
      id = R.id.live_view;
      PlayerControlView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.normal_view;
      RelativeLayout normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.publish_view;
      RelativeLayout publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_text;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.reply_to_author;
      EditText replyToAuthor = ViewBindings.findChildViewById(rootView, id);
      if (replyToAuthor == null) {
        break missingId;
      }

      id = R.id.send_comment_view;
      TextView sendCommentView = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentView == null) {
        break missingId;
      }

      id = R.id.special_lecturer_view;
      RelativeLayout specialLecturerView = ViewBindings.findChildViewById(rootView, id);
      if (specialLecturerView == null) {
        break missingId;
      }

      id = R.id.thumb_views;
      CustomSpecialView thumbViews = ViewBindings.findChildViewById(rootView, id);
      if (thumbViews == null) {
        break missingId;
      }

      id = R.id.top_padding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views.
      return new LectureMainBinding((RelativeLayout) rootView, adThumbViews, add, bottomPadding,
          close, divider, dividerBottom, faq, faqText, liveView, normalView, number, photo,
          publishView, record, recordText, replyToAuthor, sendCommentView, specialLecturerView,
          thumbViews, topPadding);
    }
    // Example: if every id up to faq_text is found but live_view is absent, eight lookups succeed,
    // the ninth breaks with id equal to R.id.live_view, and the exception message names live_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

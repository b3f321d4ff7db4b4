/*
 * Binds the create_topic_hint_dialog layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each of seven required child views by id and throws a
 * NullPointerException naming the first one it cannot find. Once built, the binding only holds
 * references: getRoot returns the RelativeLayout root, and callers reach the children through the
 * public final fields.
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

public final class CreateTopicHintDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView createTopicTv;

  @NonNull
  public final LinearLayout hintContentRl;

  @NonNull
  public final TextView topicModeContentTv;

  @NonNull
  public final TextView topicModeTv;

  @NonNull
  public final TextView topicNoticeContentTv;

  @NonNull
  public final TextView topicNoticeTv;

  private CreateTopicHintDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView createTopicTv,
      @NonNull LinearLayout hintContentRl, @NonNull TextView topicModeContentTv,
      @NonNull TextView topicModeTv, @NonNull TextView topicNoticeContentTv,
      @NonNull TextView topicNoticeTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.createTopicTv = createTopicTv;
    this.hintContentRl = hintContentRl;
    this.topicModeContentTv = topicModeContentTv;
    this.topicModeTv = topicModeTv;
    this.topicNoticeContentTv = topicNoticeContentTv;
    this.topicNoticeTv = topicNoticeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static CreateTopicHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTopicHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.create_topic_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTopicHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view that was not found. Views are checked in the order shown.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.create_topic_tv;
      TextView createTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (createTopicTv == null) {
        break missingId;
      }

      id = R.id.hint_content_rl;
      LinearLayout hintContentRl = ViewBindings.findChildViewById(rootView, id);
      if (hintContentRl == null) {
        break missingId;
      }

      id = R.id.topic_mode_content_tv;
      TextView topicModeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (topicModeContentTv == null) {
        break missingId;
      }

      id = R.id.topic_mode_tv;
      TextView topicModeTv = ViewBindings.findChildViewById(rootView, id);
      if (topicModeTv == null) {
        break missingId;
      }

      id = R.id.topic_notice_content_tv;
      TextView topicNoticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNoticeContentTv == null) {
        break missingId;
      }

      id = R.id.topic_notice_tv;
      TextView topicNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNoticeTv == null) {
        break missingId;
      }

      return new CreateTopicHintDialogBinding((RelativeLayout) rootView, closeIv, createTopicTv,
          hintContentRl, topicModeContentTv, topicModeTv, topicNoticeContentTv, topicNoticeTv);
    }
    // Turns the id into its resource name for the message. For example, a layout lacking close_iv
    // fails with that id's full name before any later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

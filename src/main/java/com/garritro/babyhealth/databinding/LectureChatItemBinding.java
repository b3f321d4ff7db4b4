/*
 * Holds typed references to the views of the lecture_chat_item layout, so callers avoid repeated
 * id lookups. Callers either call inflate, which inflates the layout and passes the new root to
 * bind, or call bind directly on a view that is already inflated. bind looks up each of the 23
 * child views by id in a fixed order and builds the object only once all of them are found, so
 * every public field is non-null for the life of the instance. The root must be a LinearLayout,
 * and the instance keeps no state beyond its final view fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class LectureChatItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the audio_duration id; it has no left prefix, unlike its counterpart
   * rightAudioDuration.
   */
  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final ImageView leftAudioFlag;

  @NonNull
  public final RelativeLayout leftAudioRelate;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final RelativeLayout leftContentView;

  /**
   * Typed as the library's CircleImageView, so a left_head view of any other class makes bind
   * throw ClassCastException at its lookup rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView leftHead;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RelativeLayout leftImageView;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final RelativeLayout leftView;

  @NonNull
  public final TextView rightAudioDuration;

  @NonNull
  public final ImageView rightAudioFlag;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final RelativeLayout rightContentView;

  @NonNull
  public final CircleImageView rightHead;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout rightImageView;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final ImageView unreadFlag;

  /**
   * This field and the two below are looked up last in bind, so they are searched only after every
   * left, right, timestamp and unread view was found.
   */
  @NonNull
  public final ImageView uploadInd;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final RelativeLayout uploadView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private LectureChatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView audioDuration,
      @NonNull ImageView leftAudioFlag, @NonNull RelativeLayout leftAudioRelate,
      @NonNull TextView leftContent, @NonNull RelativeLayout leftContentView,
      @NonNull CircleImageView leftHead, @NonNull ImageView leftImage,
      @NonNull RelativeLayout leftImageView, @NonNull TextView leftName,
      @NonNull RelativeLayout leftView, @NonNull TextView rightAudioDuration,
      @NonNull ImageView rightAudioFlag, @NonNull TextView rightContent,
      @NonNull RelativeLayout rightContentView, @NonNull CircleImageView rightHead,
      @NonNull ImageView rightImage, @NonNull RelativeLayout rightImageView,
      @NonNull RelativeLayout rightView, @NonNull TextView timestamp, @NonNull ImageView unreadFlag,
      @NonNull ImageView uploadInd, @NonNull ProgressBar uploadProgress,
      @NonNull RelativeLayout uploadView) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.leftAudioFlag = leftAudioFlag;
    this.leftAudioRelate = leftAudioRelate;
    this.leftContent = leftContent;
    this.leftContentView = leftContentView;
    this.leftHead = leftHead;
    this.leftImage = leftImage;
    this.leftImageView = leftImageView;
    this.leftName = leftName;
    this.leftView = leftView;
    this.rightAudioDuration = rightAudioDuration;
    this.rightAudioFlag = rightAudioFlag;
    this.rightContent = rightContent;
    this.rightContentView = rightContentView;
    this.rightHead = rightHead;
    this.rightImage = rightImage;
    this.rightImageView = rightImageView;
    this.rightView = rightView;
    this.timestamp = timestamp;
    this.unreadFlag = unreadFlag;
    this.uploadInd = uploadInd;
    this.uploadProgress = uploadProgress;
    this.uploadView = uploadView;
  }

  /**
   * Returns the same LinearLayout that was given to bind, typed narrower than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the XML are not resolved against any
   * container; use the three-argument form when a parent exists.
   */
  @NonNull
  public static LectureChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes yield layout params, but attachment is
    // always deferred to the addView below, so the returned root is the inflated view itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.lecture_chat_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureChatItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before it searches, so at any break id names the absent view. For
    // example, if audio_duration and left_audio_flag exist but left_audio_relate does not, the
    // block exits on the third check with id == R.id.left_audio_relate, and the later twenty views
    // are never searched.
    missingId: {
      id = R.id.audio_duration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.left_audio_flag;
      ImageView leftAudioFlag = ViewBindings.findChildViewById(rootView, id);
      if (leftAudioFlag == null) {
        break missingId;
      }

      id = R.id.left_audio_relate;
      RelativeLayout leftAudioRelate = ViewBindings.findChildViewById(rootView, id);
      if (leftAudioRelate == null) {
        break missingId;
      }

      id = R.id.left_content;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.left_content_view;
      RelativeLayout leftContentView = ViewBindings.findChildViewById(rootView, id);
      if (leftContentView == null) {
        break missingId;
      }

      id = R.id.left_head;
      CircleImageView leftHead = ViewBindings.findChildViewById(rootView, id);
      if (leftHead == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      RelativeLayout leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_view;
      RelativeLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_audio_duration;
      TextView rightAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (rightAudioDuration == null) {
        break missingId;
      }

      id = R.id.right_audio_flag;
      ImageView rightAudioFlag = ViewBindings.findChildViewById(rootView, id);
      if (rightAudioFlag == null) {
        break missingId;
      }

      id = R.id.right_content;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_content_view;
      RelativeLayout rightContentView = ViewBindings.findChildViewById(rootView, id);
      if (rightContentView == null) {
        break missingId;
      }

      id = R.id.right_head;
      CircleImageView rightHead = ViewBindings.findChildViewById(rootView, id);
      if (rightHead == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      RelativeLayout rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.right_view;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.unread_flag;
      ImageView unreadFlag = ViewBindings.findChildViewById(rootView, id);
      if (unreadFlag == null) {
        break missingId;
      }

      id = R.id.upload_ind;
      ImageView uploadInd = ViewBindings.findChildViewById(rootView, id);
      if (uploadInd == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.upload_view;
      RelativeLayout uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast to LinearLayout comes last,
      // so a root of another type throws ClassCastException only after every child was found.
      return new LectureChatItemBinding((LinearLayout) rootView, audioDuration, leftAudioFlag,
          leftAudioRelate, leftContent, leftContentView, leftHead, leftImage, leftImageView,
          leftName, leftView, rightAudioDuration, rightAudioFlag, rightContent, rightContentView,
          rightHead, rightImage, rightImageView, rightView, timestamp, unreadFlag, uploadInd,
          uploadProgress, uploadView);
    }
    // Turns the integer id into its resource name in package:type/entry form, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning a partly filled binding, which keeps
    // the non-null contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

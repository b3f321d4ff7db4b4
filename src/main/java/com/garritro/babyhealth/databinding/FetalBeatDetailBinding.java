/*
 * Gives typed access to the fetal_beat_detail layout. It covers three title and value text pairs
 * for beat count, real count and time, a note text with its container, and a first image with its
 * count text and layout. inflate builds the layout and passes it to bind, which resolves eleven
 * children by id in a fixed order. bind stops at the first missing child and throws
 * NullPointerException with that id's resource name. The root LinearLayout is stored twice, as
 * root and as rootAlias.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class FetalBeatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView beatCount;

  @NonNull
  public final TextView beatCountTitle;

  @NonNull
  public final TextView beatRealCount;

  @NonNull
  public final TextView beatRealCountTitle;

  @NonNull
  public final TextView beatTime;

  @NonNull
  public final TextView beatTimeTitle;

  /**
   * This is the same object as root: the root view cast to LinearLayout, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final BaseTextView recordFetalItemNote;

  @NonNull
  public final LinearLayout recordFetalItemNoteView;

  @NonNull
  public final ImageView recordMainItemImage1;

  @NonNull
  public final BaseTextView recordMainItemImageCount1;

  @NonNull
  public final LinearLayout recordMainItemImageLayout1;

  /**
   * The constructor is private, so instances come only from bind, after bind has checked every
   * looked-up view for null.
   */
  private FetalBeatDetailBinding(@NonNull LinearLayout root, @NonNull TextView beatCount,
      @NonNull TextView beatCountTitle, @NonNull TextView beatRealCount,
      @NonNull TextView beatRealCountTitle, @NonNull TextView beatTime,
      @NonNull TextView beatTimeTitle, @NonNull LinearLayout rootAlias,
      @NonNull BaseTextView recordFetalItemNote, @NonNull LinearLayout recordFetalItemNoteView,
      @NonNull ImageView recordMainItemImage1, @NonNull BaseTextView recordMainItemImageCount1,
      @NonNull LinearLayout recordMainItemImageLayout1) {
    this.root = root;
    this.beatCount = beatCount;
    this.beatCountTitle = beatCountTitle;
    this.beatRealCount = beatRealCount;
    this.beatRealCountTitle = beatRealCountTitle;
    this.beatTime = beatTime;
    this.beatTimeTitle = beatTimeTitle;
    this.rootAlias = rootAlias;
    this.recordFetalItemNote = recordFetalItemNote;
    this.recordFetalItemNoteView = recordFetalItemNoteView;
    this.recordMainItemImage1 = recordMainItemImage1;
    this.recordMainItemImageCount1 = recordMainItemImageCount1;
    this.recordMainItemImageLayout1 = recordMainItemImageLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FetalBeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetalBeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent only when asked, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fetal_beat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetalBeatDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still names the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first is
      // reported; for example, a missing beat_count hides a missing beat_time.
      id = R.id.beat_count;
      TextView beatCount = ViewBindings.findChildViewById(rootView, id);
      if (beatCount == null) {
        break missingId;
      }

      id = R.id.beat_count_title;
      TextView beatCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (beatCountTitle == null) {
        break missingId;
      }

      id = R.id.beat_real_count;
      TextView beatRealCount = ViewBindings.findChildViewById(rootView, id);
      if (beatRealCount == null) {
        break missingId;
      }

      id = R.id.beat_real_count_title;
      TextView beatRealCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (beatRealCountTitle == null) {
        break missingId;
      }

      id = R.id.beat_time;
      TextView beatTime = ViewBindings.findChildViewById(rootView, id);
      if (beatTime == null) {
        break missingId;
      }

      id = R.id.beat_time_title;
      TextView beatTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (beatTimeTitle == null) {
        break missingId;
      }

      // rootAlias needs no lookup or null check because it is the root itself. Assigning it leaves
      // id unchanged.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.record_fetal_item_note;
      BaseTextView recordFetalItemNote = ViewBindings.findChildViewById(rootView, id);
      if (recordFetalItemNote == null) {
        break missingId;
      }

      id = R.id.record_fetal_item_note_view;
      LinearLayout recordFetalItemNoteView = ViewBindings.findChildViewById(rootView, id);
      if (recordFetalItemNoteView == null) {
        break missingId;
      }

      id = R.id.record_main_item_image1;
      ImageView recordMainItemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemImage1 == null) {
        break missingId;
      }

      id = R.id.record_main_item_image_count1;
      BaseTextView recordMainItemImageCount1 = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemImageCount1 == null) {
        break missingId;
      }

      id = R.id.record_main_item_image_layout1;
      LinearLayout recordMainItemImageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (recordMainItemImageLayout1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new FetalBeatDetailBinding((LinearLayout) rootView, beatCount, beatCountTitle,
          beatRealCount, beatRealCountTitle, beatTime, beatTimeTitle, rootAlias, recordFetalItemNote,
          recordFetalItemNoteView, recordMainItemImage1, recordMainItemImageCount1,
          recordMainItemImageLayout1);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; a missing
    // beat_time child, for example, is reported under its id/beat_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the record_new layout, whose root is a LinearLayout. The
 * inflate overloads build the views and pass the root to bind. bind looks up fifteen child views
 * by id in a fixed order and hands them to the private constructor. A layout that lacks any of
 * those ids makes bind throw, so no binding is ever returned with a view left out.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class RecordNewBinding implements ViewBinding {
  /**
   * The root of the layout, reachable only through getRoot; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backToFaq;

  @NonNull
  public final RelativeLayout faqRelativeView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView question;

  @NonNull
  public final ScrollView questionView;

  @NonNull
  public final Button recordClose;

  @NonNull
  public final RelativeLayout recordCloseLayout;

  @NonNull
  public final Button recordStatusBtn;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordTimeText;

  @NonNull
  public final LinearLayout recordTimeView;

  @NonNull
  public final TextView restartRecord;

  @NonNull
  public final LinearLayout startRecordTip;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; each argument is stored
   * as-is in its field.
   */
  private RecordNewBinding(@NonNull LinearLayout rootView, @NonNull TextView backToFaq,
      @NonNull RelativeLayout faqRelativeView, @NonNull CircleImageView headImage,
      @NonNull TextView name, @NonNull TextView question, @NonNull ScrollView questionView,
      @NonNull Button recordClose, @NonNull RelativeLayout recordCloseLayout,
      @NonNull Button recordStatusBtn, @NonNull TextView recordTime,
      @NonNull TextView recordTimeText, @NonNull LinearLayout recordTimeView,
      @NonNull TextView restartRecord, @NonNull LinearLayout startRecordTip,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.backToFaq = backToFaq;
    this.faqRelativeView = faqRelativeView;
    this.headImage = headImage;
    this.name = name;
    this.question = question;
    this.questionView = questionView;
    this.recordClose = recordClose;
    this.recordCloseLayout = recordCloseLayout;
    this.recordStatusBtn = recordStatusBtn;
    this.recordTime = recordTime;
    this.recordTimeText = recordTimeText;
    this.recordTimeView = recordTimeView;
    this.restartRecord = restartRecord;
    this.startRecordTip = startRecordTip;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no container, the root gets no layout params from
   * a parent.
   */
  @NonNull
  public static RecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout params, then
   * adds the root to the parent when asked. Passing true with a null parent fails at addView with
   * a NullPointerException.
   */
  @NonNull
  public static RecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, and a null result breaks out of the labeled block with
   * that id still set. Example: if back_to_faq is found but faq_relative_view is not, id holds
   * R.id.faq_relative_view at the break, and the message names that entry. Only the first missing
   * id in lookup order is reported.
   */
  @NonNull
  public static RecordNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.back_to_faq;
      // findChildViewById searches the views under rootView, not rootView itself. The result type
      // is inferred from the variable, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      TextView backToFaq = ViewBindings.findChildViewById(rootView, id);
      if (backToFaq == null) {
        break missingId;
      }

      id = R.id.faq_relative_view;
      RelativeLayout faqRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (faqRelativeView == null) {
        break missingId;
      }

      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_view;
      ScrollView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.record_close;
      Button recordClose = ViewBindings.findChildViewById(rootView, id);
      if (recordClose == null) {
        break missingId;
      }

      id = R.id.record_close_layout;
      RelativeLayout recordCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordCloseLayout == null) {
        break missingId;
      }

      id = R.id.record_status_btn;
      Button recordStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusBtn == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.record_time_text;
      TextView recordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeText == null) {
        break missingId;
      }

      id = R.id.record_time_view;
      LinearLayout recordTimeView = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeView == null) {
        break missingId;
      }

      id = R.id.restart_record;
      TextView restartRecord = ViewBindings.findChildViewById(rootView, id);
      if (restartRecord == null) {
        break missingId;
      }

      id = R.id.start_record_tip;
      LinearLayout startRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (startRecordTip == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new RecordNewBinding((LinearLayout) rootView, backToFaq, faqRelativeView, headImage,
          name, question, questionView, recordClose, recordCloseLayout, recordStatusBtn, recordTime,
          recordTimeText, recordTimeView, restartRecord, startRecordTip, titleView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that recovers from a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

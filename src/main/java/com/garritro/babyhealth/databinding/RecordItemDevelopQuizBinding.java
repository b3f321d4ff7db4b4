/*
 * Holds typed references to the ten named child views of the develop-quiz record item, plus its
 * LinearLayout root. inflate builds the view tree from record_item_develop_quiz and passes it to
 * bind. bind looks up each child by id and hands them all to the private constructor, so every
 * instance has all eleven fields set. If any required id cannot be found, bind throws rather than
 * returning a partial binding.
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

/**
 * Kpi 成长测评
 */
public final class RecordItemDevelopQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View abilityViewLine;

  @NonNull
  public final LinearLayout quizAbilityView;

  @NonNull
  public final TextView quizOn;

  @NonNull
  public final RelativeLayout quizResultRoot;

  @NonNull
  public final RelativeLayout recordItemQuizAnalyseLayout;

  @NonNull
  public final TextView recordItemQuizBannerText;

  @NonNull
  public final RelativeLayout recordItemQuizGotoReport;

  @NonNull
  public final TextView recordItemQuizGotoReportText;

  @NonNull
  public final RelativeLayout recordItemQuizLineLayout;

  @NonNull
  public final RelativeLayout recordItemQuizNoData;

  /**
   * Private, so bind is the only way to get an instance, and that is what makes the non-null field
   * annotations hold.
   */
  private RecordItemDevelopQuizBinding(@NonNull LinearLayout rootView,
      @NonNull View abilityViewLine, @NonNull LinearLayout quizAbilityView,
      @NonNull TextView quizOn, @NonNull RelativeLayout quizResultRoot,
      @NonNull RelativeLayout recordItemQuizAnalyseLayout,
      @NonNull TextView recordItemQuizBannerText,
      @NonNull RelativeLayout recordItemQuizGotoReport,
      @NonNull TextView recordItemQuizGotoReportText,
      @NonNull RelativeLayout recordItemQuizLineLayout,
      @NonNull RelativeLayout recordItemQuizNoData) {
    this.rootView = rootView;
    this.abilityViewLine = abilityViewLine;
    this.quizAbilityView = quizAbilityView;
    this.quizOn = quizOn;
    this.quizResultRoot = quizResultRoot;
    this.recordItemQuizAnalyseLayout = recordItemQuizAnalyseLayout;
    this.recordItemQuizBannerText = recordItemQuizBannerText;
    this.recordItemQuizGotoReport = recordItemQuizGotoReport;
    this.recordItemQuizGotoReportText = recordItemQuizGotoReportText;
    this.recordItemQuizLineLayout = recordItemQuizLineLayout;
    this.recordItemQuizNoData = recordItemQuizNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemDevelopQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML attributes and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemDevelopQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent still supplies layout
    // params while addView below does the attaching; with attachToParent true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.record_item_develop_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemDevelopQuizBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null, and the return inside runs
    // only when all ten are found; the code after the block is the failure path.
    missingId: {
      id = R.id.ability_view_line;
      // findChildViewById searches beneath the root, not the root itself, and the result is cast
      // to the declared type at this assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of the missing-id error.
      View abilityViewLine = ViewBindings.findChildViewById(rootView, id);
      if (abilityViewLine == null) {
        break missingId;
      }

      id = R.id.quiz_ability_view;
      LinearLayout quizAbilityView = ViewBindings.findChildViewById(rootView, id);
      if (quizAbilityView == null) {
        break missingId;
      }

      id = R.id.quiz_on;
      TextView quizOn = ViewBindings.findChildViewById(rootView, id);
      if (quizOn == null) {
        break missingId;
      }

      id = R.id.quiz_result_root;
      RelativeLayout quizResultRoot = ViewBindings.findChildViewById(rootView, id);
      if (quizResultRoot == null) {
        break missingId;
      }

      id = R.id.record_item_quiz_analyse_layout;
      RelativeLayout recordItemQuizAnalyseLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordItemQuizAnalyseLayout == null) {
        break missingId;
      }

      id = R.id.record_item_quiz_banner_text;
      TextView recordItemQuizBannerText = ViewBindings.findChildViewById(rootView, id);
      if (recordItemQuizBannerText == null) {
        break missingId;
      }

      id = R.id.record_item_quiz_goto_report;
      RelativeLayout recordItemQuizGotoReport = ViewBindings.findChildViewById(rootView, id);
      if (recordItemQuizGotoReport == null) {
        break missingId;
      }

      id = R.id.record_item_quiz_goto_report_text;
      TextView recordItemQuizGotoReportText = ViewBindings.findChildViewById(rootView, id);
      if (recordItemQuizGotoReportText == null) {
        break missingId;
      }

      id = R.id.record_item_quiz_line_layout;
      RelativeLayout recordItemQuizLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordItemQuizLineLayout == null) {
        break missingId;
      }

      id = R.id.record_item_quiz_no_data;
      RelativeLayout recordItemQuizNoData = ViewBindings.findChildViewById(rootView, id);
      if (recordItemQuizNoData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new RecordItemDevelopQuizBinding((LinearLayout) rootView, abilityViewLine,
          quizAbilityView, quizOn, quizResultRoot, recordItemQuizAnalyseLayout,
          recordItemQuizBannerText, recordItemQuizGotoReport, recordItemQuizGotoReportText,
          recordItemQuizLineLayout, recordItemQuizNoData);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, e.g. a name ending in id/quiz_on when that view was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the record_item_quiz layout, rooted in a LinearLayout, to eighteen typed child views:
 * eight BaseTextViews, four ImageViews, four RelativeLayouts, one LinearLayout and one plain View.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind resolves
 * the children one by one and, only when every lookup succeeds, passes them with the root to the
 * private constructor. The result is a holder whose fields are all final and set once; callers
 * reach the views through the public fields and getRoot.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class RecordItemQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API for this child.
   */
  @NonNull
  public final View abilityViewLine;

  @NonNull
  public final ImageView noHistoryQuizBg;

  /**
   * BaseTextView comes from the project's own view library. bind assigns the lookup result to this
   * type, so the view with this ID must be a BaseTextView or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final BaseTextView noHistoryQuizStart;

  @NonNull
  public final BaseTextView noHistoryQuizSubtitle;

  @NonNull
  public final BaseTextView noHistoryQuizTitle;

  @NonNull
  public final RelativeLayout noHistoryQuizView;

  @NonNull
  public final LinearLayout quizAbilityView;

  @NonNull
  public final ImageView quizAbilityViewBg;

  @NonNull
  public final RelativeLayout quizDynamicView;

  @NonNull
  public final BaseTextView quizOn;

  @NonNull
  public final ImageView quizPastLongBaby;

  @NonNull
  public final RelativeLayout quizPastLongTime;

  @NonNull
  public final ImageView quizPastLongTimeBg;

  @NonNull
  public final BaseTextView quizPastLongTimeStart;

  @NonNull
  public final BaseTextView quizPastLongTimeText;

  @NonNull
  public final RelativeLayout quizResultRoot;

  @NonNull
  public final BaseTextView quizResultView;

  @NonNull
  public final BaseTextView quizResultViewTitle;

  /**
   * Parameters are positional and several share a type, so the argument order in bind must match
   * this list exactly. Swapping two BaseTextView arguments would compile and bind the wrong views.
   */
  private RecordItemQuizBinding(@NonNull LinearLayout rootView, @NonNull View abilityViewLine,
      @NonNull ImageView noHistoryQuizBg, @NonNull BaseTextView noHistoryQuizStart,
      @NonNull BaseTextView noHistoryQuizSubtitle, @NonNull BaseTextView noHistoryQuizTitle,
      @NonNull RelativeLayout noHistoryQuizView, @NonNull LinearLayout quizAbilityView,
      @NonNull ImageView quizAbilityViewBg, @NonNull RelativeLayout quizDynamicView,
      @NonNull BaseTextView quizOn, @NonNull ImageView quizPastLongBaby,
      @NonNull RelativeLayout quizPastLongTime, @NonNull ImageView quizPastLongTimeBg,
      @NonNull BaseTextView quizPastLongTimeStart, @NonNull BaseTextView quizPastLongTimeText,
      @NonNull RelativeLayout quizResultRoot, @NonNull BaseTextView quizResultView,
      @NonNull BaseTextView quizResultViewTitle) {
    this.rootView = rootView;
    this.abilityViewLine = abilityViewLine;
    this.noHistoryQuizBg = noHistoryQuizBg;
    this.noHistoryQuizStart = noHistoryQuizStart;
    this.noHistoryQuizSubtitle = noHistoryQuizSubtitle;
    this.noHistoryQuizTitle = noHistoryQuizTitle;
    this.noHistoryQuizView = noHistoryQuizView;
    this.quizAbilityView = quizAbilityView;
    this.quizAbilityViewBg = quizAbilityViewBg;
    this.quizDynamicView = quizDynamicView;
    this.quizOn = quizOn;
    this.quizPastLongBaby = quizPastLongBaby;
    this.quizPastLongTime = quizPastLongTime;
    this.quizPastLongTimeBg = quizPastLongTimeBg;
    this.quizPastLongTimeStart = quizPastLongTimeStart;
    this.quizPastLongTimeText = quizPastLongTimeText;
    this.quizResultRoot = quizResultRoot;
    this.quizResultView = quizResultView;
    this.quizResultViewTitle = quizResultViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the root's layout params are not
   * generated from any parent and the root stays detached.
   */
  @NonNull
  public static RecordItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching happens by hand next, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.record_item_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemQuizBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, leaving id set to the
    // ID that was just tried. For example, if the first six children exist but quiz_ability_view
    // does not, id is R.id.quiz_ability_view. The message then names that entry in the
    // package:type/entry form that getResourceName returns. Only the first missing child in this
    // order is reported.
    missingId: {
      id = R.id.ability_view_line;
      View abilityViewLine = ViewBindings.findChildViewById(rootView, id);
      if (abilityViewLine == null) {
        break missingId;
      }

      id = R.id.no_history_quiz_bg;
      ImageView noHistoryQuizBg = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryQuizBg == null) {
        break missingId;
      }

      id = R.id.no_history_quiz_start;
      BaseTextView noHistoryQuizStart = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryQuizStart == null) {
        break missingId;
      }

      id = R.id.no_history_quiz_subtitle;
      BaseTextView noHistoryQuizSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryQuizSubtitle == null) {
        break missingId;
      }

      id = R.id.no_history_quiz_title;
      BaseTextView noHistoryQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryQuizTitle == null) {
        break missingId;
      }

      id = R.id.no_history_quiz_view;
      RelativeLayout noHistoryQuizView = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryQuizView == null) {
        break missingId;
      }

      id = R.id.quiz_ability_view;
      LinearLayout quizAbilityView = ViewBindings.findChildViewById(rootView, id);
      if (quizAbilityView == null) {
        break missingId;
      }

      id = R.id.quiz_ability_view_bg;
      ImageView quizAbilityViewBg = ViewBindings.findChildViewById(rootView, id);
      if (quizAbilityViewBg == null) {
        break missingId;
      }

      id = R.id.quiz_dynamic_view;
      RelativeLayout quizDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (quizDynamicView == null) {
        break missingId;
      }

      id = R.id.quiz_on;
      BaseTextView quizOn = ViewBindings.findChildViewById(rootView, id);
      if (quizOn == null) {
        break missingId;
      }

      id = R.id.quiz_past_long_baby;
      ImageView quizPastLongBaby = ViewBindings.findChildViewById(rootView, id);
      if (quizPastLongBaby == null) {
        break missingId;
      }

      id = R.id.quiz_past_long_time;
      RelativeLayout quizPastLongTime = ViewBindings.findChildViewById(rootView, id);
      if (quizPastLongTime == null) {
        break missingId;
      }

      id = R.id.quiz_past_long_time_bg;
      ImageView quizPastLongTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (quizPastLongTimeBg == null) {
        break missingId;
      }

      id = R.id.quiz_past_long_time_start;
      BaseTextView quizPastLongTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (quizPastLongTimeStart == null) {
        break missingId;
      }

      id = R.id.quiz_past_long_time_text;
      BaseTextView quizPastLongTimeText = ViewBindings.findChildViewById(rootView, id);
      if (quizPastLongTimeText == null) {
        break missingId;
      }

      id = R.id.quiz_result_root;
      RelativeLayout quizResultRoot = ViewBindings.findChildViewById(rootView, id);
      if (quizResultRoot == null) {
        break missingId;
      }

      id = R.id.quiz_result_view;
      BaseTextView quizResultView = ViewBindings.findChildViewById(rootView, id);
      if (quizResultView == null) {
        break missingId;
      }

      id = R.id.quiz_result_view_title;
      BaseTextView quizResultViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizResultViewTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here, after all eighteen lookups succeed.
      return new RecordItemQuizBinding((LinearLayout) rootView, abilityViewLine, noHistoryQuizBg,
          noHistoryQuizStart, noHistoryQuizSubtitle, noHistoryQuizTitle, noHistoryQuizView,
          quizAbilityView, quizAbilityViewBg, quizDynamicView, quizOn, quizPastLongBaby,
          quizPastLongTime, quizPastLongTimeBg, quizPastLongTimeStart, quizPastLongTimeText,
          quizResultRoot, quizResultView, quizResultViewTitle);
    }
    // The String named missingId does not clash with the label of the same name, since Java keeps
    // labels and local variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

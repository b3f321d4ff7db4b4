/*
 * Binds the pregnent_mother_change_question_header layout to typed fields so callers need no
 * findViewById calls. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up four required children in a fixed order and builds the instance only when all are
 * found. The references are final, so an instance always describes the tree it was bound to, and a
 * new tree needs a new bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.pregnant.widget.MonBabyTitleView;

public final class PregnentMotherChangeQuestionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonBabyTitleView centerTitleView;

  @NonNull
  public final LinearLayout momBabyQuestionView;

  @NonNull
  public final KeywordView momBabyTagView;

  @NonNull
  public final TextView openQuestionBtn;

  private PregnentMotherChangeQuestionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MonBabyTitleView centerTitleView, @NonNull LinearLayout momBabyQuestionView,
      @NonNull KeywordView momBabyTagView, @NonNull TextView openQuestionBtn) {
    this.rootView = rootView;
    this.centerTitleView = centerTitleView;
    this.momBabyQuestionView = momBabyQuestionView;
    this.momBabyTagView = momBabyTagView;
    this.openQuestionBtn = openQuestionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnentMotherChangeQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnentMotherChangeQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.pregnent_mother_change_question_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnentMotherChangeQuestionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.center_title_view;
      MonBabyTitleView centerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleView == null) {
        break missingId;
      }

      id = R.id.momBaby_question_view;
      LinearLayout momBabyQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (momBabyQuestionView == null) {
        break missingId;
      }

      id = R.id.momBaby_tag_view;
      KeywordView momBabyTagView = ViewBindings.findChildViewById(rootView, id);
      if (momBabyTagView == null) {
        break missingId;
      }

      id = R.id.open_question_btn;
      TextView openQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (openQuestionBtn == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here
      // even when all four IDs were found.
      return new PregnentMotherChangeQuestionHeaderBinding((LinearLayout) rootView, centerTitleView,
          momBabyQuestionView, momBabyTagView, openQuestionBtn);
    }
    // This point is reached only through a break, so id holds the first ID that failed; if only
    // open_question_btn is missing, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

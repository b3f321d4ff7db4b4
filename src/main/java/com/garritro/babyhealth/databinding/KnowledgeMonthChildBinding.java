/*
 * Binds the knowledge_month_child layout: a LinearLayout root with two line Views and two
 * BaseTextViews. Both inflate overloads delegate to bind. bind checks bottom_line,
 * bottom_long_line, premature_tip and subtitle in that order, and throws a NullPointerException
 * naming the first one missing. No field holds the root; it is reachable only through getRoot.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class KnowledgeMonthChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so any view class under this id is accepted; only its presence is checked.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLongLine;

  @NonNull
  public final BaseTextView prematureTip;

  @NonNull
  public final BaseTextView subtitle;

  private KnowledgeMonthChildBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull View bottomLongLine, @NonNull BaseTextView prematureTip,
      @NonNull BaseTextView subtitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLongLine = bottomLongLine;
    this.prematureTip = prematureTip;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeMonthChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeMonthChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; the parent only supplies layout params
    // unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.knowledge_month_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeMonthChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_long_line;
      View bottomLongLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLongLine == null) {
        break missingId;
      }

      id = R.id.premature_tip;
      BaseTextView prematureTip = ViewBindings.findChildViewById(rootView, id);
      if (prematureTip == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all four children were non-null.
      id = R.id.subtitle;
      BaseTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      return new KnowledgeMonthChildBinding((LinearLayout) rootView, bottomLine, bottomLongLine,
          prematureTip, subtitle);
    }
    // For example, if both lines are found but premature_tip is not, id holds R.id.premature_tip
    // and subtitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

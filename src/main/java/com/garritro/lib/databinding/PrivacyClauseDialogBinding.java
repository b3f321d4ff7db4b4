/*
 * Inflates or wraps the privacy_clause_dialog layout and keeps typed references to its
 * RelativeLayout root and six children. These are four TextViews (agree, disagree, hint title and
 * clause text), a LinearLayout and a nested RelativeLayout. Both inflate overloads end in bind,
 * which looks each child up once in a fixed order and throws on the first one absent. The final
 * fields are set only through the private constructor, so a binding that is returned never holds a
 * null view.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;

public final class PrivacyClauseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeIntoTv;

  @NonNull
  public final LinearLayout bottomAgreeView;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final RelativeLayout hintContentRl;

  @NonNull
  public final TextView hintTitleTv;

  @NonNull
  public final TextView privacyClauseTv;

  private PrivacyClauseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeIntoTv, @NonNull LinearLayout bottomAgreeView,
      @NonNull TextView disagree, @NonNull RelativeLayout hintContentRl,
      @NonNull TextView hintTitleTv, @NonNull TextView privacyClauseTv) {
    this.rootView = rootView;
    this.agreeIntoTv = agreeIntoTv;
    this.bottomAgreeView = bottomAgreeView;
    this.disagree = disagree;
    this.hintContentRl = hintContentRl;
    this.hintTitleTv = hintTitleTv;
    this.privacyClauseTv = privacyClauseTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyClauseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and lacks parent layout params; the caller adds
    // getRoot() to a window or hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyClauseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog layout's root, not the parent, so bind gets the right
    // view. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.privacy_clause_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyClauseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // agree_into_tv is checked first, so its absence is reported before any other missing child.
      id = R.id.agree_into_tv;
      TextView agreeIntoTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeIntoTv == null) {
        break missingId;
      }

      id = R.id.bottom_agree_view;
      LinearLayout bottomAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAgreeView == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.hint_content_rl;
      // hint_content_rl must be a RelativeLayout. A view of another class with this id throws
      // ClassCastException at this assignment rather than reaching the null check.
      RelativeLayout hintContentRl = ViewBindings.findChildViewById(rootView, id);
      if (hintContentRl == null) {
        break missingId;
      }

      id = R.id.hint_title_tv;
      TextView hintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleTv == null) {
        break missingId;
      }

      id = R.id.privacy_clause_tv;
      TextView privacyClauseTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyClauseTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException after
      // all six children were found.
      return new PrivacyClauseDialogBinding((RelativeLayout) rootView, agreeIntoTv,
          bottomAgreeView, disagree, hintContentRl, hintTitleTv, privacyClauseTv);
    }
    // id holds the lookup that failed. If disagree is missing, hint_content_rl and the later ids
    // are never checked, and the message ends with the resource name of disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

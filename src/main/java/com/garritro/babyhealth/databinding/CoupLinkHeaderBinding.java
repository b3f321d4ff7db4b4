/*
 * Wraps an inflated coup_link_header view tree and gives typed, non-null access to eleven of its
 * child views, which it holds as public final fields. The inflate overloads build the tree and
 * pass it to bind. bind looks up each child by id and either returns a fully populated binding or
 * throws. The views are looked up only once, when the binding is built, so callers read the fields
 * directly afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.ClearEditTextView;

public final class CoupLinkHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final RecyclerView historyKeywordView;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final TextView lastUse;

  @NonNull
  public final View line;

  @NonNull
  public final TextView notice;

  @NonNull
  public final LinearLayout noticeView;

  @NonNull
  public final TextView search;

  @NonNull
  public final ClearEditTextView searchEditor;

  @NonNull
  public final RelativeLayout searchHistory;

  @NonNull
  public final RelativeLayout searchView;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * all eleven lookups succeed.
   */
  private CoupLinkHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView clearText,
      @NonNull RecyclerView historyKeywordView, @NonNull TextView historyText,
      @NonNull TextView lastUse, @NonNull View line, @NonNull TextView notice,
      @NonNull LinearLayout noticeView, @NonNull TextView search,
      @NonNull ClearEditTextView searchEditor, @NonNull RelativeLayout searchHistory,
      @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.historyKeywordView = historyKeywordView;
    this.historyText = historyText;
    this.lastUse = lastUse;
    this.line = line;
    this.notice = notice;
    this.noticeView = noticeView;
    this.search = search;
    this.searchEditor = searchEditor;
    this.searchHistory = searchHistory;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupLinkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupLinkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.coup_link_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupLinkHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Reaching the return at the end of the block means all eleven views were found; any break
    // skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.history_keyword_view;
      RecyclerView historyKeywordView = ViewBindings.findChildViewById(rootView, id);
      if (historyKeywordView == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.last_use;
      TextView lastUse = ViewBindings.findChildViewById(rootView, id);
      if (lastUse == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_view;
      LinearLayout noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_editor;
      ClearEditTextView searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      id = R.id.search_history;
      RelativeLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view with another root type throws
      // ClassCastException here even when every child is present.
      return new CoupLinkHeaderBinding((LinearLayout) rootView, clearText, historyKeywordView,
          historyText, lastUse, line, notice, noticeView, search, searchEditor, searchHistory,
          searchView);
    }
    // getResourceName turns the stored id into its package:type/name form for the message, so a
    // missing search_view is reported with a name ending in id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so it propagates out of inflate without any declared
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for ad_multi_pics_item, the multi-picture ad row: a LinearLayout root holding a
 * title, a tag view, count views and a grid of pictures. Both inflate overloads end in bind, which
 * looks up eight multi_-prefixed ids in declaration order. bind returns a binding only when every
 * one is present. The first absent id stops the search and is reported by resource name in a
 * NullPointerException, so later ids are not checked.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;

public final class AdMultiPicsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView collectCountView;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout layoutDesc;

  /**
   * Declared as plain View, so the lookup accepts a widget of any class with this id.
   */
  @NonNull
  public final View leftTagView;

  @NonNull
  public final BaseTextView readCountView;

  /**
   * Bound to the id multi_recyclerview but typed as CompleteGridView, so the layout must declare
   * that class or the assignment in bind raises ClassCastException.
   */
  @NonNull
  public final CompleteGridView recyclerView;

  @NonNull
  public final KeywordView tagView;

  @NonNull
  public final BaseTextView titleView;

  private AdMultiPicsItemBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView collectCountView, @NonNull RelativeLayout layoutBody,
      @NonNull LinearLayout layoutDesc, @NonNull View leftTagView,
      @NonNull BaseTextView readCountView, @NonNull CompleteGridView recyclerView,
      @NonNull KeywordView tagView, @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.collectCountView = collectCountView;
    this.layoutBody = layoutBody;
    this.layoutDesc = layoutDesc;
    this.leftTagView = leftTagView;
    this.readCountView = readCountView;
    this.recyclerView = recyclerView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMultiPicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMultiPicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ad_multi_pics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMultiPicsItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow declaration order. If multi_layout_body and multi_title_view are both missing,
    // the exception names multi_layout_body, the second lookup, because the title comes last.
    missingId: {
      id = R.id.multi_collect_count_view;
      BaseTextView collectCountView = ViewBindings.findChildViewById(rootView, id);
      if (collectCountView == null) {
        break missingId;
      }

      id = R.id.multi_layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.multi_layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.multi_left_tag_view;
      View leftTagView = ViewBindings.findChildViewById(rootView, id);
      if (leftTagView == null) {
        break missingId;
      }

      id = R.id.multi_read_count_view;
      BaseTextView readCountView = ViewBindings.findChildViewById(rootView, id);
      if (readCountView == null) {
        break missingId;
      }

      // Like every lookup here, a wrong widget class fails on the implicit cast before the null
      // check can run.
      id = R.id.multi_recyclerview;
      CompleteGridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.multi_tag_view;
      KeywordView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.multi_title_view;
      BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root itself must be a LinearLayout for
      // the cast to hold.
      return new AdMultiPicsItemBinding((LinearLayout) rootView, collectCountView, layoutBody,
          layoutDesc, leftTagView, readCountView, recyclerView, tagView, titleView);
    }
    // id keeps the value of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

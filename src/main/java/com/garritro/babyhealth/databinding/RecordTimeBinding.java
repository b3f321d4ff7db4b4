/*
 * Binds the record_time layout under a RelativeLayout root and exposes eleven child views. These
 * are two EditText inputs, four TextViews, a delete Button, a CompleteGridView, a ScrollView and a
 * separator View. bind looks them up one id at a time, from cktitle to title_editor, and stops at
 * the first missing one, naming it in a NullPointerException. Callers reach the root through
 * getRoot.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class RecordTimeBinding implements ViewBinding {
  /**
   * The root is the RelativeLayout given to bind. scrollRoot is a child found by id, not this
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ckTitle;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView contentDes;

  @NonNull
  public final RelativeLayout coupKnowledge;

  @NonNull
  public final Button delete;

  /**
   * Uses the same entry name, gridview, as the record_tag layout. Each bind searches only under
   * its own root, so the two do not clash.
   */
  @NonNull
  public final CompleteGridView gridView;

  @NonNull
  public final TextView knowledge;

  @NonNull
  public final ScrollView scrollRoot;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView titleDes;

  @NonNull
  public final EditText titleEditor;

  private RecordTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ckTitle,
      @NonNull EditText content, @NonNull TextView contentDes,
      @NonNull RelativeLayout coupKnowledge, @NonNull Button delete,
      @NonNull CompleteGridView gridView, @NonNull TextView knowledge,
      @NonNull ScrollView scrollRoot, @NonNull View separatorLine, @NonNull TextView titleDes,
      @NonNull EditText titleEditor) {
    this.rootView = rootView;
    this.ckTitle = ckTitle;
    this.content = content;
    this.contentDes = contentDes;
    this.coupKnowledge = coupKnowledge;
    this.delete = delete;
    this.gridView = gridView;
    this.knowledge = knowledge;
    this.scrollRoot = scrollRoot;
    this.separatorLine = separatorLine;
    this.titleDes = titleDes;
    this.titleEditor = titleEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params. The root is added by hand when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static RecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTimeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.cktitle;
      TextView ckTitle = ViewBindings.findChildViewById(rootView, id);
      if (ckTitle == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_des;
      TextView contentDes = ViewBindings.findChildViewById(rootView, id);
      if (contentDes == null) {
        break missingId;
      }

      id = R.id.coup_knowledge;
      RelativeLayout coupKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (coupKnowledge == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gridview;
      // The assignment requires a CompleteGridView; a plain GridView under this id throws
      // ClassCastException instead of breaking out.
      CompleteGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.knowledge;
      TextView knowledge = ViewBindings.findChildViewById(rootView, id);
      if (knowledge == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.title_des;
      TextView titleDes = ViewBindings.findChildViewById(rootView, id);
      if (titleDes == null) {
        break missingId;
      }

      id = R.id.title_editor;
      EditText titleEditor = ViewBindings.findChildViewById(rootView, id);
      if (titleEditor == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all eleven lookups pass.
      return new RecordTimeBinding((RelativeLayout) rootView, ckTitle, content, contentDes,
          coupKnowledge, delete, gridView, knowledge, scrollRoot, separatorLine, titleDes,
          titleEditor);
    }
    // getResourceName turns the id left in id into its full package:type/entry name; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

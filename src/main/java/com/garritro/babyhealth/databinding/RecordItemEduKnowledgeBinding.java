/*
 * Gives typed access to the edu-knowledge record item: a RelativeLayout root together with a cover
 * image, description and name texts, and a divider view. inflate loads record_item_edu_knowledge
 * and calls bind. bind finds the four children by id, but takes readLayout straight from the root.
 * If any of the four ids is absent, bind throws NullPointerException with that id's name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class RecordItemEduKnowledgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView readCover;

  @NonNull
  public final TextView readDesc;

  @NonNull
  public final RelativeLayout readLayout;

  @NonNull
  public final BaseView readLine;

  @NonNull
  public final TextView readName;

  private RecordItemEduKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView readCover, @NonNull TextView readDesc,
      @NonNull RelativeLayout readLayout, @NonNull BaseView readLine, @NonNull TextView readName) {
    this.rootView = rootView;
    this.readCover = readCover;
    this.readDesc = readDesc;
    this.readLayout = readLayout;
    this.readLine = readLine;
    this.readName = readName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemEduKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemEduKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.record_item_edu_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemEduKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.read_cover;
      RoundCornerImageView readCover = ViewBindings.findChildViewById(rootView, id);
      if (readCover == null) {
        break missingId;
      }

      id = R.id.read_desc;
      TextView readDesc = ViewBindings.findChildViewById(rootView, id);
      if (readDesc == null) {
        break missingId;
      }

      // readLayout is the root view itself, cast rather than looked up, so it never triggers the
      // missing-id path and refers to the same object as rootView; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout readLayout = (RelativeLayout) rootView;

      id = R.id.read_line;
      BaseView readLine = ViewBindings.findChildViewById(rootView, id);
      if (readLine == null) {
        break missingId;
      }

      id = R.id.read_name;
      TextView readName = ViewBindings.findChildViewById(rootView, id);
      if (readName == null) {
        break missingId;
      }

      return new RecordItemEduKnowledgeBinding((RelativeLayout) rootView, readCover, readDesc,
          readLayout, readLine, readName);
    }
    // id still holds the last lookup attempted, e.g. read_line when the cover and description were
    // found but the divider was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

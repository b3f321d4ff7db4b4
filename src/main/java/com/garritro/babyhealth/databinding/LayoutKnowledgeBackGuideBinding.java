/*
 * Wraps the layout_knowledge_back_guide view tree, whose root is a LinearLayout, in an object
 * holding typed references to its close Button, CompleteListView and title TextView. Both inflate
 * methods end in bind, and bind can also be called on a tree that already exists. bind looks up
 * each child once, so later access is a field read instead of a lookup.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;

public final class LayoutKnowledgeBackGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button knowledgeDialogGuideClose;

  @NonNull
  public final CompleteListView knowledgeDialogGuideList;

  @NonNull
  public final TextView knowledgeDialogGuideTitle;

  private LayoutKnowledgeBackGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button knowledgeDialogGuideClose, @NonNull CompleteListView knowledgeDialogGuideList,
      @NonNull TextView knowledgeDialogGuideTitle) {
    this.rootView = rootView;
    this.knowledgeDialogGuideClose = knowledgeDialogGuideClose;
    this.knowledgeDialogGuideList = knowledgeDialogGuideList;
    this.knowledgeDialogGuideTitle = knowledgeDialogGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKnowledgeBackGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKnowledgeBackGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attach is false
    // so the call returns the inflated root rather than the parent, and attaching is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_knowledge_back_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKnowledgeBackGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, and the first null breaks out of the
    // block. The message below then names that id, and later ids are not looked up. For example,
    // if the list view is absent, id holds knowledge_dialog_guide_list when the break happens and
    // the title is never checked.
    missingId: {
      id = R.id.knowledge_dialog_guide_close;
      Button knowledgeDialogGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeDialogGuideClose == null) {
        break missingId;
      }

      id = R.id.knowledge_dialog_guide_list;
      CompleteListView knowledgeDialogGuideList = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeDialogGuideList == null) {
        break missingId;
      }

      id = R.id.knowledge_dialog_guide_title;
      TextView knowledgeDialogGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeDialogGuideTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new LayoutKnowledgeBackGuideBinding((LinearLayout) rootView, knowledgeDialogGuideClose,
          knowledgeDialogGuideList, knowledgeDialogGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the link_knowledge_item layout: a LinearLayout root
 * containing a line view, a title TextView and a nested LinearLayout. Each inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child by id and
 * builds the binding, or throws if any child is absent.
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

public final class LinkKnowledgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View linkLine;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final LinearLayout readLayout;

  private LinkKnowledgeItemBinding(@NonNull LinearLayout root, @NonNull View linkLine,
      @NonNull TextView linkTitle, @NonNull LinearLayout readLayout) {
    this.root = root;
    this.linkLine = linkLine;
    this.linkTitle = linkTitle;
    this.readLayout = readLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinkKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it supplies layout parameters. The root is
    // added by hand only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.link_knowledge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkKnowledgeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves the missing
    // view's id for the message. The ids are checked in order, and the first missing one is
    // reported.
    missingId: {
      id = R.id.link_line;
      View linkLine = ViewBindings.findChildViewById(rootView, id);
      if (linkLine == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.read_layout;
      LinearLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      return new LinkKnowledgeItemBinding((LinearLayout) rootView, linkLine, linkTitle,
          readLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

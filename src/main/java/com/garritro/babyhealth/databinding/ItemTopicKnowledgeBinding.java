/*
 * Binds the item_topic_knowledge layout: a RelativeLayout root holding content and title
 * TextViews, a RoundCornerImageView and a nested RelativeLayout, all found by id. inflate inflates
 * without attaching, adds the root to the parent itself when asked, and hands the root to bind.
 * bind looks up the four children in a fixed order and throws a NullPointerException naming the
 * first missing id. A layout that lacks several of them therefore reports only one.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ItemTopicKnowledgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RoundCornerImageView knowledgeImage;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike rootView, this is a child looked up by R.id.root_rl, so it is a separate view from
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ItemTopicKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull RoundCornerImageView knowledgeImage,
      @NonNull TextView titleText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.knowledgeImage = knowledgeImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is done with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_topic_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicKnowledgeBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // Any break jumps past the return with id naming the view that was not found.
    missingId: {
      id = R.id.fragment_topic_content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.fragment_topic_knowledge_iv;
      RoundCornerImageView knowledgeImage = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeImage == null) {
        break missingId;
      }

      id = R.id.fragment_topic_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This lookup runs among the root's children, so the layout must nest a second
      // RelativeLayout under the root.
      id = R.id.root_rl;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ItemTopicKnowledgeBinding((RelativeLayout) rootView, contentText, knowledgeImage,
          titleText, rootLayout);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

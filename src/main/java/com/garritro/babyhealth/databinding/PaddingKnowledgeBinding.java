/*
 * Binds the padding_knowledge layout: a ScrollView root with four text views, two RelativeLayouts
 * and a KnowledgeWebView. bind resolves each id in alphabetical order. It either builds the
 * binding with all seven children or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;

public final class PaddingKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addCoup;

  /**
   * Typed as KnowledgeWebView, so assigning the lookup result casts to that class. A plain WebView
   * under this id would throw ClassCastException in bind.
   */
  @NonNull
  public final KnowledgeWebView content;

  @NonNull
  public final TextView from;

  @NonNull
  public final RelativeLayout headerContent;

  @NonNull
  public final RelativeLayout paddingKnowledgeFeedback;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private PaddingKnowledgeBinding(@NonNull ScrollView rootView, @NonNull TextView addCoup,
      @NonNull KnowledgeWebView content, @NonNull TextView from,
      @NonNull RelativeLayout headerContent, @NonNull RelativeLayout paddingKnowledgeFeedback,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCoup = addCoup;
    this.content = content;
    this.from = from;
    this.headerContent = headerContent;
    this.paddingKnowledgeFeedback = paddingKnowledgeFeedback;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaddingKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaddingKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only on request, so the ScrollView root is what bind
    // receives.
    View root = inflater.inflate(R.layout.padding_knowledge, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. The ids may sit deeper than its direct child, because the
   * lookup searches descendants of the children rather than only the children themselves.
   */
  @NonNull
  public static PaddingKnowledgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_coup;
      TextView addCoup = ViewBindings.findChildViewById(rootView, id);
      if (addCoup == null) {
        break missingId;
      }

      // If add_coup matched but content did not, id holds R.id.content at the break, and the
      // message names content.
      id = R.id.content;
      KnowledgeWebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.header_content;
      RelativeLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.padding_knowledge_feedback;
      RelativeLayout paddingKnowledgeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (paddingKnowledgeFeedback == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PaddingKnowledgeBinding((ScrollView) rootView, addCoup, content, from,
          headerContent, paddingKnowledgeFeedback, time, title);
    }
    // id is the first failed lookup, for example title when the six earlier ids were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

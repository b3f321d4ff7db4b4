/*
 * Binds the knowledge_lib_header layout: a LinearLayout root with an inner LinearLayout, a
 * LinearLayout and a title TextView, each found by id. Both inflate overloads delegate to bind,
 * which fails with a NullPointerException naming the first id it cannot find.
 * knowledgeLibHeaderLayout comes from an id lookup and not from the root cast, so it is a separate
 * object from getRoot's result.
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

public final class KnowledgeLibHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout knowledgeLibHeaderInnerLayout;

  /**
   * Found by an id lookup in bind and not taken from the root, so this field and getRoot refer to
   * different views.
   */
  @NonNull
  public final LinearLayout knowledgeLibHeaderLayout;

  @NonNull
  public final TextView knowledgeLibHeaderTitle;

  private KnowledgeLibHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout knowledgeLibHeaderInnerLayout,
      @NonNull LinearLayout knowledgeLibHeaderLayout, @NonNull TextView knowledgeLibHeaderTitle) {
    this.rootView = rootView;
    this.knowledgeLibHeaderInnerLayout = knowledgeLibHeaderInnerLayout;
    this.knowledgeLibHeaderLayout = knowledgeLibHeaderLayout;
    this.knowledgeLibHeaderTitle = knowledgeLibHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeLibHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeLibHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned; the parent, if given, only shapes layout params
    // until addView attaches it.
    View root = inflater.inflate(R.layout.knowledge_lib_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeLibHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run inner layout, then layout, then title. The first null ends the block, so if
      // two are missing only the earlier one is reported.
      id = R.id.knowledge_lib_header_inner_layout;
      LinearLayout knowledgeLibHeaderInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLibHeaderInnerLayout == null) {
        break missingId;
      }

      id = R.id.knowledge_lib_header_layout;
      LinearLayout knowledgeLibHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLibHeaderLayout == null) {
        break missingId;
      }

      id = R.id.knowledge_lib_header_title;
      TextView knowledgeLibHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLibHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new KnowledgeLibHeaderBinding((LinearLayout) rootView, knowledgeLibHeaderInnerLayout,
          knowledgeLibHeaderLayout, knowledgeLibHeaderTitle);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

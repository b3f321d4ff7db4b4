/*
 * Binds the knowledge_lib_item layout: a LinearLayout root whose single required child is a
 * CompleteListView. With one lookup, bind uses a plain if in place of a labeled block. A missing
 * list throws a NullPointerException naming knowledge_lib_item_list. knowledgeLibItemLayout and
 * getRoot return the same root object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;

public final class KnowledgeLibItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout knowledgeLibItemLayout;

  @NonNull
  public final CompleteListView knowledgeLibItemList;

  private KnowledgeLibItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout knowledgeLibItemLayout,
      @NonNull CompleteListView knowledgeLibItemList) {
    this.rootView = rootView;
    this.knowledgeLibItemLayout = knowledgeLibItemLayout;
    this.knowledgeLibItemList = knowledgeLibItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeLibItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeLibItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.knowledge_lib_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeLibItemBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException even
    // if the list is present.
    LinearLayout knowledgeLibItemLayout = (LinearLayout) rootView;

    int id = R.id.knowledge_lib_item_list;
    CompleteListView knowledgeLibItemList = ViewBindings.findChildViewById(rootView, id);
    if (knowledgeLibItemList == null) {
      // The id can only be knowledge_lib_item_list here, since it is the only lookup;
      // getResourceName turns it into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new KnowledgeLibItemBinding((LinearLayout) rootView, knowledgeLibItemLayout,
        knowledgeLibItemList);
  }
}

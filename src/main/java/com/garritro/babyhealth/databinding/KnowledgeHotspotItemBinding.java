/*
 * Binds the knowledge_hotspot_item layout to typed fields. The root is a LinearLayout that holds a
 * date TextView, an inner LinearLayout and a CompleteListView. Both inflate overloads end in bind,
 * which looks each child up by id and throws a NullPointerException naming the first absent id.
 * Otherwise bind passes every view to the private constructor, so a finished binding never has an
 * unset field. The root also serves as knowledgeHotspotItemLayout, so that field and getRoot
 * return the same object.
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
import com.garritro.lib.ui.view.CompleteListView;

public final class KnowledgeHotspotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView knowledgeHotspotItemDate;

  @NonNull
  public final LinearLayout knowledgeHotspotItemInnerLayout;

  @NonNull
  public final LinearLayout knowledgeHotspotItemLayout;

  @NonNull
  public final CompleteListView knowledgeHotspotItemList;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private KnowledgeHotspotItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView knowledgeHotspotItemDate,
      @NonNull LinearLayout knowledgeHotspotItemInnerLayout,
      @NonNull LinearLayout knowledgeHotspotItemLayout,
      @NonNull CompleteListView knowledgeHotspotItemList) {
    this.rootView = rootView;
    this.knowledgeHotspotItemDate = knowledgeHotspotItemDate;
    this.knowledgeHotspotItemInnerLayout = knowledgeHotspotItemInnerLayout;
    this.knowledgeHotspotItemLayout = knowledgeHotspotItemLayout;
    this.knowledgeHotspotItemList = knowledgeHotspotItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeHotspotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's XML layout attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeHotspotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so the result is the layout root and not the parent; the parent
    // only supplies layout params here. The addView below does the attaching, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.knowledge_hotspot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeHotspotItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.knowledge_hotspot_item_date;
      TextView knowledgeHotspotItemDate = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeHotspotItemDate == null) {
        break missingId;
      }

      id = R.id.knowledge_hotspot_item_inner_layout;
      LinearLayout knowledgeHotspotItemInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeHotspotItemInnerLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id error.
      LinearLayout knowledgeHotspotItemLayout = (LinearLayout) rootView;

      id = R.id.knowledge_hotspot_item_list;
      CompleteListView knowledgeHotspotItemList = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeHotspotItemList == null) {
        break missingId;
      }

      return new KnowledgeHotspotItemBinding((LinearLayout) rootView, knowledgeHotspotItemDate,
          knowledgeHotspotItemInnerLayout, knowledgeHotspotItemLayout, knowledgeHotspotItemList);
    }
    // id still holds the value set just before the failed lookup. For example, if the date is
    // found but the inner layout is not, this names knowledge_hotspot_item_inner_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the knowledge_hotspot_sub_item layout: a LinearLayout root with a divider View and a
 * TextView below it. inflate builds the view tree, attaches it only on request, then calls bind.
 * bind checks the divider and then the text, throwing a NullPointerException for the first one
 * missing. knowledgeHotspotSubItemLayout is the root itself and not a separate child.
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

public final class KnowledgeHotspotSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id is accepted; bind checks only that it
   * exists.
   */
  @NonNull
  public final View knowledgeHotspotSubItemDivider;

  @NonNull
  public final LinearLayout knowledgeHotspotSubItemLayout;

  @NonNull
  public final TextView knowledgeHotspotSubItemText;

  private KnowledgeHotspotSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull View knowledgeHotspotSubItemDivider,
      @NonNull LinearLayout knowledgeHotspotSubItemLayout,
      @NonNull TextView knowledgeHotspotSubItemText) {
    this.rootView = rootView;
    this.knowledgeHotspotSubItemDivider = knowledgeHotspotSubItemDivider;
    this.knowledgeHotspotSubItemLayout = knowledgeHotspotSubItemLayout;
    this.knowledgeHotspotSubItemText = knowledgeHotspotSubItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeHotspotSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeHotspotSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; attaching, when asked for, goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.knowledge_hotspot_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeHotspotSubItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.knowledge_hotspot_sub_item_divider;
      View knowledgeHotspotSubItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeHotspotSubItemDivider == null) {
        break missingId;
      }

      // The root is cast here between the two lookups, so a root of another type throws
      // ClassCastException even when both children exist.
      LinearLayout knowledgeHotspotSubItemLayout = (LinearLayout) rootView;

      id = R.id.knowledge_hotspot_sub_item_text;
      TextView knowledgeHotspotSubItemText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeHotspotSubItemText == null) {
        break missingId;
      }

      return new KnowledgeHotspotSubItemBinding((LinearLayout) rootView,
          knowledgeHotspotSubItemDivider, knowledgeHotspotSubItemLayout,
          knowledgeHotspotSubItemText);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and the
    // exception message appends that name to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the knowledge_lib_sub_item layout: a RelativeLayout root with arrow and icon ImageViews, a
 * divider View and a TextView. Both inflate overloads feed bind, which looks up arrow, divider,
 * icon and text in that order. bind throws a NullPointerException naming the first one absent. The
 * root, cast to RelativeLayout, doubles as knowledgeLibSubItemLayout, and getRoot returns that
 * narrower type so callers need no cast.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class KnowledgeLibSubItemBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout so getRoot can narrow ViewBinding's View return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView knowledgeLibSubItemArrow;

  /**
   * A plain View; any view class under this id passes, since bind checks only that it exists.
   */
  @NonNull
  public final View knowledgeLibSubItemDivider;

  @NonNull
  public final ImageView knowledgeLibSubItemIcon;

  @NonNull
  public final RelativeLayout knowledgeLibSubItemLayout;

  @NonNull
  public final TextView knowledgeLibSubItemText;

  private KnowledgeLibSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView knowledgeLibSubItemArrow, @NonNull View knowledgeLibSubItemDivider,
      @NonNull ImageView knowledgeLibSubItemIcon,
      @NonNull RelativeLayout knowledgeLibSubItemLayout, @NonNull TextView knowledgeLibSubItemText) {
    this.rootView = rootView;
    this.knowledgeLibSubItemArrow = knowledgeLibSubItemArrow;
    this.knowledgeLibSubItemDivider = knowledgeLibSubItemDivider;
    this.knowledgeLibSubItemIcon = knowledgeLibSubItemIcon;
    this.knowledgeLibSubItemLayout = knowledgeLibSubItemLayout;
    this.knowledgeLibSubItemText = knowledgeLibSubItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeLibSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeLibSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root returns; attaching needs a non-null parent because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.knowledge_lib_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeLibSubItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so when a break happens id names exactly
      // the child that was missing.
      id = R.id.knowledge_lib_sub_item_arrow;
      ImageView knowledgeLibSubItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLibSubItemArrow == null) {
        break missingId;
      }

      id = R.id.knowledge_lib_sub_item_divider;
      View knowledgeLibSubItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLibSubItemDivider == null) {
        break missingId;
      }

      id = R.id.knowledge_lib_sub_item_icon;
      ImageView knowledgeLibSubItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLibSubItemIcon == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root of another type throws ClassCastException and
      // not the missing-id error.
      RelativeLayout knowledgeLibSubItemLayout = (RelativeLayout) rootView;

      id = R.id.knowledge_lib_sub_item_text;
      TextView knowledgeLibSubItemText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLibSubItemText == null) {
        break missingId;
      }

      return new KnowledgeLibSubItemBinding((RelativeLayout) rootView, knowledgeLibSubItemArrow,
          knowledgeLibSubItemDivider, knowledgeLibSubItemIcon, knowledgeLibSubItemLayout,
          knowledgeLibSubItemText);
    }
    // For example, if arrow and divider are found but the icon is not, id is
    // knowledge_lib_sub_item_icon and the message names it; the text lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_item_view layout to an object that holds its LinearLayout root and eight required
 * child views. The two inflate methods both end in bind, and bind can also be called directly on a
 * view that is already inflated. bind looks up each child by id and then either builds the object
 * or throws an exception naming the first id it could not find. Because of that check, every field
 * of a finished instance refers to a real view taken from one inflated tree.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class MineItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView accountIcon;

  @NonNull
  public final TextView itemBt;

  @NonNull
  public final ImageView itemIndicator;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView newStatusView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private MineItemViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView accountIcon,
      @NonNull TextView itemBt, @NonNull ImageView itemIndicator,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemName, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull TextView newStatusView) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.itemBt = itemBt;
    this.itemIndicator = itemIndicator;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.newStatusView = newStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, so callers add this view to
    // a container or hand it to a dialog.
    return rootView;
  }

  @NonNull
  public static MineItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root gets layout parameters matching that container,
    // but attaching is always left to the next lines; parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the exact id that was missing; the lookups run in a fixed order and the first absent view
    // ends the search.
    missingId: {
      id = R.id.account_icon;
      CircleImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.item_bt;
      TextView itemBt = ViewBindings.findChildViewById(rootView, id);
      if (itemBt == null) {
        break missingId;
      }

      id = R.id.item_indicator;
      ImageView itemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemIndicator == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.new_status_view;
      TextView newStatusView = ViewBindings.findChildViewById(rootView, id);
      if (newStatusView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException, not the missing-view exception.
      return new MineItemViewBinding((LinearLayout) rootView, accountIcon, itemBt, itemIndicator,
          itemLayout, itemName, lineBottom, lineTop, newStatusView);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so a missing
    // item_name shows up as that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

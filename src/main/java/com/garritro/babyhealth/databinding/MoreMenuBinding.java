/*
 * Binds the more_menu layout, rooted in a LinearLayout, to an edit text, a share text and a
 * button, each found by id. inflate builds the tree and passes its root to bind. bind returns a
 * binding only when all three are present and otherwise throws naming the first missing id.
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

public final class MoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editMenu;

  /**
   * Found under the id more_menu_dissmiss_popup rather than an id matching the field name, so
   * renaming that id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final Button dismissPopupButton;

  @NonNull
  public final TextView shareMenu;

  private MoreMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView editMenu,
      @NonNull Button dismissPopupButton, @NonNull TextView shareMenu) {
    this.rootView = rootView;
    this.editMenu = editMenu;
    this.dismissPopupButton = dismissPopupButton;
    this.shareMenu = shareMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView below, so true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_menu;
      TextView editMenu = ViewBindings.findChildViewById(rootView, id);
      if (editMenu == null) {
        break missingId;
      }

      id = R.id.more_menu_dissmiss_popup;
      Button dismissPopupButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopupButton == null) {
        break missingId;
      }

      id = R.id.share_menu;
      TextView shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a menu layout with another root type fails here with
      // a ClassCastException.
      return new MoreMenuBinding((LinearLayout) rootView, editMenu, dismissPopupButton, shareMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the widget_shareview_for_snapshoot layout and exposes fourteen views: header,
 * qrcode, picture and pictureLayout, four TextViews with their textLayout, closeTip, gridItems,
 * itemLayout, title and rootLayout. bind finds thirteen of them by ID under the root and takes
 * rootLayout as the root itself. It then passes all of them to the private constructor in field
 * order, which differs from lookup order. Any missing ID stops the lookups and raises a
 * NullPointerException naming that ID.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.QRCodeLogoView;

public final class WidgetShareviewForSnapshootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView header;

  @NonNull
  public final QRCodeLogoView qrcode;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final LinearLayout pictureLayout;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final CompleteGridView gridItems;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Same object as rootView and getRoot; it has no ID lookup and so can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Parameter order follows the field declarations, not the lookup order in bind; a new view must
   * be added here, in the fields and in the call at the end of bind.
   */
  private WidgetShareviewForSnapshootBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView header, @NonNull QRCodeLogoView qrcode,
      @NonNull RelativeLayout textLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull ImageView picture,
      @NonNull LinearLayout pictureLayout, @NonNull ImageView closeTip,
      @NonNull CompleteGridView gridItems, @NonNull RelativeLayout itemLayout,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.qrcode = qrcode;
    this.textLayout = textLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.picture = picture;
    this.pictureLayout = pictureLayout;
    this.closeTip = closeTip;
    this.gridItems = gridItems;
    this.itemLayout = itemLayout;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShareviewForSnapshootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned free-standing, with layout params left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShareviewForSnapshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps a single attach path, while parent still
    // shapes the root's layout params. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_shareview_for_snapshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShareviewForSnapshootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by ID name (close_tip, then the share_for_snapshoot_ IDs, then
      // share_grid_items, share_item_layout, share_title), so when several views are missing only
      // the first in this order is named.
      id = R.id.close_tip;
      ImageView closeTip = ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_header;
      CircleImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_pic_layout;
      LinearLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_qrcode;
      QRCodeLogoView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.share_grid_items;
      CompleteGridView gridItems = ViewBindings.findChildViewById(rootView, id);
      if (gridItems == null) {
        break missingId;
      }

      id = R.id.share_item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // No lookup here: rootLayout is the root cast to RelativeLayout, and a root of another type
      // throws ClassCastException before share_title is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.share_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast again for the rootView
      // field, giving the same object as rootLayout.
      return new WidgetShareviewForSnapshootBinding((RelativeLayout) rootView, header, qrcode,
          textLayout, text1, text2, text3, text4, picture, pictureLayout, closeTip, gridItems,
          itemLayout, rootLayout, title);
    }
    // id still holds the ID assigned just before the failing search, for example
    // share_for_snapshoot_text3 when only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

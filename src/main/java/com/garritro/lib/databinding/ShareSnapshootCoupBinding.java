/*
 * Gives typed access to the twelve views of the share_snapshoot_coup layout, a LinearLayout root
 * holding text views, circular and plain image views, and a picture container. inflate creates the
 * tree detached, optionally adds it to a parent, and passes its root to bind. bind looks up eleven
 * children by id in a fixed order, uses the root for the shareSnapshootCoup field, and throws at
 * the first missing id. A returned binding has every field non-null.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;

public final class ShareSnapshootCoupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView content;

  @NonNull
  public final CircleImageView header1;

  @NonNull
  public final CircleImageView header2;

  @NonNull
  public final ImageView header2Say;

  /**
   * Same object as the root, kept as its own field.
   */
  @NonNull
  public final LinearLayout shareSnapshootCoup;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nick;

  @NonNull
  public final LinearLayout picLayout;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView time;

  @NonNull
  public final BaseTextView title;

  /**
   * <p>达人图标</p>
   */
  @NonNull
  public final ImageView talent;

  /**
   * Private, so instances come only from bind. The argument order matches the lookup order there,
   * with the root cast placed after header2Say.
   */
  private ShareSnapshootCoupBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView content,
      @NonNull CircleImageView header1, @NonNull CircleImageView header2,
      @NonNull ImageView header2Say, @NonNull LinearLayout shareSnapshootCoup,
      @NonNull ImageView logo, @NonNull TextView nick, @NonNull LinearLayout picLayout,
      @NonNull ImageView qrcode, @NonNull TextView time, @NonNull BaseTextView title,
      @NonNull ImageView talent) {
    this.rootView = rootView;
    this.content = content;
    this.header1 = header1;
    this.header2 = header2;
    this.header2Say = header2Say;
    this.shareSnapshootCoup = shareSnapshootCoup;
    this.logo = logo;
    this.nick = nick;
    this.picLayout = picLayout;
    this.qrcode = qrcode;
    this.time = time;
    this.title = title;
    this.talent = talent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSnapshootCoupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSnapshootCoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_snapshoot_coup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSnapshootCoupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the eleven lookups, so a break leaves it set to the one that
    // failed. For example, a layout lacking share_snapshoot_coup_qrcode throws naming that id
    // after the first seven lookups have succeeded.
    missingId: {
      id = R.id.share_snapshoot_coup_content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_header1;
      CircleImageView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_header2;
      CircleImageView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_header2_say;
      ImageView header2Say = ViewBindings.findChildViewById(rootView, id);
      if (header2Say == null) {
        break missingId;
      }

      // There is no lookup for the root because findChildViewById searches only descendants. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout shareSnapshootCoup = (LinearLayout) rootView;

      id = R.id.share_snapshoot_coup_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_pic_layout;
      LinearLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The only id here without the share_snapshoot_coup_ prefix. It is still required, so a
      // layout without it makes bind throw.
      id = R.id.talent_image;
      ImageView talent = ViewBindings.findChildViewById(rootView, id);
      if (talent == null) {
        break missingId;
      }

      // rootView is passed both as the root and as shareSnapshootCoup.
      return new ShareSnapshootCoupBinding((LinearLayout) rootView, content, header1, header2,
          header2Say, shareSnapshootCoup, logo, nick, picLayout, qrcode, time, title, talent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

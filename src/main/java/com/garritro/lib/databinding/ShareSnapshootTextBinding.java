/*
 * Gives typed access to the share_snapshoot_text layout, a RelativeLayout root with a content
 * LinearLayout, a round header image, a QR code view and four text views. inflate builds the tree
 * without attaching it through the inflater, optionally adds it to a parent, then calls bind. bind
 * searches for seven children in a fixed order and casts the root into shareSnapshootTextLayout.
 * The first failed lookup stops the search and is reported by resource name. The finished binding
 * exposes each view as a public final field and the root through getRoot.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.QRCodeLogoView;

public final class ShareSnapshootTextBinding implements ViewBinding {
  /**
   * Same object as shareSnapshootTextLayout; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found by id, so its children can be reached through it as well as through the
   * text fields.
   */
  @NonNull
  public final LinearLayout shareSnapshootTextContentLayout;

  /**
   * Typed as CircleImageView, so the view with this id must be that class.
   */
  @NonNull
  public final CircleImageView shareSnapshootTextHeader;

  @NonNull
  public final RelativeLayout shareSnapshootTextLayout;

  @NonNull
  public final QRCodeLogoView shareSnapshootTextQrcode;

  /**
   * The four text fields are looked up one after another by their own ids, text1 to text4, and
   * each must exist.
   */
  @NonNull
  public final TextView shareSnapshootTextText1;

  @NonNull
  public final TextView shareSnapshootTextText2;

  @NonNull
  public final TextView shareSnapshootTextText3;

  @NonNull
  public final TextView shareSnapshootTextText4;

  private ShareSnapshootTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareSnapshootTextContentLayout,
      @NonNull CircleImageView shareSnapshootTextHeader,
      @NonNull RelativeLayout shareSnapshootTextLayout,
      @NonNull QRCodeLogoView shareSnapshootTextQrcode, @NonNull TextView shareSnapshootTextText1,
      @NonNull TextView shareSnapshootTextText2, @NonNull TextView shareSnapshootTextText3,
      @NonNull TextView shareSnapshootTextText4) {
    this.rootView = rootView;
    this.shareSnapshootTextContentLayout = shareSnapshootTextContentLayout;
    this.shareSnapshootTextHeader = shareSnapshootTextHeader;
    this.shareSnapshootTextLayout = shareSnapshootTextLayout;
    this.shareSnapshootTextQrcode = shareSnapshootTextQrcode;
    this.shareSnapshootTextText1 = shareSnapshootTextText1;
    this.shareSnapshootTextText2 = shareSnapshootTextText2;
    this.shareSnapshootTextText3 = shareSnapshootTextText3;
    this.shareSnapshootTextText4 = shareSnapshootTextText4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSnapshootTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSnapshootTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.share_snapshoot_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSnapshootTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Order of checks: content layout, header, QR code, then text1 to text4. For example, if
      // only text3 is missing, the first four lookups succeed, id becomes
      // share_snapshoot_text_text3, and that name is reported.
      id = R.id.share_snapshoot_text_content_layout;
      LinearLayout shareSnapshootTextContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootTextContentLayout == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_text_header;
      CircleImageView shareSnapshootTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootTextHeader == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot fail as a missing view; a root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout shareSnapshootTextLayout = (RelativeLayout) rootView;

      id = R.id.share_snapshoot_text_qrcode;
      QRCodeLogoView shareSnapshootTextQrcode = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootTextQrcode == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_text_text1;
      TextView shareSnapshootTextText1 = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootTextText1 == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_text_text2;
      TextView shareSnapshootTextText2 = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootTextText2 == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_text_text3;
      TextView shareSnapshootTextText3 = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootTextText3 == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_text_text4;
      TextView shareSnapshootTextText4 = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootTextText4 == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null, so every field of the new binding
      // is filled.
      return new ShareSnapshootTextBinding((RelativeLayout) rootView,
          shareSnapshootTextContentLayout, shareSnapshootTextHeader, shareSnapshootTextLayout,
          shareSnapshootTextQrcode, shareSnapshootTextText1, shareSnapshootTextText2,
          shareSnapshootTextText3, shareSnapshootTextText4);
    }
    // The resource name gives the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

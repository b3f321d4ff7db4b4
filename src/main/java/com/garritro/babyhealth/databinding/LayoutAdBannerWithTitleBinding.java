/*
 * Binds the layout_ad_banner_with_title layout, whose root is a RelativeLayout, to five typed
 * child fields used to show a banner with a title, content text and a tag. inflate creates the
 * hierarchy unattached, optionally adds it to a parent, and passes the root to bind. bind resolves
 * the five IDs in order and throws a NullPointerException naming the first absent one, so every
 * field of a returned binding is non-null.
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
import com.garritro.lib.ui.view.CustomSpecialView;

public final class LayoutAdBannerWithTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bound from R.id.banner; bind casts the found view to CustomSpecialView, so the layout element
   * must be of that class.
   */
  @NonNull
  public final CustomSpecialView bannerView;

  @NonNull
  public final TextView bannerContentText;

  /**
   * Bound from R.id.banner_tag; an image, separate from the text tag bound from
   * R.id.banner_text_tag.
   */
  @NonNull
  public final ImageView bannerTagImage;

  @NonNull
  public final TextView bannerTextTag;

  @NonNull
  public final TextView bannerTitleText;

  /**
   * Four TextView-typed parameters of the same type follow the banner view, so a misordered
   * argument in bind compiles but swaps fields; keep bind's call in this order.
   */
  private LayoutAdBannerWithTitleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CustomSpecialView bannerView, @NonNull TextView bannerContentText,
      @NonNull ImageView bannerTagImage, @NonNull TextView bannerTextTag,
      @NonNull TextView bannerTitleText) {
    this.rootLayout = rootLayout;
    this.bannerView = bannerView;
    this.bannerContentText = bannerContentText;
    this.bannerTagImage = bannerTagImage;
    this.bannerTextTag = bannerTextTag;
    this.bannerTitleText = bannerTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutAdBannerWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdBannerWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the RelativeLayout root itself comes back; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_banner_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdBannerWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.banner;
      CustomSpecialView bannerView = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (bannerView == null) {
        break missingId;
      }
      id = R.id.banner_content;
      TextView bannerContentText = ViewBindings.findChildViewById(rootView, R.id.banner_content);
      if (bannerContentText == null) {
        break missingId;
      }
      id = R.id.banner_tag;
      ImageView bannerTagImage = ViewBindings.findChildViewById(rootView, R.id.banner_tag);
      if (bannerTagImage == null) {
        break missingId;
      }
      id = R.id.banner_text_tag;
      TextView bannerTextTag = ViewBindings.findChildViewById(rootView, R.id.banner_text_tag);
      if (bannerTextTag == null) {
        break missingId;
      }
      id = R.id.banner_title;
      TextView bannerTitleText = ViewBindings.findChildViewById(rootView, R.id.banner_title);
      if (bannerTitleText == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutAdBannerWithTitleBinding((RelativeLayout) rootView, bannerView,
          bannerContentText, bannerTagImage, bannerTextTag, bannerTitleText);
    }
    // Turns the failing ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

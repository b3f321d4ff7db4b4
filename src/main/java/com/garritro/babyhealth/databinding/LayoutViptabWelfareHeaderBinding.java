/*
 * Binds the welfare header layout: an ad container with an AdvertisementView, a tag image in its
 * own relative layout, and three icon-plus-text groups, each with its own layout, under one
 * icon-text body. Instances come only from bind, either directly or through an inflate overload
 * that inflates layout_viptab_welfare_header first. bind looks up all fourteen children in a fixed
 * order and stops at the first missing one with a NullPointerException that names that id. Because
 * of that check, every public field of a constructed instance holds a view.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class LayoutViptabWelfareHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * A widget from the advertisement package, looked up and typed here like any other child.
   */
  @NonNull
  public final AdvertisementView advertView;

  /**
   * Filled from the child with id tag; the field name differs from the id.
   */
  @NonNull
  public final ImageView tagView;

  @NonNull
  public final BaseRelativeLayout tagBody;

  @NonNull
  public final ImageView vipWelfareIcon1;

  @NonNull
  public final ImageView vipWelfareIcon2;

  @NonNull
  public final ImageView vipWelfareIcon3;

  /**
   * The three icon layouts, icons and texts line up by their number suffix, so group 2 is
   * vipWelfareIconLayout2, vipWelfareIcon2 and vipWelfareText2.
   */
  @NonNull
  public final LinearLayout vipWelfareIconLayout1;

  @NonNull
  public final LinearLayout vipWelfareIconLayout2;

  @NonNull
  public final LinearLayout vipWelfareIconLayout3;

  @NonNull
  public final LinearLayout vipWelfareIcontextBody;

  @NonNull
  public final TextView vipWelfareText1;

  @NonNull
  public final TextView vipWelfareText2;

  @NonNull
  public final TextView vipWelfareText3;

  /**
   * Private, so the only way to build an instance is bind, which has already checked every
   * argument for null.
   */
  private LayoutViptabWelfareHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout adContainer, @NonNull AdvertisementView advertView,
      @NonNull ImageView tagView, @NonNull BaseRelativeLayout tagBody,
      @NonNull ImageView vipWelfareIcon1, @NonNull ImageView vipWelfareIcon2,
      @NonNull ImageView vipWelfareIcon3, @NonNull LinearLayout vipWelfareIconLayout1,
      @NonNull LinearLayout vipWelfareIconLayout2, @NonNull LinearLayout vipWelfareIconLayout3,
      @NonNull LinearLayout vipWelfareIcontextBody, @NonNull TextView vipWelfareText1,
      @NonNull TextView vipWelfareText2, @NonNull TextView vipWelfareText3) {
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.advertView = advertView;
    this.tagView = tagView;
    this.tagBody = tagBody;
    this.vipWelfareIcon1 = vipWelfareIcon1;
    this.vipWelfareIcon2 = vipWelfareIcon2;
    this.vipWelfareIcon3 = vipWelfareIcon3;
    this.vipWelfareIconLayout1 = vipWelfareIconLayout1;
    this.vipWelfareIconLayout2 = vipWelfareIconLayout2;
    this.vipWelfareIconLayout3 = vipWelfareIconLayout3;
    this.vipWelfareIcontextBody = vipWelfareIcontextBody;
    this.vipWelfareText1 = vipWelfareText1;
    this.vipWelfareText2 = vipWelfareText2;
    this.vipWelfareText3 = vipWelfareText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutViptabWelfareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViptabWelfareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself while still using parent for layout
    // params. The manual addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_viptab_welfare_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViptabWelfareHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id still names the child that failed.
    // For example, if vip_welfare_icon2 is missing, the error names it and the later ids are never
    // searched.
    missingId: {
      id = R.id.ad_container;
      // The lookup searches under rootView by id, and the result is assigned to the declared type
      // of each local.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.advert_view;
      AdvertisementView advertView = ViewBindings.findChildViewById(rootView, id);
      if (advertView == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tag_body;
      BaseRelativeLayout tagBody = ViewBindings.findChildViewById(rootView, id);
      if (tagBody == null) {
        break missingId;
      }

      id = R.id.vip_welfare_icon1;
      ImageView vipWelfareIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareIcon1 == null) {
        break missingId;
      }

      id = R.id.vip_welfare_icon2;
      ImageView vipWelfareIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareIcon2 == null) {
        break missingId;
      }

      id = R.id.vip_welfare_icon3;
      ImageView vipWelfareIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareIcon3 == null) {
        break missingId;
      }

      id = R.id.vip_welfare_icon_layout1;
      LinearLayout vipWelfareIconLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareIconLayout1 == null) {
        break missingId;
      }

      id = R.id.vip_welfare_icon_layout2;
      LinearLayout vipWelfareIconLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareIconLayout2 == null) {
        break missingId;
      }

      id = R.id.vip_welfare_icon_layout3;
      LinearLayout vipWelfareIconLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareIconLayout3 == null) {
        break missingId;
      }

      // Filled from vip_welfare_icontext_body; the field name keeps that spelling.
      id = R.id.vip_welfare_icontext_body;
      LinearLayout vipWelfareIcontextBody = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareIcontextBody == null) {
        break missingId;
      }

      id = R.id.vip_welfare_text1;
      TextView vipWelfareText1 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareText1 == null) {
        break missingId;
      }

      id = R.id.vip_welfare_text2;
      TextView vipWelfareText2 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareText2 == null) {
        break missingId;
      }

      id = R.id.vip_welfare_text3;
      TextView vipWelfareText3 = ViewBindings.findChildViewById(rootView, id);
      if (vipWelfareText3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutViptabWelfareHeaderBinding((LinearLayout) rootView, adContainer,
          advertView, tagView, tagBody, vipWelfareIcon1, vipWelfareIcon2, vipWelfareIcon3,
          vipWelfareIconLayout1, vipWelfareIconLayout2, vipWelfareIconLayout3,
          vipWelfareIcontextBody, vipWelfareText1, vipWelfareText2, vipWelfareText3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only after one lookup has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

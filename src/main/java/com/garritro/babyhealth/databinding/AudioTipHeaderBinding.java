/*
 * Gives typed access to the eight child views of the audio_tip_header layout, whose root must be a
 * LinearLayout. inflate builds the tree from that layout and passes it to bind, which looks up
 * each child by id in order and throws a NullPointerException naming the first id it cannot find.
 * The private constructor is reached only when all eight are present, and the fields stay fixed
 * afterwards.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.dys.widget.DyMarqueeBaseView;

/**
 * Instances come only from bind, so every field refers to a view found under rootView.
 */
public final class AudioTipHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentOldStyle;

  @NonNull
  public final DyMarqueeBaseView marqueeView;

  @NonNull
  public final TextView newStyleContent;

  @NonNull
  public final RelativeLayout oldStyle;

  @NonNull
  public final TextView tipTitleNew;

  @NonNull
  public final RelativeLayout updateInfoView;

  @NonNull
  public final TextView vipBuy;

  @NonNull
  public final TextView vipBuyOldStyle;

  /**
   * Private; stores the views bind has already checked, without further lookups.
   */
  private AudioTipHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentOldStyle, @NonNull DyMarqueeBaseView marqueeView,
      @NonNull TextView newStyleContent, @NonNull RelativeLayout oldStyle,
      @NonNull TextView tipTitleNew, @NonNull RelativeLayout updateInfoView,
      @NonNull TextView vipBuy, @NonNull TextView vipBuyOldStyle) {
    this.rootView = rootView;
    this.contentOldStyle = contentOldStyle;
    this.marqueeView = marqueeView;
    this.newStyleContent = newStyleContent;
    this.oldStyle = oldStyle;
    this.tipTitleNew = tipTitleNew;
    this.updateInfoView = updateInfoView;
    this.vipBuy = vipBuy;
    this.vipBuyOldStyle = vipBuyOldStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, so passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.audio_tip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTipHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id naming the absent view;
    // for example, a tree without update_info_view stops there even if vip_buy is also missing.
    missingId: {
      id = R.id.content_old_style;
      // findChildViewById looks below rootView, not at it, and a view of the wrong type under this
      // id fails with a ClassCastException.
      TextView contentOldStyle = ViewBindings.findChildViewById(rootView, id);
      if (contentOldStyle == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      DyMarqueeBaseView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.new_style_content;
      TextView newStyleContent = ViewBindings.findChildViewById(rootView, id);
      if (newStyleContent == null) {
        break missingId;
      }

      id = R.id.old_style;
      RelativeLayout oldStyle = ViewBindings.findChildViewById(rootView, id);
      if (oldStyle == null) {
        break missingId;
      }

      id = R.id.tip_title_new;
      TextView tipTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleNew == null) {
        break missingId;
      }

      id = R.id.update_info_view;
      RelativeLayout updateInfoView = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoView == null) {
        break missingId;
      }

      id = R.id.vip_buy;
      TextView vipBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipBuy == null) {
        break missingId;
      }

      id = R.id.vip_buy_old_style;
      TextView vipBuyOldStyle = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyOldStyle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups, and the argument order must match
      // the constructor because five of the views are TextViews.
      return new AudioTipHeaderBinding((LinearLayout) rootView, contentOldStyle, marqueeView,
          newStyleContent, oldStyle, tipTitleNew, updateInfoView, vipBuy, vipBuyOldStyle);
    }
    // getResourceName gives the full package:id/entry name used in the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

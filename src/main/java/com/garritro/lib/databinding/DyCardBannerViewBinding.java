/*
 * Holds the views of the dy_card_banner_view layout: inflate inflates the tree, attaches it on
 * request and hands the root to bind. bind looks up four required children in a fixed order, stops
 * at the first absent one and throws with its resource name, and only after all four are found
 * casts the root to RelativeLayout and builds the holder.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyBannerView;
import com.garritro.lib.ui.dys.widget.DyListView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyCardBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DyBannerView linkBannerView;

  @NonNull
  public final DyListView linkContentLayout;

  @NonNull
  public final DyTextView cardTitleView;

  /**
   * Typed as plain View, so any view class under small_left_tag_view is accepted.
   */
  @NonNull
  public final View smallLeftTagView;

  private DyCardBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DyBannerView linkBannerView, @NonNull DyListView linkContentLayout,
      @NonNull DyTextView cardTitleView, @NonNull View smallLeftTagView) {
    this.rootView = rootView;
    this.linkBannerView = linkBannerView;
    this.linkContentLayout = linkContentLayout;
    this.cardTitleView = cardTitleView;
    this.smallLeftTagView = smallLeftTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyCardBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyCardBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null for the one-argument inflate, which passes attachToParent false so
    // addView is never reached.
    View root = inflater.inflate(R.layout.dy_card_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyCardBannerViewBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found when the block is left early
    int id;
    missingId: {
      // Lookup order is card_title_view, link_banner_view, link_content_layout,
      // small_left_tag_view; e.g. if the last two are both absent, id stops at link_content_layout
      // and only that name appears in the message.
      id = R.id.card_title_view;
      DyTextView cardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleView == null) {
        break missingId;
      }

      id = R.id.link_banner_view;
      DyBannerView linkBannerView = ViewBindings.findChildViewById(rootView, id);
      if (linkBannerView == null) {
        break missingId;
      }

      id = R.id.link_content_layout;
      DyListView linkContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkContentLayout == null) {
        break missingId;
      }

      id = R.id.small_left_tag_view;
      View smallLeftTagView = ViewBindings.findChildViewById(rootView, id);
      if (smallLeftTagView == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type.
      return new DyCardBannerViewBinding((RelativeLayout) rootView, linkBannerView,
          linkContentLayout, cardTitleView, smallLeftTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

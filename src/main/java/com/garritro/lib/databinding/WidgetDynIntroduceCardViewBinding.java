/*
 * Binds a FrameLayout root and five views under it, a DynImageView, a DynView, a RelativeLayout
 * and two DynTextViews, as non-null final fields. Both inflate overloads hand the inflated root to
 * bind, which looks up the children by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The cardLayout field is not a child lookup: it is the root
 * itself, so cardLayout and getRoot return the same object.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dyn.view.DynImageView;
import com.garritro.lib.ui.dyn.view.DynTextView;
import com.garritro.lib.ui.dyn.view.DynView;

public final class WidgetDynIntroduceCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DynImageView beltView;

  @NonNull
  public final DynView indicatorView;

  @NonNull
  public final RelativeLayout innerLayout;

  /**
   * Same FrameLayout as rootView; changes made through either reference affect one view.
   */
  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final DynTextView tagView;

  @NonNull
  public final DynTextView titleView;

  private WidgetDynIntroduceCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull DynImageView beltView, @NonNull DynView indicatorView,
      @NonNull RelativeLayout innerLayout, @NonNull FrameLayout cardLayout,
      @NonNull DynTextView tagView, @NonNull DynTextView titleView) {
    this.rootView = rootView;
    this.beltView = beltView;
    this.indicatorView = indicatorView;
    this.innerLayout = innerLayout;
    this.cardLayout = cardLayout;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDynIntroduceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDynIntroduceCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment, if requested, happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.widget_dyn_introduce_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDynIntroduceCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // Any break out of this block skips the constructor call and goes to the throw, with id left
    // at the failing lookup.
    missingId: {
      id = R.id.dyn_introduce_card_view_belt;
      DynImageView beltView = ViewBindings.findChildViewById(rootView, id);
      if (beltView == null) {
        break missingId;
      }

      id = R.id.dyn_introduce_card_view_indicator;
      DynView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.dyn_introduce_card_view_inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it cannot be missing and never breaks
      // out; it throws ClassCastException if the root is not a FrameLayout, before the tag and
      // title lookups run.
      FrameLayout cardLayout = (FrameLayout) rootView;

      id = R.id.dyn_introduce_card_view_tag;
      DynTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.dyn_introduce_card_view_title;
      DynTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new WidgetDynIntroduceCardViewBinding((FrameLayout) rootView, beltView, indicatorView,
          innerLayout, cardLayout, tagView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View-binding holder for fragment_base. inflate inflates the layout with no parent, adds it to
 * the parent if asked, and then calls bind. bind looks up body, live_top_view and title_divider
 * below the root, and throws if any of them is absent. getRoot returns the root as a
 * RelativeLayout.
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
import com.garritro.lib.ui.view.LiveTipView;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LiveTipView liveTopView;

  @NonNull
  public final View titleDivider;

  private FragmentBaseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull LiveTipView liveTopView, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.body = body;
    this.liveTopView = liveTopView;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned root is the layout's own root, and
    // it is then added by hand; parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view, which the exception message below uses.
    missingId: {
      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.live_top_view;
      LiveTipView liveTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveTopView == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentBaseBinding((RelativeLayout) rootView, body, liveTopView, titleDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

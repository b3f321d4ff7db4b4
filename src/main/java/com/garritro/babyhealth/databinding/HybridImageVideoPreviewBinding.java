/*
 * Gives typed access to the two children of the hybrid_image_video_preview layout: a ViewPager and
 * a ViewStub. inflate creates the layout and calls bind. bind finds both by id, or throws naming
 * the first one that is missing.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;

public final class HybridImageVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the stub itself; once the stub is inflated, it removes itself from its parent, so
   * bind can find it only while it is still in the hierarchy.
   */
  @NonNull
  public final ViewStub longClickMenuView;

  @NonNull
  public final ViewPager pager;

  private HybridImageVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub longClickMenuView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.longClickMenuView = longClickMenuView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HybridImageVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HybridImageVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hybrid_image_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HybridImageVideoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.long_click_menu_view;
      ViewStub longClickMenuView = ViewBindings.findChildViewById(rootView, id);
      if (longClickMenuView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws ClassCastException.
      return new HybridImageVideoPreviewBinding((RelativeLayout) rootView, longClickMenuView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vip_tab_lecture_header layout, a LinearLayout root holding two LinearLayout bodies and
 * a VipTabSearchView. inflate inflates the layout, attaches it to the parent only on request, and
 * passes the root to bind. bind finds the three views by id in order and either builds the binding
 * or throws naming the first absent id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.widget.VipTabSearchView;

public final class VipTabLectureHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advertBodyLayout;

  @NonNull
  public final LinearLayout tagBodyLayout;

  /**
   * Typed as VipTabSearchView, so a view of another class under this id makes bind throw
   * ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final VipTabSearchView topSearchLayout;

  private VipTabLectureHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advertBodyLayout, @NonNull LinearLayout tagBodyLayout,
      @NonNull VipTabSearchView topSearchLayout) {
    this.rootView = rootView;
    this.advertBodyLayout = advertBodyLayout;
    this.tagBodyLayout = tagBodyLayout;
    this.topSearchLayout = topSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTabLectureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTabLectureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this header's root, not parent; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_tab_lecture_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTabLectureHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is advert body, tag body, search layout; with the tag body and search layout both
    // missing, vip_lecture_header_tag_body is reported.
    missingId: {
      id = R.id.vip_advert_body;
      LinearLayout advertBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertBodyLayout == null) {
        break missingId;
      }

      id = R.id.vip_lecture_header_tag_body;
      LinearLayout tagBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagBodyLayout == null) {
        break missingId;
      }

      id = R.id.vip_top_search_layout;
      VipTabSearchView topSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new VipTabLectureHeaderBinding((LinearLayout) rootView, advertBodyLayout, tagBodyLayout,
          topSearchLayout);
    }
    // Only reached by a break; id names the missing view, shown as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

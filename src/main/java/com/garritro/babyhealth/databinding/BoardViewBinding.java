/*
 * Exposes the board_view layout's root LinearLayout and four required children (a button, a frame,
 * a custom view pager and a tab strip) as final fields. Both inflate overloads create the layout
 * and pass its root to bind. Callers that already hold an inflated root can call bind directly.
 * bind looks every child up once and throws if any is absent, so a returned instance never holds a
 * null view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.CustomViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class BoardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip strip;

  private BoardViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull FrameLayout flLeft, @NonNull CustomViewPager pager,
      @NonNull PagerSlidingTabStrip strip) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.flLeft = flLeft;
    this.pager = pager;
    this.strip = strip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by the explicit addView below, and passing true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.board_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed. The message below names exactly that view.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.strip;
      PagerSlidingTabStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // therefore raises ClassCastException here rather than the missing-view error.
      return new BoardViewBinding((LinearLayout) rootView, btnLeft, flLeft, pager, strip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

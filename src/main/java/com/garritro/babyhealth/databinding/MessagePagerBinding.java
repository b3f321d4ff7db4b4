/*
 * Binds a layout that pairs a ViewPager with a PagerSlidingTabStrip under a RelativeLayout root.
 * The inflate overloads create the tree and pass it to bind, which finds the pager first and then
 * the strip, so when both are missing the exception names pager. Any returned binding holds both
 * widgets non-null for the caller to link together.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class MessagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip strip;

  private MessagePagerBinding(@NonNull RelativeLayout root, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip strip) {
    this.root = root;
    this.pager = pager;
    this.strip = strip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessagePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup; breaking out of the block keeps that value, so the
      // message names the exact view that was not found.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.strip;
      PagerSlidingTabStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a RelativeLayout fails with
      // ClassCastException.
      return new MessagePagerBinding((RelativeLayout) rootView, pager, strip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand gives the same tree as attaching directly, but
    // lets bind run on the layout's own root rather than on parent.
    View root = inflater.inflate(R.layout.message_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

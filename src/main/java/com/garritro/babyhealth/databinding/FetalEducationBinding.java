/*
 * Exposes the fetal_education layout's ViewPager and PagerSlidingTabStrip under a LinearLayout
 * root. inflate creates the layout and hands it to bind. bind finds pager first and strip second,
 * and throws NullPointerException with the resource name of the first one that is missing.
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
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class FetalEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip strip;

  private FetalEducationBinding(@NonNull LinearLayout root, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip strip) {
    this.root = root;
    this.pager = pager;
    this.strip = strip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FetalEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetalEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the parent then only sets layout parameters unless
    // attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fetal_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetalEducationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pager is checked before strip, so if both are missing the message names pager.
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

      // The root must be a LinearLayout; other root types fail this cast with ClassCastException.
      return new FetalEducationBinding((LinearLayout) rootView, pager, strip);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
